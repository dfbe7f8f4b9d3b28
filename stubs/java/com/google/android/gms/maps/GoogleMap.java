/*
 * Stand-in for Google Maps' GoogleMap: it draws nothing and keeps the markers, the camera and the
 * my-location flag it is given.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private LatLng cameraTarget;
    private float cameraZoom;

    /**
     * Only position and title are kept here, whereas Google Maps also applies icon, snippet and
     * the other options.
     */
    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    public final void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    /**
     * Needs no location permission here, unlike Google Maps, which throws SecurityException
     * without it.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final List<Marker> getMarkers() {
        return markers;
    }

    public final LatLng getCameraTarget() {
        return cameraTarget;
    }

    public final float getCameraZoom() {
        return cameraZoom;
    }
}
