/*
 * Acts as the view half of a presenter pair. Clicks, permission results, map readiness and marker
 * positions are pushed into PublishSubjects and exposed through the NewPhotoActivityView getters.
 * The calling side drives the screen back through setPosition, setShapes, centerShapes and the
 * message methods. The map arrives asynchronously, so every map call before onMapReady is skipped,
 * and placeMarker keeps the marker glued to the camera target. Location fixes are only cached in
 * mLastLocation, which currentPosition reads, between startLocation and onStop.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldParcel;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.MiscUtils;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.NewPhotoActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.NewPhotoActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewPhotoActivityView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo of a field with the camera app, places it on a map of the field's parcels and
 * uploads it with a description. The photo goes where the marker is, at the camera target: moving
 * the map, tapping it or dragging the marker moves it. Positions are [lon, lat].
 */
public class NewPhotoActivity extends BaseActivity<NewPhotoActivityPresenter>
        implements NewPhotoActivityView, OnMapReadyCallback, LocationListener {

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * there.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Both permissions must be granted: hasPermissions fails if either one is missing.
     */
    private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private MapView mMapView;
    private GoogleMap mGoogleMap;
    private Marker mPhotoMarker;
    private EditText mEditDescription;
    private LocationManager mLocationManager;
    /**
     * Last location fix as [lon, lat]; null until one arrives.
     */
    private double[] mLastLocation;

    /**
     * Emits true at once when both permissions are already held, otherwise the grant state after
     * the system dialog closes, which is false if either is denied.
     */
    private PublishSubject<Boolean> mPermissionsOkPubSub = PublishSubject.create();
    private PublishSubject<Boolean> mUploadClickPubSub = PublishSubject.create();
    private PublishSubject<Object> mParcelFabClickPubSub = PublishSubject.create();
    private PublishSubject<Object> mGpsFabClickPubSub = PublishSubject.create();
    /**
     * Receives a new [lon, lat] array every time placeMarker runs: on map ready, camera idle, tap,
     * drag end and each programmatic camera move.
     */
    private PublishSubject<double[]> mMarkerChangedPubSub = PublishSubject.create();
    /**
     * Never emits items, only completes once in onMapReady; a PublishSubject still hands that
     * completion to observers subscribing afterwards.
     */
    private PublishSubject<Void> mMapReadyPubSub = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views, click subjects and the location manager are set up before super.onCreate, so
        // anything the base class runs during it can already reach them.
        setContentView(R.layout.activity_new_photo);
        mMapView = (MapView) findViewById(R.id.map_photo);
        mEditDescription = (EditText) findViewById(R.id.edit_description);
        findViewById(R.id.btn_upload).setOnClickListener(v -> mUploadClickPubSub.onNext(true));
        findViewById(R.id.btn_parcels).setOnClickListener(v -> mParcelFabClickPubSub.onNext(true));
        findViewById(R.id.btn_gps).setOnClickListener(v -> mGpsFabClickPubSub.onNext(true));
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        super.onCreate(savedInstanceState);
        initializeToolbar();
        setTitle(R.string.new_photo_title);

        // MapView needs this lifecycle call forwarded before getMapAsync; onResume, onDestroy and
        // onLowMemory are forwarded below as well.
        mMapView.onCreate(savedInstanceState);
        // onMapReady runs later; until then mGoogleMap is null, so setPosition, setShapes and
        // centerShapes do nothing, and getCurrentCameraPosition returns {0, 0}.
        mMapView.getMapAsync(this);
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builder) {
        ((NewPhotoActivityComponent.Builder) builder.getActivityComponentBuilder(NewPhotoActivity.class))
                .navigationModule(new NavigationModule(this))
                .activityModule(new NewPhotoActivityComponent.NewPhotoActivityModule(this))
                .build().injectMembers(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // The marker starts at the current camera target, and placeMarker keeps it there from then
        // on.
        mPhotoMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(mGoogleMap.getCameraPosition().target)
                .draggable(true));
        // Fires after every camera movement ends, including user pans, so the marker snaps back to
        // the new centre and its position is emitted.
        mGoogleMap.setOnCameraIdleListener(this::placeMarker);
        // A tap recentres the map on the tapped point, keeping the zoom.
        mGoogleMap.setOnMapClickListener(this::moveCamera);
        mGoogleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {

            }

            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Dropping the marker moves the camera under it; placeMarker then sets the marker
                // to that same target and emits it.
                moveCamera(marker.getPosition());
            }
        });
        // Emits the initial position, so observers get one before the user touches the map.
        placeMarker();
        mMapReadyPubSub.onComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates are stopped here and not restarted on resume, so startLocation must be called
        // again to get fresh fixes.
        mLocationManager.removeUpdates(this);
    }

    @Override
    protected void onDestroy() {
        // The map is torn down before the base class finishes its own destruction.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }



    @Override
    public void askForCameraPermission() {
        // With both permissions already granted, no dialog is shown and true is emitted
        // synchronously.
        if (hasPermissions()) {
            mPermissionsOkPubSub.onNext(true);
        } else {
            ActivityCompat.requestPermissions(this, CAMERA_PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // The live grant state is re-read instead of parsing grantResults, so a cancelled
            // dialog with empty results still emits false.
            mPermissionsOkPubSub.onNext(hasPermissions());
        }
    }

    private boolean hasPermissions() {
        for (String permission : CAMERA_PERMISSIONS) {
            // Stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PublishSubject<Boolean> getPermissionsOkPubSub() {
        return mPermissionsOkPubSub;
    }

    @Override
    public Observable<Boolean> getOnButtonClickObservable() {
        return mUploadClickPubSub;
    }

    /**
     * The centre is [lon, lat]; with no location fix ({0, 0}) the camera stays where it is.
     */
    @Override
    public void setPosition(double[] mapCenter, int zoom) {
        if (mGoogleMap == null) {
            return;
        }
        // {0, 0} is what currentPosition returns without a fix, so it is treated as no location
        // and the camera is left alone.
        if (mapCenter[0] == 0.0 && mapCenter[1] == 0.0) {
            showMessageNoLocation();
            return;
        }
        // LatLng takes latitude first, so the [lon, lat] pair is swapped: [4.9, 52.4] becomes
        // LatLng(52.4, 4.9).
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapCenter[1], mapCenter[0]), zoom));
        placeMarker();
    }

    @Override
    public void setShapes(List<FieldParcel> parcels) {
        if (mGoogleMap == null || parcels == null) {
            return;
        }
        // Stroke uses the full teal colour; the fill is that colour passed through
        // adjustColorAlpha with 0.3.
        int color = ContextCompat.getColor(this, R.color.teal_a400);
        for (FieldParcel parcel : parcels) {
            PolygonOptions options = new PolygonOptions()
                    .addAll(MiscUtils.listDoubleToListLatLng(parcel.getCoordinates()))
                    .strokeColor(color)
                    .strokeWidth(4)
                    .fillColor(MiscUtils.adjustColorAlpha(color, 0.3f));
            // Holes are optional, and a null list draws the outer ring only.
            if (parcel.getHoles() != null) {
                for (List<double[]> hole : parcel.getHoles()) {
                    options.addHole(MiscUtils.listDoubleToListLatLng(hole));
                }
            }
            mGoogleMap.addPolygon(options);
        }
    }

    @Override
    public void showUploadOk() {
        showMessage(R.string.new_photo_uploaded);
    }

    @Override
    public void showErrorUploading() {
        showMessage(R.string.new_photo_upload_error);
    }

    @Override
    public Observable<Void> getMapReadyPubSub() {
        return mMapReadyPubSub;
    }

    @Override
    public Observable<Object> getParcelFabClickPubSub() {
        return mParcelFabClickPubSub;
    }

    @Override
    public Observable<Object> getGpsFabClickPubSub() {
        return mGpsFabClickPubSub;
    }

    @Override
    public Observable<double[]> getMarkerChangedPositionPubSub() {
        return mMarkerChangedPubSub;
    }

    @Override
    public String getDescription() {
        return mEditDescription.getText().toString();
    }

    @Override
    public void showLoaderUploading() {
        showLoading(R.string.new_photo_uploading);
    }

    @Override
    public Field getField() {
        // Null when the intent has no extra under this key.
        return (Field) getIntent().getSerializableExtra("intent_selected_field");
    }

    @Override
    public void centerShapes(List<FieldParcel> parcels) {
        if (mGoogleMap == null || parcels == null) {
            return;
        }
        // Only outer rings are collected, since holes lie inside them and cannot widen the bounds.
        List<LatLng> points = new ArrayList<>();
        for (FieldParcel parcel : parcels) {
            points.addAll(MiscUtils.listDoubleToListLatLng(parcel.getCoordinates()));
        }
        LatLngBounds bounds = MiscUtils.getBounds(points);
        // When getBounds returns null, the camera and marker stay where they are.
        if (bounds != null) {
            // The bounds are fitted with 40 px of padding on each side.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40));
            placeMarker();
        }
    }

    /**
     * Listens to GPS and network fixes while the screen is started; the last known one is used
     * until a new fix arrives.
     */
    @Override
    public void startLocation() {
        // Clears earlier registrations first, so calling startLocation repeatedly does not stack
        // listeners.
        mLocationManager.removeUpdates(this);
        try {
            // GPS is tried before network; later fixes from either provider overwrite
            // mLastLocation, so the most recent one wins.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (mLocationManager.isProviderEnabled(provider)) {
                    Location last = mLocationManager.getLastKnownLocation(provider);
                    // A cached fix is only used to seed an empty mLastLocation, so GPS's last
                    // known location beats network's, and neither replaces a live fix.
                    if (last != null && mLastLocation == null) {
                        onLocationChanged(last);
                    }
                    // Asks for updates at most every 1000 ms and 0.5 m of movement; disabled
                    // providers are skipped entirely.
                    mLocationManager.requestLocationUpdates(provider, 1000, .5f, this);
                }
            }
        } catch (SecurityException e) {
            // Thrown when location permission is missing; providers registered before the throw
            // stay registered.
            showMessage(R.string.error_no_location_permissions);
        }
    }

    @Override
    public double[] currentPosition() {
        return mLastLocation != null ? mLastLocation : new double[]{0, 0};
    }

    @Override
    public void showMessageNoLocation() {
        showMessage(R.string.new_photo_no_location);
    }

    @Override
    public double[] getCurrentCameraPosition() {
        // Same {0, 0} fallback as currentPosition while the map is not ready yet.
        if (mGoogleMap == null) {
            return new double[]{0, 0};
        }
        LatLng target = mGoogleMap.getCameraPosition().target;
        return new double[]{target.longitude, target.latitude};
    }

    @Override
    public void showMessageNoPermissions() {
        showMessage(R.string.new_photo_no_permissions);
    }

    @Override
    public void showMessageCantCreateFile() {
        showMessage(R.string.new_photo_cant_create_file);
    }

    /**
     * Puts the photo marker on the camera target and emits that position.
     */
    private void placeMarker() {
        // Needs mGoogleMap and mPhotoMarker, so it only runs from onMapReady, from map callbacks,
        // or after a null check on the map.
        LatLng target = mGoogleMap.getCameraPosition().target;
        mPhotoMarker.setPosition(target);
        mMarkerChangedPubSub.onNext(new double[]{target.longitude, target.latitude});
    }

    private void moveCamera(LatLng point) {
        // Moves without animation and keeps the current zoom level.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, mGoogleMap.getCameraPosition().zoom));
        placeMarker();
    }

    /*--------------------------- Location Manager Methods ---------------------------*/

    @Override
    public void onLocationChanged(Location location) {
        // Stored as [lon, lat], the order every array in this class uses.
        mLastLocation = new double[]{location.getLongitude(), location.getLatitude()};
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
