/*
 * Loads every Traveler through TravelerDAO, closing it before drawing. It plots each place at zoom
 * 7 with MapDetailActivity's helpers and centres the map on the mean of their coordinates.
 */
package vn.lanvarex.travel.ui.main.map;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

import java.util.ArrayList;

import vn.lanvarex.travel.database.TravelerDAO;
import vn.lanvarex.travel.model.Traveler;
import vn.lanvarex.travel.ui.main.detail.MapDetailActivity;

/**
 * Map with a marker for every place in the database, centred between them.
 */
public class MapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = MapDetailActivity.createMapView(this, 7.0);
        TravelerDAO travelerDAO = new TravelerDAO(this);
        ArrayList<Traveler> travels = travelerDAO.findByAll();
        travelerDAO.close();
        double lat = 0, log = 0;
        for (Traveler travel : travels) {
            GeoPoint point = MapDetailActivity.addMarker(mapView, travel.getDDLat(), travel.getDDLog(),
                    travel.getTenTraveler(), travel.getDiaChi());
            // Each point adds its share of the mean; for example, two places at latitudes 10 and
            // 16 give 5 + 8 = 13. With no places the loop never runs and the centre stays at 0,0.
            lat += point.getLatitude() / travels.size();
            log += point.getLongitude() / travels.size();
        }
        mapView.getController().setCenter(new GeoPoint(lat, log));
    }
}
