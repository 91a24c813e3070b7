package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Maps;

public class EditClickListener implements View.OnClickListener {

    public final Maps maps;

    public EditClickListener(Maps maps) {
        this.maps = maps;
    }

    @Override
    public void onClick(View v) {
        // The saved circle can be resized with the bar, or a tap places it anew; save stores it.
        maps.map.setOnMapClickListener(maps);
        maps.editView.setVisibility(View.GONE);
        maps.saveView.setVisibility(View.VISIBLE);
        maps.radiusSeekBar.setVisibility(View.VISIBLE);
        if (Maps.getCircle(maps) != null) {
            maps.radiusSeekBar.setProgress((int) Maps.getCircle(maps).getRadius());
        }
    }
}
