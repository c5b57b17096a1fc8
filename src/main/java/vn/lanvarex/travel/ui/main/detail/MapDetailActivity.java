/*
 * Builds an osmdroid map as the activity's whole content view and drops a marker on it;
 * MapActivity reuses both static helpers to plot every place. createMapView has to come first,
 * because addMarker attaches to the view it returns.
 */
package vn.lanvarex.travel.ui.main.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Map centred on one place, from the "Log" (longitude) and "Lat" (latitude) extras, with a marker
 * titled "Name" whose snippet is "DiaChi".
 */
public class MapDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = createMapView(this, 14.0);
        // addMarker returns the point it placed, so the centre is exactly the marker; Lat goes
        // before Log to match GeoPoint's latitude, longitude order.
        mapView.getController().setCenter(addMarker(mapView, getIntent().getStringExtra("Lat"),
                getIntent().getStringExtra("Log"), getIntent().getStringExtra("Name"),
                getIntent().getStringExtra("DiaChi")));
    }

    public static MapView createMapView(Activity activity, double zoom) {
        // osmdroid sends this user agent with its tile requests, and the package name identifies
        // the app to the tile server.
        Configuration.getInstance().setUserAgentValue(activity.getPackageName());
        MapView mapView = new MapView(activity);
        mapView.setMultiTouchControls(true);
        mapView.getController().setZoom(zoom);
        activity.setContentView(mapView);
        return mapView;
    }

    public static GeoPoint addMarker(MapView mapView, String lat, String log, String name, String diaChi) {
        // parseDouble throws NumberFormatException on a non-numeric string and
        // NullPointerException when the extra is missing.
        GeoPoint point = new GeoPoint(Double.parseDouble(lat), Double.parseDouble(log));
        Marker marker = new Marker(mapView);
        marker.setPosition(point);
        marker.setTitle(name);
        marker.setSnippet(diaChi);
        mapView.getOverlays().add(marker);
        return point;
    }
}
