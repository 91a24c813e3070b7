/*
 * Keeps the Maps circle and the radius label in step with the seek bar, whose progress is in
 * metres. For example, progress 2500 sets the radius to 2500 and shows 2.5 Km.
 */
package unnamed;

import android.widget.SeekBar;

import com.ixvevia.locate.ui.Maps;

public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final Maps maps;

    public RadiusSeekListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar starts at 0, so values under minRadius are pulled back up to it.
        if (progress < maps.minRadius) {
            // setProgress calls onProgressChanged again with minRadius, which then passes this
            // check and updates the circle and the label.
            seekBar.setProgress(maps.minRadius);
            return;
        }
        if (Maps.getCircle(maps) != null) {
            Maps.getCircle(maps).setRadius(progress);
        }
        maps.radiusView.setText("Circle Radius in Km: " + (progress / 1000.0) + " Km");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
