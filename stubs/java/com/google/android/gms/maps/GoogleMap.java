// Stand-in for the Google Maps SDK class com.google.android.gms.maps.GoogleMap, written from the
// callers (app and android-maps-utils). Draws nothing: it records every object added, the camera and the
// listeners, and works out the camera and visible region in Web Mercator (256 dp tiles) from the
// MapView's size. Camera moves land at once; the idle listener then fires on the main looper.
// The methods under "Gestures" stand in for a user's touches and fire the listeners as the SDK does.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;
    /**
     * The zoom range is fixed here, while the SDK's maximum depends on the place and the map type.
     */
    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final View mView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mNextId;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polygon> mPolygons = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    private final List<TileOverlay> mTileOverlays = new ArrayList<>();
    private final List<GroundOverlay> mGroundOverlays = new ArrayList<>();
    private final List<CameraPosition> mCameraMoves = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private final UiSettings mUiSettings = new UiSettings();
    private final int[] mPadding = new int[4];
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mIndoorEnabled = true, mMyLocationEnabled, mIdlePending;
    private OnMapClickListener mOnMapClickListener;
    private OnMarkerClickListener mOnMarkerClickListener;
    private OnInfoWindowClickListener mOnInfoWindowClickListener;
    private OnMarkerDragListener mOnMarkerDragListener;
    private OnCameraIdleListener mOnCameraIdleListener;

    GoogleMap(View view) {
        mView = view;
    }

    // Ids never repeat on a map, whatever the kind of object.
    private String nextId(String prefix) {
        return prefix + mNextId++;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(nextId("m"), mMarkers, options);
        mMarkers.add(m);
        return m;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(nextId("pg"), mPolygons, options);
        mPolygons.add(p);
        return p;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(nextId("pl"), mPolylines, options);
        mPolylines.add(p);
        return p;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(nextId("ci"), mCircles, options);
        mCircles.add(c);
        return c;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay t = new TileOverlay(nextId("to"), mTileOverlays, options);
        mTileOverlays.add(t);
        return t;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay g = new GroundOverlay(nextId("go"), mGroundOverlays, options);
        mGroundOverlays.add(g);
        return g;
    }

    // What is on the map now, in the order it was added.
    public List<Marker> getMarkers() { return new ArrayList<>(mMarkers); }
    public List<Polygon> getPolygons() { return new ArrayList<>(mPolygons); }
    public List<Polyline> getPolylines() { return new ArrayList<>(mPolylines); }
    public List<Circle> getCircles() { return new ArrayList<>(mCircles); }
    public List<TileOverlay> getTileOverlays() { return new ArrayList<>(mTileOverlays); }
    public List<GroundOverlay> getGroundOverlays() { return new ArrayList<>(mGroundOverlays); }
    /** Every camera position moved or animated to, oldest first. */
    public List<CameraPosition> getCameraMoves() { return new ArrayList<>(mCameraMoves); }

    public int getMapType() { return mMapType; }
    public void setMapType(int type) { mMapType = type; }
    public boolean isIndoorEnabled() { return mIndoorEnabled; }

    public boolean setIndoorEnabled(boolean enabled) {
        mIndoorEnabled = enabled;
        return true;
    }

    public boolean isMyLocationEnabled() { return mMyLocationEnabled; }

    /** Needs a location permission, as the SDK does. */
    public void setMyLocationEnabled(boolean enabled) {
        Context c = mView.getContext();
        if (enabled && c.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && c.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        mMyLocationEnabled = enabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }

    public UiSettings getUiSettings() { return mUiSettings; }
    public CameraPosition getCameraPosition() { return mCamera; }

    public void setOnMapClickListener(OnMapClickListener l) { mOnMapClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { mOnMarkerClickListener = l; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { mOnInfoWindowClickListener = l; }
    public void setOnMarkerDragListener(OnMarkerDragListener l) { mOnMarkerDragListener = l; }
    public void setOnCameraIdleListener(OnCameraIdleListener l) { mOnCameraIdleListener = l; }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.mBounds != null ? fit(update.mBounds, update.mPadding)
                : new CameraPosition(update.mTarget, clampZoom(update.mZoom), mCamera.tilt, mCamera.bearing);
        mCameraMoves.add(mCamera);
        idleLater();
    }

    /** Lands at once, like moveCamera; the idle listener fires when the main looper runs. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Tilt and bearing are ignored here, while the SDK's visible region follows them.
     */
    public Projection getProjection() {
        double[] v = viewport();
        double s = 256 * Math.pow(2, mCamera.zoom);
        // The camera target sits in the middle of the area left free by the padding.
        double left = x(mCamera.target.longitude) - (v[2] + (v[0] - v[2] - v[4]) / 2) / s;
        double top = y(mCamera.target.latitude) - (v[3] + (v[1] - v[3] - v[5]) / 2) / s;
        double right = left + v[0] / s, bottom = Math.min(1, top + v[1] / s);
        if (right - left >= 1) {
            left = 0;
            right = 1 - 1e-12;
        }
        return new Projection(new VisibleRegion(new LatLngBounds(
                latLng(left, bottom), latLng(right, Math.max(0, top)))));
    }

    // ---- Gestures: what a user's touch makes the SDK do ----

    /** A tap on the map outside any marker: closes the info window, then tells the map-click listener. */
    public void click(LatLng point) {
        for (Marker m : mMarkers) m.hideInfoWindow();
        if (mOnMapClickListener != null) mOnMapClickListener.onMapClick(point);
    }

    /** A tap on a marker; unless the listener consumes it, the info window opens and the camera centres on it. */
    public boolean clickMarker(Marker marker) {
        boolean consumed = mOnMarkerClickListener != null && mOnMarkerClickListener.onMarkerClick(marker);
        if (!consumed) {
            if (marker.getTitle() != null || marker.getSnippet() != null) marker.showInfoWindow();
            moveCamera(new CameraUpdate(marker.getPosition(), mCamera.zoom, null, 0));
        }
        return consumed;
    }

    public void clickInfoWindow(Marker marker) {
        if (mOnInfoWindowClickListener != null) mOnInfoWindowClickListener.onInfoWindowClick(marker);
    }

    /** Long-press and drag of a draggable marker through the points; the marker moves before each callback. */
    public void dragMarker(Marker marker, LatLng... path) {
        if (!marker.isDraggable()) return;
        OnMarkerDragListener l = mOnMarkerDragListener;
        if (l != null) l.onMarkerDragStart(marker);
        for (LatLng p : path) {
            marker.setPosition(p);
            if (l != null) l.onMarkerDrag(marker);
        }
        if (l != null) l.onMarkerDragEnd(marker);
    }

    // ---- camera arithmetic ----

    /** One idle callback after the camera settles, however many moves came before it. */
    void idleLater() {
        if (mIdlePending) return;
        mIdlePending = true;
        mMainHandler.post(() -> {
            mIdlePending = false;
            if (mOnCameraIdleListener != null) mOnCameraIdleListener.onCameraIdle();
        });
    }

    /** Width, height and padding (left, top, right, bottom) in dp; a map not laid out yet counts as 360 x 640. */
    private double[] viewport() {
        float d = mView.getResources().getDisplayMetrics().density;
        boolean laidOut = mView.getWidth() > 0 && mView.getHeight() > 0;
        return new double[]{laidOut ? mView.getWidth() / d : 360, laidOut ? mView.getHeight() / d : 640,
                mPadding[0] / d, mPadding[1] / d, mPadding[2] / d, mPadding[3] / d};
    }

    private CameraPosition fit(LatLngBounds b, int padding) {
        double[] v = viewport();
        double p = 2 * padding / mView.getResources().getDisplayMetrics().density;
        double w = x(b.northeast.longitude) - x(b.southwest.longitude);
        if (w < 0) w += 1;
        double top = y(b.northeast.latitude), bottom = y(b.southwest.latitude);
        double zoom = Math.min(Math.log(Math.max(1, v[0] - v[2] - v[4] - p) / (256 * w)),
                Math.log(Math.max(1, v[1] - v[3] - v[5] - p) / (256 * (bottom - top)))) / Math.log(2);
        return new CameraPosition(latLng(x(b.southwest.longitude) + w / 2, (top + bottom) / 2),
                clampZoom(zoom), mCamera.tilt, mCamera.bearing);
    }

    private static float clampZoom(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    // Web Mercator, world = [0, 1] x [0, 1] with y growing southwards.
    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}
