/*
 * On click, reads the drawn circle's center and radius as text and parses the center back into
 * latitude and longitude. If the screen came from "area", it stores them as the user's area and
 * runs calculate(). Otherwise it stores lastLatLng, shows the delete button and calls
 * retriveArea(). Both paths end by hiding the save and define views and showing the edit view.
 */
package unnamed;

import android.view.View;

import com.ixvevia.locate.ui.Maps;
import com.google.android.gms.maps.model.LatLng;

/** Reads the center and radius of the drawn circle and stores them. */
public class MapsClickListener implements View.OnClickListener {

  public final Maps maps;

  public MapsClickListener(Maps maps) {
    this.maps = maps;
  }

  @Override
  public void onClick(View v) {
    maps.centerKey = String.valueOf(Maps.getCircle(maps).getCenter());
    maps.radiusValue = String.valueOf(Maps.getCircle(maps).getRadius());

    // This parses the LatLng text form "lat/lng: (a,b)". For "lat/lng: (12.5,77.6)",
    // centerLatitude is 12.5 and centerLongitude is 77.6.
    String[] pointOne = maps.centerKey.split("\\(");
    String[] pointTwo = pointOne[1].split(",");
    maps.centerLatitude = Double.parseDouble(pointTwo[0]);
    String[] pointThree = pointTwo[1].split("\\)");
    maps.centerLongitude = Double.parseDouble(pointThree[0]);

    // getFrom chooses the branch: "area" updates userLatLng and circleRadius, and any other value
    // updates lastLatLng.
    if (Maps.getFrom(maps).equals("area")) {
      maps.userLatLng = new LatLng(maps.centerLatitude, maps.centerLongitude);
      // The cast drops the fraction, so a radius of 150.7 becomes 150.
      maps.circleRadius = (int) Double.parseDouble(maps.radiusValue);
      maps.calculate();
    } else {
      maps.lastLatLng = new LatLng(maps.centerLatitude, maps.centerLongitude);
      maps.deleteButton.setVisibility(View.VISIBLE);
      maps.retriveArea();
    }
    maps.saveView.setVisibility(View.GONE);
    maps.defineView.setVisibility(View.GONE);
    maps.editView.setVisibility(View.VISIBLE);
  }
}
