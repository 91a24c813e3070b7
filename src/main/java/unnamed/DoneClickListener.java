package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvevia.locate.ui.Login_Page;
import com.ixvevia.locate.ui.Tutorials;

public class DoneClickListener implements View.OnClickListener {
    public final Tutorials tutorials;

    public DoneClickListener(Tutorials tutorials) {
        this.tutorials = tutorials;
    }

    @Override
    public void onClick(View view) {
        // Login_Page reads this record at start and skips the pages once it is set.
        Tutorials.getPrefs(tutorials).edit().putBoolean("tutorial_seen", true).apply();
        // Opened again from MainPage ("run"): back to it. First run: on to sign-in.
        if (tutorials.runMode == null) {
            tutorials.startActivity(new Intent(tutorials, Login_Page.class));
        }
        tutorials.finish();
    }
}
