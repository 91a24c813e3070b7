/*
 * Shows the done button only on the last tutorial page. Each time that page is selected, it
 * requests phone-state and contacts permissions with request code 100. Every other page hides the
 * button, and scroll callbacks are ignored.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixvevia.locate.ui.Tutorials;

/** Invoked when the user's selected page has changed. */
public class TutorialPageListener implements ViewPager.OnPageChangeListener {
  public final Tutorials tutorials;

  public TutorialPageListener(Tutorials tutorials) {
    this.tutorials = tutorials;
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    // The last page is images.length - 1, so with 4 images only position 3 qualifies.
    if (position == this.tutorials.images.length - 1) {
      this.tutorials.doneButton.setVisibility(View.VISIBLE);
      // The request repeats every time the user returns to the last page. Results go to the
      // Tutorials activity under code 100.
      ActivityCompat.requestPermissions(
          this.tutorials,
          new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS},
          100);
    } else {
      this.tutorials.doneButton.setVisibility(View.GONE);
    }
  }
}
