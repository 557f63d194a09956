/*
 * Shows fields on a map and lets the user draw and edit them: polygons with holes, circles, an
 * in-progress polyline, draggable vertex markers, photo markers and per-date imagery overlays. It
 * implements the view side for MapFragmentPresenter. User input leaves through Rx subjects exposed
 * by getters on the view interface; this covers taps, marker clicks and drags, button clicks,
 * location fixes and snapshot picks. The presenter draws and edits shapes back through the
 * MapFragmentView methods. Shapes, markers and overlays live in maps keyed by map-assigned object
 * ids and by the current snapshot key. The map arrives asynchronously, so saved state waits in
 * fields until onMapReady, and redrawing produces new ids that are reported as old-to-new maps.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.JointType;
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
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.internal.LinkedTreeMap;
import com.google.maps.android.SphericalUtil;
import com.google.maps.android.clustering.ClusterManager;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.presentation.Models.MyClusterRenderer;
import com.aldelix.isagredo.hemavlayers.presentation.Models.PolygonCluster;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.BaseFragment;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableLayerModifyObject;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.SerializableCameraPosition;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.SerializableCircleInfo;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.SerializableMarkerInfo;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.SerializablePolygonInfo;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.MiscUtils;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.fragment.MapFragmentComponent;
import com.aldelix.isagredo.hemavlayers.presentation.model.ActionDetails;
import com.aldelix.isagredo.hemavlayers.presentation.model.BasicMarkerInfo;
import com.aldelix.isagredo.hemavlayers.presentation.model.LocationInfo;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.MapFragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.CalendarFlightsActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.adapter.SnapshotAdapter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MainActivityMapInterface;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MapFragmentView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapFragment extends BaseFragment<MapFragmentPresenter> implements MapFragmentView, OnMapReadyCallback, LocationListener, GoogleMap.OnCameraIdleListener {

    /**
     * FAB_NONE means no selectable button is chosen, and selectableFabClicked also emits it when
     * the chosen button is tapped again to deselect it. The numbers in this group are click values
     * sent through the fab-click stream, not view ids. mSelectedFabId holds view ids instead.
     */
    public static final int FAB_NONE = -1;

    public static final int FAB_ADD = 1;
    public static final int FAB_SHOW_IMAGE_MARKERS = 2;
    public static final int FAB_EDIT = 3;
    public static final int FAB_FIELD_DETAILS = 4;
    public static final int FAB_LOCATE = 5;
    public static final int FAB_MAP_TYPE = 6;

    /**
     * These values are sent by the add- and edit-mode buttons wired through setButtonEvents. They
     * share one stream with the general and field mode values, so every value has to stay distinct
     * from the others.
     */
    public static final int FAB_ADD_POINTS = 35;
    public static final int FAB_ADD_CIRCLE = 36;
    public static final int FAB_DELETE_POLYGON = 37;
    public static final int FAB_UNDO = 38;

    public static final int FAB_PICTURE = 48;

    /**
     * Key in mMarkers under which the center and radius markers of a circle still being drawn are
     * kept. createCircle moves them to the real circle's id. While under this key, each marker
     * carries its own [longitude, latitude] as tag.
     */
    public static final String TEMP_CIRCLE_ID = "tempCircle";

    @BindView(R.id.map_buttons) ViewGroup mMapButtons;
    @BindView(R.id.map)
    MapView mMapView;
    private GoogleMap mMap;
    @BindView(R.id.map_layout)
    ViewGroup mMapLayout;
    private Polyline mPolyline;
    private Marker mCurrentLocationMarker;
    /**
     * Overlays are grouped first by snapshot key, which is a Date's toString, and then by layer
     * id, so each snapshot date keeps its own set. Every per-layer method works only on the entry
     * for mCurrentSnapshot. mLayersSat uses the same layout for single-image ground overlays.
     */
    private HashMap<String, HashMap<Integer, TileOverlay>> mLayers = new HashMap<>();
    private HashMap<String, HashMap<Integer, GroundOverlay>> mLayersSat = new HashMap<>();
    /**
     * Circles and polygons are keyed by the id the map assigns when they are added. The same id
     * keys each shape's vertex markers in mMarkers.
     */
    private HashMap<String, Circle> mCircles = new HashMap<>();
    private HashMap<String, Polygon> mShapePolygon = new HashMap<>();
    /**
     * For a polygon, the list holds the outer ring's markers first and then each hole's markers in
     * hole order, one per point without the closing repeat. Drag, move and hole-deletion code
     * convert list positions to ring positions from this layout. For a circle, position 0 is the
     * center marker and position 1 the radius marker.
     */
    private HashMap<String, List<Marker>> mMarkers = new HashMap<>();
    /**
     * Keyed by file id, which is also each marker's Integer tag. The marker click listener uses
     * that tag to tell these markers apart from shape markers.
     */
    private HashMap<Integer, Marker> mImageMarkers = new HashMap<>();
    /**
     * Holds a button view id or FAB_NONE, never one of the click values.
     */
    private int mSelectedFabId = FAB_NONE;
    private LocationManager mLocationManager;
    private MainActivityMapInterface mMainActivityMap;
    /**
     * These fields hold state passed to restorePreviousState until restorePreviousData can draw it
     * on a ready map. Restoring clears or empties each of them, so it is not drawn twice.
     */
    private SerializableCameraPosition mPreviousCameraPosition;
    private SerializablePolygonInfo[] mPreviousPolygons;
    private SerializableCircleInfo[] mPreviousCircles;
    private HashMap<String, List<SerializableMarkerInfo>> mPreviousMarkers;
    private ArrayList<SerializableMarkerInfo> mPreviousImageMarkers;
    private LatLng[] mPreviousPolylinePoints;
    private PublishSubject<Integer> mFabClickedPubSub;
    private PublishSubject<double[]> mMarkerClickPubSub;
    private PublishSubject<ActionDetails> mMoveMarkerPubSub;
    private PublishSubject<HashMap<String, String>> mNewPolygonIdsPubSub;
    private PublishSubject<HashMap<String, String>> mNewCircleIdPubSub;
    private PublishSubject<Integer> mOnButtonsSetPubSub;
    private PublishSubject<BasicMarkerInfo> mOnMarkerDrag;
    private PublishSubject<BasicMarkerInfo> mOnMarkerDragEndPolygon;
    private PublishSubject<BasicMarkerInfo> mOnMarkerDragEndPolyline;
    private PublishSubject<BasicMarkerInfo> mOnMarkerDragStart;
    private PublishSubject<BasicMarkerInfo> mOnMarkerDragEndCircle;
    private PublishSubject<BasicMarkerInfo> mOnMarkerDragEndTempCircle;
    private PublishSubject<Integer> mOnMarkerInfoClicked;
    /**
     * One object reused for a whole drag. Drag start fills it with the vertex's original position,
     * parent id and index. Each drag and drag-end event overwrites only its coordinates and emits
     * the same instance again, so earlier receivers see the later values.
     */
    private BasicMarkerInfo mTempBasicMarkerInfo;
    /**
     * Time of the last visible-polygon pass, used to run showPolygonswithinBBox at most once every
     * 2500 ms.
     */
    private long lastBBoxCheckMillis=0;
    /**
     * Camera-idle callbacks that onCameraIdle runs in registration order.
     */
    private List<OnCameraIdleListener> mListeners = new ArrayList<>();

    /**
     * Cluster items for field centers, keyed by the field id as a string. setPolygonVisible uses
     * this to take a field's item off the cluster once its polygon is shown.
     */
    private HashMap<String, PolygonCluster> listMarkerCluster = new HashMap<>();
    private ClusterManager<PolygonCluster> mClusterManager;
    private Observable<DeliverableLayerModifyObject> mLayerChangedPubSub;
    private PublishSubject<List<Deliverable>> mDeliverablesChangedPubSub;
    private Observable<List<Integer>> mLayersOrderChangedPubSub;

    /**
     * Completes once in onMapReady and never emits items, so subscribers act on completion.
     */
    private PublishSubject<Void> mMapReadyPubSub = PublishSubject.create();
    private PublishSubject<double[]> mMapTapPubSub = PublishSubject.create();


    @BindView(R.id.layout_snapshot_list)
    ViewGroup mLayoutSnapshotList;
    @BindView(R.id.txt_current_snapshot)
    TextView mTextCurrentSnapshot;
    @BindView(R.id.snapshot_selector)
    ViewGroup mLayoutSnapshotSelector;
    @BindView(R.id.list_snapshots)
    ListView mListSnapshots;
    @BindView(R.id.layout_no_snapshots)
    ViewGroup mLayoutNoSnapshots;
    private PublishSubject<Date> mOnSnapshotSelectedPubSub;
    /**
     * Key of the selected snapshot into mLayers and mLayersSat. The general modes reset it to an
     * empty string, and the saved Bundle carries it across recreation.
     */
    private String mCurrentSnapshot;

    public MapFragment() {
        // Required empty public constructor
    }

    /**
     * Stores streams supplied by the host. The matching getters hand back these same objects and
     * return null until this has been called.
     */
    public void setObservables(Observable<List<Integer>> layersOrderChangedPubSub,
            Observable<DeliverableLayerModifyObject> layerChangedPubSub, PublishSubject<List<Deliverable>> deliverablesChangedPubSub) {
        this.mLayersOrderChangedPubSub = layersOrderChangedPubSub;
        this.mLayerChangedPubSub = layerChangedPubSub;
        this.mDeliverablesChangedPubSub = deliverablesChangedPubSub;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // The host activity has to implement MainActivityMapInterface, or this cast fails.
        mMainActivityMap = (MainActivityMapInterface) getActivity();
        // Every subject is created before mPresenter.onCreate runs, so the stream getters already
        // return them during that call.
        mFabClickedPubSub = PublishSubject.create();
        mMarkerClickPubSub = PublishSubject.create();
        mMoveMarkerPubSub = PublishSubject.create();
        mNewPolygonIdsPubSub = PublishSubject.create();
        mNewCircleIdPubSub = PublishSubject.create();
        mOnButtonsSetPubSub = PublishSubject.create();
        mOnMarkerDrag = PublishSubject.create();
        mOnMarkerDragEndPolygon = PublishSubject.create();
        mOnMarkerDragEndPolyline = PublishSubject.create();
        mOnMarkerDragStart = PublishSubject.create();
        mOnMarkerDragEndCircle = PublishSubject.create();
        mOnMarkerDragEndTempCircle = PublishSubject.create();
        mOnMarkerInfoClicked = PublishSubject.create();
        mOnSnapshotSelectedPubSub = PublishSubject.create();
        mLocationChanged = PublishSubject.create();
        mPresenter.onCreate(savedInstanceState);
        // Only the snapshot key comes from the Bundle. Shapes and camera arrive later through
        // restorePreviousState.
        if (savedInstanceState != null)
            loadPreviousState(savedInstanceState);
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builder) {
        ((MapFragmentComponent.Builder) builder.getFragmentComponentBuilder(MapFragment.class))
                .fragmentModule(new MapFragmentComponent.MapFragmentModule(this))
                .build().injectMembers(this);
    }

    @Override
    public void restorePreviousState(Map<String, Serializable> previousState) {
        // Each saved array comes back as Object[] and is copied element by element into a typed
        // array. A missing key sets the field to null, so data from an earlier restore is not
        // drawn again.
        if (previousState.containsKey("polygons")) {
            Object[] objs = (Object[]) previousState.get("polygons");
            mPreviousPolygons = new SerializablePolygonInfo[objs.length];
            for (int i = 0; i < objs.length; i++)
                mPreviousPolygons[i] = (SerializablePolygonInfo) objs[i];
        } else
            mPreviousPolygons = null;

        if (previousState.containsKey("circles")) {
            Object[] objs = (Object[]) previousState.get("circles");
            mPreviousCircles = new SerializableCircleInfo[objs.length];
            for (int i = 0; i < objs.length; i++)
                mPreviousCircles[i] = (SerializableCircleInfo) objs[i];
        } else
            mPreviousCircles = null;

        // Saved polyline points are [longitude, latitude] pairs, so index 1 becomes the latitude.
        // For example, [-3.7, 40.4] restores as LatLng(40.4, -3.7).
        if (previousState.containsKey("polyLine")) {
            Object[] objs = (Object[]) previousState.get("polyLine");
            mPreviousPolylinePoints = new LatLng[objs.length];
            for (int i = 0; i < objs.length; i++) {
                double[] temp = (double[]) objs[i];
                mPreviousPolylinePoints[i] = new LatLng(temp[1], temp[0]);
            }
        } else
            mPreviousPolylinePoints = null;

        if (previousState.containsKey("camera"))
            mPreviousCameraPosition = ((SerializableCameraPosition) previousState.get("camera"));
        else
            mPreviousCameraPosition = null;

        if (previousState.containsKey("markers"))
            mPreviousMarkers = (HashMap<String, List<SerializableMarkerInfo>>) previousState.get("markers");
        else
            mPreviousMarkers = null;

        if (previousState.containsKey("imageMarkers"))
            mPreviousImageMarkers = (ArrayList<SerializableMarkerInfo>) previousState.get("imageMarkers");
        else
            mPreviousImageMarkers = null;

        // Before the map is ready, only the fields are set and initMap draws them later. Once the
        // map is ready, padding is applied and the data is drawn at once.
        if (mMap != null) {
            setMapPadding();
            restorePreviousData();
        }
    }

    @Override
    public void showFetchingData() {
        showLoading(R.string.loader_fetching_data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map type is written only once the map exists. onCreateView reads it back into the
        // MapView tag.
        if (outState != null) {
            outState.putString("currentSnapshotKey", mCurrentSnapshot);
            // isImageMarkersVisible reads the button icon, so this saves false whenever the
            // current button layout has no image-marker button.
            outState.putBoolean("imageMarkersVisibility", isImageMarkersVisible());
            if (mMap != null)
                outState.putInt("mapType", mMap.getMapType());
        }
    }

    private void loadPreviousState(Bundle savedInstanceState) {
        mCurrentSnapshot = savedInstanceState.getString("currentSnapshotKey");
    }

    /**
     * Snapshot of everything drawn, for restorePreviousState. Keys are "polygons", "polyLine",
     * "circles", "camera", "markers" and "imageMarkers". The polyline entry is always written, as
     * an empty array when there is no polyline.
     */
    @Override
    public LinkedTreeMap<String, Serializable> getCurrentStatusData() {
        LinkedTreeMap<String, Serializable> data = new LinkedTreeMap<>();

        List<Polygon> pols = getListPolygons();
        // Each polygon is copied into a serializable form. The key is left out when there are
        // none, and restorePreviousState reads a missing key as no polygons.
        if (pols != null && !pols.isEmpty()) {
            List<SerializablePolygonInfo> temp = new ArrayList<>();
            for (Polygon pol : pols)
                temp.add(new SerializablePolygonInfo(pol));
            data.put("polygons", temp.toArray());
        }

        data.put("polyLine", getPolylinePoints().toArray());

        List<Circle> circles = new ArrayList<>(mCircles.values());
        if (!circles.isEmpty()) {
            List<SerializableCircleInfo> temp = new ArrayList<>();
            for (Circle circle : circles)
                temp.add(new SerializableCircleInfo(circle));
            data.put("circles", temp.toArray());
        }

        // The camera is null before the map is ready, and then it is left out of the saved data.
        CameraPosition camera = getCameraPosition();
        if (camera != null)
            data.put("camera", new SerializableCameraPosition(camera));

        // Markers keep their grouping by parent id, so restoring can hand them to the shapes that
        // come back with new ids.
        if (mMarkers != null && !mMarkers.isEmpty()) {
            HashMap<String, List<SerializableMarkerInfo>> temp = new HashMap<>();
            for (Map.Entry<String, List<Marker>> markers : mMarkers.entrySet()) {
                List<SerializableMarkerInfo> temp2 = new ArrayList<>();
                for (Marker marker : markers.getValue())
                    temp2.add(new SerializableMarkerInfo(marker));
                temp.put(markers.getKey(), temp2);
            }
            data.put("markers", temp);
        }

        if (mImageMarkers != null && !mImageMarkers.isEmpty()) {
            ArrayList<SerializableMarkerInfo> temp = new ArrayList<>();
            for (Marker marker : mImageMarkers.values())
                temp.add(new SerializableMarkerInfo(marker));
            data.put("imageMarkers", temp);
        }
        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        // MapView has to receive the lifecycle calls itself. getMapAsync later calls onMapReady on
        // this fragment.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);
        // The saved map type is kept on the MapView tag until initMap applies it.
        if (savedInstanceState != null && savedInstanceState.containsKey("mapType"))
            mMapView.setTag(savedInstanceState.getInt("mapType"));
        mMainActivityMap.setMapPresenter(mPresenter);
        setSnapshotSelectorAnimation();
        return view;
    }

    @Override
    public void onResume() {
        // The map view is resumed together with the fragment. onDestroy and onLowMemory forward to
        // it in the same way.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Image-marker visibility is restored only once the view exists, because it lives in the
        // image-marker button's icon. If the current button layout lacks that button, the call
        // changes nothing.
        if (savedInstanceState != null && savedInstanceState.containsKey("imageMarkersVisibility"))
            setImageMarkersVisibility(savedInstanceState.getBoolean("imageMarkersVisibility"));
    }

    @Override
    public boolean hasLayer(int id) {
        // Returns false when the current snapshot has no layer map yet, as well as when the id is
        // absent from it.
        return mLayers.containsKey(mCurrentSnapshot) && mLayers.get(mCurrentSnapshot).containsKey(id);
    }

    @Override
    public boolean hasLayerSat(int id) {
        return mLayersSat.containsKey(mCurrentSnapshot) && mLayersSat.get(mCurrentSnapshot).containsKey(id);
    }

    @Override
    public HashMap getLayers() {
        // Returns the live inner map for the current snapshot, or null when none has been created
        // yet.
        return mLayers.get(mCurrentSnapshot);
    }

    @Override
    public HashMap getLayersSat() {
        return mLayersSat.get(mCurrentSnapshot);
    }

    @Override
    public void setLayers(HashMap<Integer, TileOverlay> layers) {
        // Stores the given map as the current snapshot's entry, replacing any earlier map under
        // that key.
        mLayers.put(mCurrentSnapshot, layers);
    }

    @Override
    public void setLayersSat(HashMap<Integer, GroundOverlay> layers) {
        mLayersSat.put(mCurrentSnapshot, layers);
    }

    @Override
    public void addWmsLayer(int layerId, int index, TileProvider wmsLayer) {
        // Needs an entry for mCurrentSnapshot, which setCurrentSnapshot or setLayers creates, and
        // a ready map. The z-index is the given index, so higher indexes draw on top, and
        // transparency 0 means fully opaque. Adding the same layer id again replaces the stored
        // reference.
        mLayers.get(mCurrentSnapshot).put(layerId, mMap.addTileOverlay
                (new TileOverlayOptions().tileProvider(wmsLayer).zIndex(index).visible(true).transparency(0)));
    }

    @Override
    public void addSingleTile(int layerId, int index, BitmapDescriptor image, LatLngBounds bounds) {
        // A ground overlay is added only while the layer id has none, so later calls with the same
        // id keep the first image.
        if (mLayersSat.get(mCurrentSnapshot).get(layerId) == null){
            mLayersSat.get(mCurrentSnapshot).put(layerId, mMap.addGroundOverlay(
                    new GroundOverlayOptions()
                            .image(image)
                            .positionFromBounds(bounds)
                            .zIndex(index)
                            .visible(true)
                            .transparency(0)));
        }
    }

    @Override
    public void setLayerOpacity(int layerId, float opacity) {
        // The value is the overlay transparency, from 0 (opaque) to 1 (invisible). For example,
        // 0.3 leaves the layer 70% visible. Values outside the range and ids with no overlay are
        // ignored.
        if (opacity >= 0 && opacity <= 1) {
            TileOverlay overlay = mLayers.get(mCurrentSnapshot).get(layerId);
            if (overlay != null) {
                overlay.setTransparency(opacity);
            }
        }
    }

    @Override
    public void setLayerSatOpacity(int layerId, float opacity) {
        if (opacity >= 0 && opacity <= 1) {
            GroundOverlay overlay = mLayersSat.get(mCurrentSnapshot).get(layerId);
            if (overlay != null) {
                overlay.setTransparency(opacity);
            }
        }
    }

    @Override
    public CameraPosition getCameraPosition() {
        if (mMap == null)
            return null;

        return mMap.getCameraPosition();
    }

    @Override
    public void setSelectedFabId(int selectedFab) {
        // Replays a click on the button with this view id using click value FAB_NONE. The
        // highlight then follows the usual selection logic and subscribers receive -1. A button
        // tag of "1" marks it as selectable.
        View fab = mMapButtons.findViewById(selectedFab);
        if (fab != null)
            selectableFabClicked(selectedFab, -1, fab.getTag() != null && Integer.valueOf((String) fab.getTag()) == 1);
    }

    @Override
    public void initMap() {
        // Uses the map type saved on the MapView tag if there is one, and satellite otherwise.
        // This runs before the restored shapes are drawn.
        mMap.setMapType(mMapView.getTag() != null ? (int) mMapView.getTag() : GoogleMap.MAP_TYPE_SATELLITE);
        mMap.setIndoorEnabled(false);
        restorePreviousData();
    }

    private void restorePreviousData() {
        // The camera moves first. Each restored part is then drawn and its field cleared or
        // emptied, so a later call does not draw it again.
        if (mPreviousCameraPosition != null) {
            setMapPadding();
            moveCamera(
                    new LatLng(mPreviousCameraPosition.getLatitude(), mPreviousCameraPosition.getLongitude()),
                    mPreviousCameraPosition.getZoom());
            mPreviousCameraPosition = null;
        }

        // Polygons and circles look up their markers in mPreviousMarkers by their old ids. That
        // map is therefore emptied only at the end, after the temp-circle markers have taken their
        // entry.
        if (mPreviousPolygons != null && mPreviousPolygons.length > 0) {
            restorePolygonsAndMarkers(mPreviousPolygons, mPreviousMarkers);
        }

        if (mPreviousImageMarkers != null && !mPreviousImageMarkers.isEmpty()) {
            restoreImageMarkers();
            mPreviousImageMarkers.clear();
        }

        if (mPreviousPolylinePoints != null && mPreviousPolylinePoints.length > 0) {
            // Each point goes through addPolygonPoint, which also creates its vertex marker under
            // the polyline's new id.
            for (LatLng point : mPreviousPolylinePoints)
                addPolygonPoint(point);
            mPreviousPolylinePoints = null;
        }

        if (mPreviousCircles != null && mPreviousCircles.length > 0) {
            restoreCircles(mPreviousCircles, mPreviousMarkers);
            mPreviousPolylinePoints = null;
        }

        if (mPreviousMarkers != null && !mPreviousMarkers.isEmpty()) {
            restoreTempCircleMarkers(mPreviousMarkers);
            mPreviousMarkers.clear();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        // The cluster manager is created here because it needs the map instance.
        mClusterManager = new ClusterManager<>(this.getContext(), this.mMap);

        this.mMap.getUiSettings().setMapToolbarEnabled(true);
        // Taps are sent as [longitude, latitude], the order every coordinate stream in this class
        // uses.
        mMap.setOnMapClickListener(latLng -> {
            mMapTapPubSub.onNext(new double[] {latLng.longitude, latLng.latitude});
        });
        mMap.setOnMarkerClickListener(marker -> {
            // Cluster markers for field centers carry the snippet "parcela" and act like a map tap
            // at their position. Image markers toggle their info window, and any other marker
            // emits a marker click. Returning true consumes the event, so the map skips its
            // default centering and info window.
            if (marker.getSnippet() != null && marker.getSnippet().equals("parcela")){
                mMapTapPubSub.onNext(new double[] {marker.getPosition().longitude, marker.getPosition().latitude});
            } else if (marker.getTag() != null && marker.getTag().getClass().equals(Integer.class) && mImageMarkers.containsKey(((int) marker.getTag()))) {
                if (marker.isInfoWindowShown())
                    marker.hideInfoWindow();
                else
                    marker.showInfoWindow();
            } else {
                LatLng latLng = marker.getPosition();
                mMarkerClickPubSub.onNext(new double[]{latLng.longitude, latLng.latitude});
            }
            return true;
        });
        mMap.setOnInfoWindowClickListener(marker -> {
            // Image markers carry their file id as an Integer tag, and that id is what gets
            // emitted.
            if (marker.getTag() != null)
                mOnMarkerInfoClicked.onNext((int) marker.getTag());
        });
        this.mMap.getUiSettings().setCompassEnabled(true);
        this.mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
                // The starting position is read from the shape geometry or from the tag rather
                // than from the marker. That keeps it identical to the stored coordinates, which
                // movePoint and moveMarkerCircle later compare by exact equality.
                if (marker.getTag() != null) {
                    LatLng markerPos;
                    mTempBasicMarkerInfo = new BasicMarkerInfo();
                    String currentId = "";
                    if (marker.getTag().getClass().equals(String.class)) {
                        currentId = (String) marker.getTag();
                        if (mShapePolygon.containsKey(currentId)) {
                            if (mMarkers.containsKey(currentId)) {
                                int index = mMarkers.get(currentId).indexOf(marker);
                                int limitBackIndex = -1;
                                List<LatLng> points = mShapePolygon.get(currentId).getPoints();
                                if (points != null) {
                                    markerPos = null;
                                    // Marker positions map to rings as in mMarkers. With an outer
                                    // ring of 5 points (4 markers, indexes 0 to 3) and a hole of 4
                                    // points, index 5 gives limitBackIndex 4. The check 4-2+4 >= 5
                                    // holds, so the position is hole point 1.
                                    if (points.size() - 2 < index) {
                                        limitBackIndex += points.size();
                                        for (List<LatLng> hole : mShapePolygon.get(currentId).getHoles()) {
                                            if (hole.size() - 2 + limitBackIndex >= index) {
                                                markerPos = hole.get(index - limitBackIndex);
                                                break;
                                            } else
                                                limitBackIndex += hole.size() - 1;
                                        }
                                    } else
                                        markerPos = points.get(index);

                                    if (markerPos != null) {
                                        mTempBasicMarkerInfo.setLatitude(markerPos.latitude);
                                        mTempBasicMarkerInfo.setLongitude(markerPos.longitude);
                                    }
                                }
                            }
                        } else if (mPolyline != null && mPolyline.getId().equals(currentId)) {
                            if (mMarkers.containsKey(currentId)) {
                                int index = mMarkers.get(currentId).indexOf(marker);
                                List<LatLng> points = mPolyline.getPoints();
                                if (points != null) {
                                    markerPos = points.get(index);
                                    mTempBasicMarkerInfo.setLatitude(markerPos.latitude);
                                    mTempBasicMarkerInfo.setLongitude(markerPos.longitude);
                                }
                            }
                        } else if (mCircles.containsKey(currentId)) {
                            // Marker 0 of a circle is its center. Any other marker stands for the
                            // radius point kept in the circle's tag.
                            if (getListMarkers(currentId).get(0).getId().equals(marker.getId()))
                                markerPos = getCircleCenter(currentId);
                            else
                                markerPos = getCircleRadiusPoint(currentId);

                            if (markerPos != null) {
                                mTempBasicMarkerInfo.setLatitude(markerPos.latitude);
                                mTempBasicMarkerInfo.setLongitude(markerPos.longitude);
                            }
                        } else {
                            mTempBasicMarkerInfo.setLatitude(marker.getPosition().latitude);
                            mTempBasicMarkerInfo.setLongitude(marker.getPosition().longitude);
                        }
                    } else {
                        // A marker with a double[] tag, such as a temp-circle marker, carries its
                        // own [longitude, latitude], which becomes the start position.
                        if (marker.getTag().getClass().equals(double[].class)) {
                            double[] info = (double[]) marker.getTag();
                            if (info != null) {
                                mTempBasicMarkerInfo.setLatitude(info[1]);
                                mTempBasicMarkerInfo.setLongitude(info[0]);
                            }
                        } else {
                            mTempBasicMarkerInfo.setLatitude(marker.getPosition().latitude);
                            mTempBasicMarkerInfo.setLongitude(marker.getPosition().longitude);
                        }
                    }

                    // Markers with a non-String tag leave the parent id empty. The index is set
                    // only when the parent has a marker list.
                    mTempBasicMarkerInfo.setParentId(currentId);
                    if (mMarkers.containsKey(currentId))
                        mTempBasicMarkerInfo.setIndex(mMarkers.get(currentId).indexOf(marker));

                    mOnMarkerDragStart.onNext(mTempBasicMarkerInfo);
                }
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                if (marker.getTag() != null) {
                    mTempBasicMarkerInfo.setLatitude(marker.getPosition().latitude);
                    mTempBasicMarkerInfo.setLongitude(marker.getPosition().longitude);
                    mOnMarkerDrag.onNext(mTempBasicMarkerInfo);
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                if (marker.getTag() != null) {
                    mTempBasicMarkerInfo.setLatitude(marker.getPosition().latitude);
                    mTempBasicMarkerInfo.setLongitude(marker.getPosition().longitude);
                    // The end event goes to the stream for the parent's kind: polygon, circle or
                    // polyline, or the temp circle for double[] tags. Markers with an Integer tag
                    // emit nothing here.
                    if (marker.getTag().getClass().equals(String.class)) {
                        String currentId = (String) marker.getTag();
                        if (mShapePolygon.containsKey(currentId))
                            mOnMarkerDragEndPolygon.onNext(mTempBasicMarkerInfo);
                        else if (mCircles.containsKey(currentId))
                            mOnMarkerDragEndCircle.onNext(mTempBasicMarkerInfo);
                        else if (mPolyline.getId().equals(currentId))
                            mOnMarkerDragEndPolyline.onNext(mTempBasicMarkerInfo);
                    } else if (marker.getTag().getClass().equals(double[].class))
                        mOnMarkerDragEndTempCircle.onNext(mTempBasicMarkerInfo);
                }
            }
        });

        // A separate MapFragment instance serves only as a fan-out: its onCameraIdle calls each
        // listener registered on it. The cluster manager runs first, then the visible-polygon pass
        // for zoom levels above 13.
        MapFragment listener = new MapFragment();
        listener.registerListener(mClusterManager);
        listener.registerListener(new OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (mMap.getCameraPosition().zoom > 13)
                    showPolygonswithinBBox();
            }
        });
        this.mMap.setOnCameraIdleListener(listener);
        // An initial clustering pass runs at once, and the custom renderer is set afterwards.
        mClusterManager.cluster();
        mClusterManager.onCameraIdle();
        mClusterManager.setRenderer(new MyClusterRenderer(this.getContext(), this.mMap, mClusterManager));

        // A PublishSubject that has completed passes the completion to late subscribers as well,
        // so readiness is not missed.
        mMapReadyPubSub.onComplete();
    }

    /**
     * Listeners added here run in order from onCameraIdle.
     */
    public void registerListener(OnCameraIdleListener listener) {
        mListeners.add(listener);
    }

    @Override
    public double getPolygonArea(String id) {
        // Takes the outer ring's area in square meters, subtracts each hole's area, and multiplies
        // by 0.0001 to get hectares. For example, 30,000 m² minus a 5,000 m² hole gives 2.5.
        Polygon pol = mShapePolygon.get(id);
        double area = SphericalUtil.computeArea(pol.getPoints());

        if (!pol.getHoles().isEmpty()) {
            for (List<LatLng> hole : pol.getHoles())
                area -= SphericalUtil.computeArea(hole);
        }
        return area * 0.0001; //Area in Hectareas
    }

    @Override
    public void logout() {
        mMainActivityMap.logout();
    }

    private void restoreCircles(SerializableCircleInfo[] information, HashMap<String, List<SerializableMarkerInfo>> markers) {
        // The map assigns new ids when shapes are redrawn, so each old id is paired with its new
        // one. The whole map goes out on the new-circle-id stream after every circle is drawn.
        HashMap<String, String> idChange = new HashMap<>();
        for (SerializableCircleInfo info : information) {
            CircleOptions options = new CircleOptions();
            options.strokeColor(info.getStrokeColor())
                    .strokeWidth(info.getStrokeWidth())
                    .fillColor(info.getFillColor())
                    .visible(info.isVisible())
                    .zIndex(info.getZIndex())
                    .radius(info.getRadius())
                    .center(new LatLng(info.getCenterLatitude(), info.getCenterLongitude()));
            Circle circle = mMap.addCircle(options);
            circle.setTag(info.getTag());
            // Markers still live under the old id are moved to the new id. Saved markers for the
            // old id are then recreated under the new id, and they replace that list when both
            // exist.
            changeMarkers(info.getId(), circle.getId(), info.getTag());
            idChange.put(info.getId(), circle.getId());
            restoreShapeMarkers(info.getId(), circle.getId(), circle.getId(), markers);
            mCircles.put(circle.getId(), circle);
        }

        mNewCircleIdPubSub.onNext(idChange);
    }

    private void restoreTempCircleMarkers(HashMap<String, List<SerializableMarkerInfo>> markers) {
        restoreShapeMarkers(TEMP_CIRCLE_ID, TEMP_CIRCLE_ID, null, markers);
    }

    /**
     * Moves saved markers for currentId onto finalId and gives each the tag finalTag, or with a
     * null finalTag its own [longitude, latitude] as temp-circle markers carry. With no saved
     * entry for currentId, nothing is added.
     */
    private void restoreShapeMarkers(String currentId, String finalId, Object finalTag, HashMap<String, List<SerializableMarkerInfo>> markers) {
        if (markers != null && markers.containsKey(currentId)) {
            List<Marker> tempMarkers = new ArrayList<>();
            for (SerializableMarkerInfo marker : markers.get(currentId)) {
                marker.setTag(finalTag != null ? finalTag : new double[]{marker.getLongitude(), marker.getLatitude()});
                tempMarkers.add(restoreMarker(marker));
            }
            mMarkers.put(finalId, tempMarkers);
        }
    }

    private Marker restoreMarker(SerializableMarkerInfo marker) {
        String snippet = marker.getSnippet();
        String title = marker.getTitle();
        // Vertex markers have no title or snippet and get the azure default pin. Image markers
        // have both and get the placeholder icon. The saved tag is set back on the new marker.
        MarkerOptions markerOptions = new MarkerOptions()
                .draggable(marker.isDraggable())
                .zIndex(marker.getZIndex())
                .visible(marker.isVisible())
                .snippet(snippet)
                .title(title)
                .position(new LatLng(marker.getLatitude(), marker.getLongitude()));
        if (snippet == null || snippet.isEmpty() || title == null || title.isEmpty())
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
        else
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.placehlder_icon));
        Marker resultMarker = mMap.addMarker(markerOptions);
        resultMarker.setTag(marker.getTag());
        return resultMarker;
    }

    private void restoreImageMarkers() {
        // The index is rebuilt from the saved markers, each keyed by its tag, which has to be an
        // Integer file id.
        mImageMarkers.clear();
        for (SerializableMarkerInfo marker : mPreviousImageMarkers) {
            Marker resultMarker = restoreMarker(marker);
            mImageMarkers.put((int) resultMarker.getTag(), resultMarker);
        }
    }

    private void restorePolygonsAndMarkers(SerializablePolygonInfo[] polygons, HashMap<String, List<SerializableMarkerInfo>> markers) {
        HashMap<String, String> idChange = new HashMap<>();
        for (SerializablePolygonInfo pol : polygons) {
            PolygonOptions options = new PolygonOptions();
            // Points and holes are stored as [longitude, latitude] lists and converted back.
            // Restored polygons keep their saved visibility, unlike addPolygon, which starts them
            // hidden.
            options.addAll(MiscUtils.listDoubleToListLatLng(pol.getPoints()))
                    .strokeColor(pol.getStrokeColor())
                    .strokeWidth(pol.getStrokeWidth())
                    .fillColor(pol.getFillColor())
                    .visible(pol.isVisible())
                    .zIndex(pol.getZIndex());
            for (List<double[]> hole : pol.getHoles())
                    options.addHole(MiscUtils.listDoubleToListLatLng(hole));

            Polygon shape = mMap.addPolygon(options);
            shape.setTag(pol.getTag());
            idChange.put(pol.getId(), shape.getId());
            mShapePolygon.put(shape.getId(), shape);
            restoreShapeMarkers(pol.getId(), shape.getId(), shape.getId(), markers);
        }

        // Emits the old-to-new polygon ids once all polygons are drawn.
        mNewPolygonIdsPubSub.onNext(idChange);
    }

    @Override
    public void animateCamera(LatLngBounds bounds) {
        // Frames the bounds with 120 pixels of padding.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 120));
    }

    @Override
    public void animateCamera(double longitude, double latitude) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 120));
    }

    @Override
    public void moveCamera(LatLng coordinates, float zoom) {
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, zoom));
    }

    @Override
    public double[] getCurrentLocation() {
        if (mCurrentLocationMarker != null) {
            // Returns [longitude, latitude] from the hidden marker, or null until
            // setCurrentLocationMarker has first succeeded.
            double[] position = {0, 0};
            position[0] = mCurrentLocationMarker.getPosition().longitude;
            position[1] = mCurrentLocationMarker.getPosition().latitude;
            return position;
        } else
            return null;
    }

    /**
     * Turns on the built-in blue-dot layer and keeps the position in a hidden marker for
     * getCurrentLocation. The accuracy is not used; without a location permission it does nothing.
     */
    @Override
    public void setCurrentLocationMarker(double latitude, double longitude, float accuracy) {
        if (mMap != null) {
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
            if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mMap.setMyLocationEnabled(true);
            // The hidden marker is created once and only moved on later calls.
            if (mCurrentLocationMarker == null)
                mCurrentLocationMarker = mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).visible(false));
            mCurrentLocationMarker.setPosition(new LatLng(latitude, longitude));
        }
    }


    @Override
    public void setTitle(String title) {
        mMainActivityMap.setTitle(title);
    }

    @Override
    public void setDefaultTitle() {
        mMainActivityMap.setTitle(R.string.main_screen_default_title);
    }

    @Override
    public Polygon generatePolygon(List<LatLng> points, int strokeWidth, int strokeColor, int fillColor, Object tag) {
        PolygonOptions polygonOptions = new PolygonOptions();
        // Polygons start hidden, and setPolygonVisible or the visible-region pass shows them. A
        // null tag leaves the polygon untagged.
        polygonOptions.addAll(points)
                .strokeColor(strokeColor)
                .strokeWidth(strokeWidth)
                .fillColor(fillColor)
                .visible(false);

        Polygon polygon = mMap.addPolygon(polygonOptions);
        if (tag != null)
            polygon.setTag(tag);

        return polygon;
    }

    @Override
    public void addMarkerCenterField(LatLng center,int idFieldSelect ){
        if(center!=null) {
            // The snippet "parcela" is what the marker click listener uses to treat this item as a
            // tap. The item is also indexed by field id for later removal. A null center adds
            // nothing.
            PolygonCluster offsetItem = new PolygonCluster(center.latitude, center.longitude, Integer.toString(idFieldSelect), "parcela");
            mClusterManager.addItem(offsetItem);
            listMarkerCluster.put(Integer.toString(idFieldSelect),offsetItem);
        }
    }

    @Override
    public String addPolygon(List<double[]> points, List<List<double[]>> holes, Object tag) {
        // The default look is a teal stroke of width 5 with a black fill at half alpha.
        // addSelectedPolygon differs only in its light green fill.
        return addPolygon(points, holes, 5, getResources().getColor(R.color.teal_a400),
                MiscUtils.adjustColorAlpha(Color.BLACK, 0.5f), tag);
    }

    @Override
    public String addSelectedPolygon(List<double[]> points, List<List<double[]>> holes, Object tag) {
        return addPolygon(points, holes, 5, getResources().getColor(R.color.teal_a400),
                MiscUtils.adjustColorAlpha(getResources().getColor(R.color.light_green_400), 0.5f), tag);
    }

    @Override
    public String addPolygon(List<double[]> points, List<List<double[]>> holes, int strokeWidth, int strokeColor, int fillColor, Object tag) {
        // A null hole list gives a polygon without holes. The returned map-assigned id keys the
        // polygon and its markers from then on.
        List<List<LatLng>> listHoles = new ArrayList<>();
        if (holes != null) {
            for (List<double[]> hole : holes)
                listHoles.add(MiscUtils.listDoubleToListLatLng(hole));
        }

        Polygon pol = generatePolygon(MiscUtils.listDoubleToListLatLng(points), strokeWidth, strokeColor, fillColor, tag);
        pol.setHoles(listHoles);
        mShapePolygon.put(pol.getId(), pol);
        return pol.getId();
    }

    @Override
    public void showFieldUpdatedMessage(String deliverableName) {
        showMessage(
                String.format(getResources().getString(R.string.field_updated), deliverableName));
    }

    @Override
    public void showNewFieldAdded(String nameField) {
        showMessage(String.format(getResources().getString(R.string.field_added), nameField));
    }

    @Override
    public List<Polygon> getListPolygons() {
        return new ArrayList<>(mShapePolygon.values());
    }

    @Override
    public void selectShape(String id) {
        // Unknown ids are ignored. The fill becomes light green at half alpha.
        if (mShapePolygon.containsKey(id)) {
            mShapePolygon.get(id).setFillColor(
                    MiscUtils.adjustColorAlpha(getResources().getColor(R.color.light_green_400), 0.5f));
        }
    }

    @Override
    public void fadeUnselectedPolygons(List<String> excludeIds) {
        // Every polygon not in excludeIds gets the default half-alpha black fill. Excluded
        // polygons keep their current fill.
        for (String id : mShapePolygon.keySet()) {
            if (!excludeIds.contains(id)) {
                mShapePolygon.get(id).setFillColor(MiscUtils.adjustColorAlpha(Color.BLACK, 0.5f));
            }
        }
    }

    @Override
    public void setCurrentSnapshot(Date date) {
        // The old snapshot's overlays are removed before the key changes, because removal works on
        // the current key. A new key gets empty layer maps, so the add methods can put into them.
        removeAllCurrentLayers();
        removeAllCurrentLayersSat();
        mCurrentSnapshot = date.toString();

        if (!mLayers.containsKey(mCurrentSnapshot))
            mLayers.put(mCurrentSnapshot, new HashMap<>());

        if (!mLayersSat.containsKey(mCurrentSnapshot))
            mLayersSat.put(mCurrentSnapshot, new HashMap<>());

        // Month names come from a string array of format patterns indexed by month minus one,
        // which take day and year as arguments. For a date in March with day "05", the third
        // pattern is filled and the result upper-cased.
        String day = (String) DateFormat.format("dd", date);
        String monthNumber  = (String) DateFormat.format("MM", date);
        String year = (String) DateFormat.format("yyyy", date);

        String[] months = getContext().getResources().getStringArray(R.array.date_months);
        mTextCurrentSnapshot.setText((String.format(months[Integer.valueOf(monthNumber) - 1], day, year).toUpperCase()));
    }

    public void setSnapshotSelectorAnimation() {
        // The animator spans 0 to 100 until a click sets its range. Its update listener writes
        // each value into the snapshot list's height.
        ValueAnimator heightAnimation = ValueAnimator.ofInt(0, 100);
        heightAnimation.setDuration(500);
        heightAnimation.addUpdateListener(animation -> {
            mLayoutSnapshotList.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            mLayoutSnapshotList.requestLayout();
        });

        mLayoutSnapshotSelector.setOnClickListener(view -> {
            // Opens the calendar screen with the selected field, its coordinates and the network
            // flag, expecting a result for request code 1. Snapshots are requested from the
            // presenter before the launch. Exceptions are only printed, and the height range is
            // still set afterwards.
            try {
                Intent intent = new Intent(getContext(), CalendarFlightsActivity.class);
                intent.putExtra("fieldSelected",mPresenter.getFieldSelect());
                intent.putExtra("arrayLatLon",(Serializable) mPresenter.getArrayLatLong());
                intent.putExtra("isNetworkAvailable",mPresenter.isNetworkAvailable());
                mPresenter.getSnapshots();
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            int selectorHeight = getSnapshotSelectorHeight();
            int listSnapshotsHeight = mListSnapshots.getMeasuredHeight();
            // A list taller than the bare selector counts as expanded, so the range runs from the
            // list height down to the selector height. Otherwise the range runs up.
            boolean goingUp = mLayoutSnapshotList.getHeight() > selectorHeight;
            if (goingUp)
                heightAnimation.setIntValues(listSnapshotsHeight, selectorHeight);
            else
                heightAnimation.setIntValues(selectorHeight, listSnapshotsHeight);
        });
    }

    @Override
    public void collapseSnapshotSelector() {
        int selectorHeight = getSnapshotSelectorHeight();
        // Acts only when expanded. The toggle goes through the click handler, so it also opens the
        // calendar screen.
        if(mLayoutSnapshotList.getHeight() > selectorHeight)
            toggleSnapshotSelector();
    }

    @Override
    public void setSnapshotsSelector(List<Date> snapshotsList) {
        // A null or empty list leaves the previous adapter in place. Picks in the list are emitted
        // through the snapshot-selected subject.
        if(snapshotsList!= null && !snapshotsList.isEmpty()) {
            SnapshotAdapter adapter = new SnapshotAdapter(getContext(), mOnSnapshotSelectedPubSub, snapshotsList);
            mListSnapshots.setAdapter(adapter);
        }
    }

    @Override
    public void toggleSnapshotSelector() {
        mLayoutSnapshotSelector.callOnClick();
    }

    @Override
    public void hideActionMode() {
        mMainActivityMap.actionMode(false);
    }

    @Override
    public void setMode(int mode, boolean animate) {
        // The logged user is read from preferences on each call. In edit and add modes, users with
        // the demo or farmer role get the action-mode OK button hidden, while null roles keep it.
        User loggedUser = new PreferencesDataStore(getContext()).getLoggedUser();
        switch (mode) {
            case MapFragmentPresenter.MAP_EDIT_MODE: {
                changeButtons(mode, animate);
                mMainActivityMap.actionMode(true);
                mMainActivityMap.setActionModeTitle(getResources().getString(R.string.edit_field));
                if (loggedUser.getRoles() != null){
                    if (loggedUser.getRoles().contains("ROLE_DEMO") || loggedUser.getRoles().contains("ROLE_FARMER")) {
                        mMainActivityMap.hiddenActionOK();
                    }
                }
                break;
            }
            case MapFragmentPresenter.MAP_GENERAL_MODE:
                removeAllCurrentLayers();
                removeAllCurrentLayersSat();
                // falls through
            case MapFragmentPresenter.MAP_GENERAL_MODE_FARMER: {
                changeButtons(mode, animate);
                //Ocultamos el voletín del historico al salir del modo campo seleccionado
                mLayoutSnapshotList.setVisibility(View.GONE);
                // Leaving field selection hides the snapshot strip first, so setMapPadding drops
                // the bottom padding. The snapshot key and the polyline reference are then reset.
                setMapPadding();

                fadeAllPolygons();
                mMainActivityMap.noFieldsSelected();
                removeAllCurrentLayers();
                removeAllCurrentLayersSat();
                mCurrentSnapshot = "";
                mPolyline = null;
                break;
            }
            case MapFragmentPresenter.MAP_FIELD_MODE:
            case MapFragmentPresenter.MAP_FIELD_MODE_FARMER: {
                // Field modes only swap the button set.
                changeButtons(mode, animate);
                break;
            }
            case MapFragmentPresenter.MAP_ADD_MODE: {
                changeButtons(mode, animate);
                mMainActivityMap.actionMode(true);
                mMainActivityMap.setActionModeTitle(getResources().getString(R.string.new_field));
                if (loggedUser.getRoles() != null) {
                    if (loggedUser.getRoles().contains("ROLE_DEMO") || loggedUser.getRoles().contains("ROLE_FARMER")) {
                        mMainActivityMap.hiddenActionOK();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setLayersVisibility(boolean visible) {
        // Acts on the overlays of every snapshot, not just the current one as setLayerVisible
        // does.
        if (mLayers != null && !mLayers.isEmpty()) {
            for (HashMap<Integer, TileOverlay> layers : mLayers.values()) {
                for (TileOverlay overlay : layers.values())
                    overlay.setVisible(visible);
            }
        }
    }

    @Override
    public void setLayersSatVisibility(boolean visible) {
        if (mLayersSat != null && !mLayersSat.isEmpty()) {
            for (HashMap<Integer, GroundOverlay> layers : mLayersSat.values()) {
                for (GroundOverlay overlay : layers.values())
                    overlay.setVisible(visible);
            }
        }
    }

    @Override
    public void setImageMarkerVisibility(boolean visible) {
        if(mImageMarkers != null && !mImageMarkers.isEmpty()) {
            for(Marker marker: mImageMarkers.values())
                marker.setVisible(visible);
        }
    }

    @Override
    public void removePolyline() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
    }

    @Override
    public void removeShape(String id) {
        // Removes only the shape. Its markers stay, which is why removeCircles and removePolygons
        // also call removeMarkers.
        if (mShapePolygon.containsKey(id)) {
            mShapePolygon.get(id).remove();
            mShapePolygon.remove(id);
        } else if (mCircles.containsKey(id)) {
            mCircles.get(id).remove();
            mCircles.remove(id);
        }
    }

    @Override
    public void clearMap() {
        // Removes the polyline, image markers, circles, polygons and all remaining shape markers.
        // Imagery overlays and cluster items stay.
        removePolyline();
        removeAllImageMarkers();
        removeCircles();
        removePolygons();
        removeAllMarkers();
    }

    private void addPolygonPoint(LatLng point) {
        // A polyline is created on first use. The point list is read, extended and set back. The
        // vertex marker is keyed and tagged with the polyline id, so marker index equals point
        // index.
        if (mPolyline == null)
            newPolyline();

        List<LatLng> points = mPolyline.getPoints();
        points.add(point);
        mPolyline.setPoints(points);

        createMarker(point.latitude, point.longitude, mPolyline.getId(), mPolyline.getId());
    }

    @Override
    public void addPolygonPoint(double latitude, double longitude) {
        addPolygonPoint(new LatLng(latitude, longitude));
    }

    @Override
    public void setPolygonPoints(String id, List<double[]> points) {
        Polygon polygon = mShapePolygon.get(id);
        // Unknown ids are ignored.
        if (polygon != null)
            polygon.setPoints(MiscUtils.listDoubleToListLatLng(points));
    }

    @Override
    public List<List<double[]>> getPolygonHoles(String id) {
        if (mShapePolygon.containsKey(id)) {
            Polygon polygon = mShapePolygon.get(id);
            // Returns each hole as [longitude, latitude] pairs, or null for an unknown id.
            if (polygon.getHoles() != null && id != null) {
                List<List<double[]>> allHoles = new ArrayList<>();
                for (List<LatLng> hole : polygon.getHoles())
                    allHoles.add(MiscUtils.listLatLngToListDoubles(hole));
                return allHoles;
            }
        }
        return null;
    }

    @Override
    public List<double[]> getPolygonPoints(String id) {
        Polygon polygon = mShapePolygon.get(id);
        List<double[]> points = new ArrayList<>();
        // An unknown id gives an empty list.
        if (polygon != null)
            points = MiscUtils.listLatLngToListDoubles(polygon.getPoints());

        return points;
    }

    @Override
    public void setPolygonHoles(String id, List<List<double[]>> holes) {
        Polygon polygon = mShapePolygon.get(id);
        if (polygon != null) {
            List<List<LatLng>> allHoles = new ArrayList<>();
            // The given holes replace all existing holes of the polygon.
            for (List<double[]> hole : holes)
                allHoles.add(MiscUtils.listDoubleToListLatLng(hole));
            polygon.setHoles(allHoles);
        }
    }

    @Override
    public int getPolygonField(String id) {
        Polygon polygon = mShapePolygon.get(id);
        // The tag is read as the Integer field id. 0 means no polygon has this id.
        if (polygon != null)
            return (int) polygon.getTag();
        return 0;
    }

    @Override
    public List<List<List<double[]>>> getCoordinates(List<String> ids) {
        List<List<List<double[]>>> coordinates = new ArrayList<>();
        // For each id, the first list is the outer ring and the rest are its holes in order.
        for (String id : ids) {
            List<List<double[]>> pair = new ArrayList<>();
            Polygon polygon = mShapePolygon.get(id);
            pair.add(MiscUtils.listLatLngToListDoubles(polygon.getPoints()));
            if (polygon.getHoles() != null) {
                for (List<LatLng> hole : polygon.getHoles())
                    pair.add(MiscUtils.listLatLngToListDoubles(hole));
            }
            coordinates.add(pair);
        }
        return coordinates;
    }

    @Override
    public void createMarker(double latitude, double longitude, String parent, Object tag) {
        // A position of -1 appends the marker at the end of the parent's list.
        createMarker(latitude, longitude, -1, parent, tag);
    }

    @Override
    public void createMarker(double latitude, double longitude, int position, String parent, Object tag) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                .draggable(true)
                .position(new LatLng(latitude, longitude));

        Marker marker = mMap.addMarker(markerOptions);
        marker.setTag(tag);

        // The first marker for a parent starts its list. Vertex markers are draggable azure pins,
        // inserted at the given position to keep ring order.
        if (!mMarkers.containsKey(parent))
            mMarkers.put(parent, new ArrayList<>());

        List<Marker> list = mMarkers.get(parent);
        if (position == -1)
            list.add(marker);
        else
            list.add(position, marker);
        mMarkers.put(parent, list);
    }

    @Override
    public void createImageMarker(double latitude, double longitude, String url, String title, int idArchivo, boolean visible) {
        MarkerOptions markerOptions = new MarkerOptions()
                .draggable(false)
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.placehlder_icon))
                .snippet(title)
                .visible(visible)
                .title(getResources().getString(R.string.field_image));

        Marker marker = mMap.addMarker(markerOptions);
        marker.setTag(idArchivo);
        // An older marker with the same file id is removed from the map and replaced, so each file
        // has one marker.
        if (mImageMarkers.containsKey(idArchivo))
            mImageMarkers.get(idArchivo).remove();
        mImageMarkers.put(idArchivo, marker);
    }

    @Override
    public void createImageMarker(double latitude, double longitude, String url, String title, int idArchivo) {
        // The new marker's visibility follows the current state of the image-marker button.
        createImageMarker(latitude, longitude, url, title, idArchivo, isImageMarkersVisible());
    }

    @Override
    public void createPolygonMarker(double latitude, double longitude, String parent) {
        // Polygon vertex markers use the parent id as their tag, which the drag handlers read.
        createMarker(latitude, longitude, parent, parent);
    }

    @Override
    public void movePoint(String parentId, double oldLatitude, double oldLongitude, double newLatitude, double newLongitude) {
        LatLng latLngToDelete = new LatLng(oldLatitude, oldLongitude);
        LatLng latLngToInsert = new LatLng(newLatitude, newLongitude);
        // A null or empty parent id edits the polyline. The temp circle has no shape, so only its
        // markers move. Otherwise the outer ring is tried first, then each hole until one contains
        // the old position exactly.
        if (parentId == null || !parentId.equals(TEMP_CIRCLE_ID)) {
            Polygon polygon = null;
            if (parentId != null && !parentId.isEmpty())
                polygon = mShapePolygon.get(parentId);

            List<LatLng> allList;
            if (polygon == null)
                allList = mPolyline.getPoints();
            else
                allList = polygon.getPoints();
            // Lists read from the shape are edits on a copy, so the changed list is set back for
            // the map to redraw.
            if (modifyPosListPos(allList, latLngToDelete, latLngToInsert)) {
                if (polygon != null)
                    polygon.setPoints(allList);
                else
                    mPolyline.setPoints(allList);
            } else {
                if (polygon != null) {
                    List<List<LatLng>> holes = polygon.getHoles();
                    for (int i = 0; i < holes.size(); i++) {
                        List<LatLng> hole = holes.get(i);
                        if (modifyPosListPos(hole, latLngToDelete, latLngToInsert)) {
                            holes.remove(i);
                            // The changed hole keeps its place, which its markers' order follows.
                            holes.add(i, hole);
                            polygon.setHoles(holes);
                            break;
                        }
                    }
                }
            }
        }

        //Mover marcador del poligono
        movePolygonMarker(parentId, latLngToDelete, latLngToInsert);
    }

    @Override
    public int getNumMarkers(String shapeId) {
        if (mMarkers.containsKey(shapeId))
            return mMarkers.get(shapeId).size();
        return 0;
    }

    @Override
    public List<double[]> getPosMarkers(String shapeId) {
        List<double[]> temp = new ArrayList<>();
        if (mMarkers.containsKey(shapeId)) {
            for (Marker marker : mMarkers.get(shapeId)) {
                temp.add(new double[]{marker.getPosition().longitude, marker.getPosition().latitude});
            }
        }
        return temp;
    }

    @Override
    public void moveMarkerCircle(String parentId, double oldLatitude, double oldLongitude, double newLatitude, double newLongitude) {
        if (mMarkers.containsKey(parentId)) {
            Marker centerMarker = mMarkers.get(parentId).get(0);
            // An exact match against the center marker's coordinates moves the whole circle. Any
            // other old position is taken as the radius point.
            if (centerMarker.getPosition().latitude == oldLatitude && centerMarker.getPosition().longitude == oldLongitude)
                moveCircle(parentId, newLatitude, newLongitude);
            else
                setCircleRadius(parentId, newLatitude, newLongitude);
        }
    }

    private boolean modifyPosListPos(List<LatLng> allList, LatLng latLngToDelete, LatLng latLngToInsert) {
        // Replaces the first exact match. A closed ring also updates its repeated endpoint: moving
        // A to D in [A,B,C,A] gives [D,B,C,A] and then [D,B,C,D]. A missing point, or an empty
        // list, returns false and changes nothing.
        int position = allList.indexOf(latLngToDelete);
        if (position > -1) {
            int lastIndex = allList.size() - 1;
            boolean modifyCoordinate = false;
            if (allList.get(0).equals(allList.get(allList.size() - 1)))
                modifyCoordinate = true;

            allList.remove(position);
            allList.add(position, latLngToInsert);
            if (modifyCoordinate) {
                if (position == 0) {
                    allList.remove(lastIndex);
                    allList.add(lastIndex, latLngToInsert);
                } else if (position == lastIndex) {
                    allList.remove(0);
                    allList.add(0, latLngToInsert);
                }
            }

            return true;
        }
        return false;
    }

    private void movePolygonMarker(String id, LatLng latLngToDelete, LatLng latLngToInsert) {
        List<Marker> markers = mMarkers.get(id);
        if (markers != null) {
            for (Marker marker : markers) {
                // Every marker of this parent at exactly the old position moves, so duplicate
                // vertices move together.
                if (marker.getPosition().latitude == latLngToDelete.latitude && marker.getPosition().longitude == latLngToDelete.longitude)
                    marker.setPosition(latLngToInsert);
            }
        }
    }

    @Override
    public List<String> getListIdsPolygons() {
        return new ArrayList<>(mShapePolygon.keySet());
    }

    @Override
    public int getSelectedFabId() {
        return mSelectedFabId;
    }

    @Override
    public List<String> getFieldPolygons(int id) {
        List<String> shapeIds = new ArrayList<>();
        // A field can own several polygons, matched by a tag equal to the Integer field id.
        for (Polygon polygon : mShapePolygon.values())
            if (polygon.getTag() != null && polygon.getTag().equals(id))
                shapeIds.add(polygon.getId());
        return shapeIds;
    }

    @Override
    public void deletePoint() {
        // Removes the last polyline point together with its marker, relying on the markers lining
        // up with the points. With no points, nothing happens.
        List<LatLng> points = mPolyline.getPoints();
        int pos = points.size() - 1;
        if(pos != - 1) {
            points.remove(pos);
            mPolyline.setPoints(points);

            mMarkers.get(mPolyline.getId()).get(pos).remove();
            mMarkers.get(mPolyline.getId()).remove(pos);
        }
    }

    @Override
    public void movePolygonPoint(Polygon polygon, int pos, LatLng latLng) {
        // Uses the same position layout as drag start. For example, with 5 outer points, position
        // 5 maps to point 1 of the first 4-point hole, since 4-1+4 > 5. A position beyond every
        // hole changes nothing.
        if (pos >= polygon.getPoints().size() - 1) {
            int holeBackIndex = polygon.getPoints().size() - 1;
            for (int i = 0; i < polygon.getHoles().size(); i++) {
                List<LatLng> hole = polygon.getHoles().get(i);
                if (hole.size() - 1 + holeBackIndex > pos) {
                    if (modifyPosListPos(hole, hole.get(pos - holeBackIndex), latLng)) {
                        List<List<LatLng>> holes = polygon.getHoles();
                        holes.remove(i);
                        holes.add(i, hole);
                        polygon.setHoles(holes);
                    }
                    return;
                } else {
                    holeBackIndex += hole.size() - 1;
                }
            }
        } else {
            List<LatLng> polygonPoints = polygon.getPoints();
            LatLng oldLatLng = polygonPoints.get(pos);
            modifyPosListPos(polygonPoints, oldLatLng, latLng);
            polygon.setPoints(polygonPoints);
        }
    }

    private void movePolylinePoint(int position, LatLng latLng) {
        // The index is the marker index, which for the polyline equals the point index.
        List<LatLng> points = mPolyline.getPoints();
        points.remove(position);
        points.add(position, latLng);
        mPolyline.setPoints(points);
    }

    @Override
    public String createCircle(double latitude, double longitude, float radius) {
        // Needs the temp circle's center and radius markers under TEMP_CIRCLE_ID, at positions 0
        // and 1. They are re-keyed and re-tagged to the new circle id.
        Circle circle = mMap.addCircle(
                new CircleOptions()
                        .center(new LatLng(latitude, longitude))
                        .radius(radius)
                        .strokeColor(Color.BLUE)
                        .fillColor(MiscUtils.adjustColorAlpha(Color.CYAN, 0.5f))
        );

        changeMarkers(TEMP_CIRCLE_ID, circle.getId(), circle.getId());
        // Marker 1 is the radius point. Its [longitude, latitude] goes into the circle's tag for
        // getCircleRadiusPoint.
        LatLng position = mMarkers.get(circle.getId()).get(1).getPosition();
        circle.setTag(new double[]{position.longitude, position.latitude});

        mCircles.put(circle.getId(), circle);
        return circle.getId();
    }

    public LatLng getCircleRadiusPoint(String id) {
        if (mCircles.containsKey(id)) {
            // The tag holds [longitude, latitude]. An unknown id returns null.
            double[] position = (double[]) mCircles.get(id).getTag();
            return new LatLng(position[1], position[0]);
        }

        return null;
    }

    @Override
    public Double getCircleRadius(String id) {
        if (mCircles.containsKey(id)) {
            return mCircles.get(id).getRadius();
        }

        // An unknown id reports a radius of 0.
        return 0.0;
    }

    private void moveCircle(String id, double newLatitude, double newLongitude) {
        if (mCircles.containsKey(id)) {
            LatLng newCenterPos = new LatLng(newLatitude, newLongitude);

            Circle circle = mCircles.get(id);
            LatLng oldCenterPos = circle.getCenter();
            // The radius marker shifts by the same offset as the center. Moving the center from
            // (10, 20) to (10.5, 20.2) shifts the radius marker by +0.5 latitude and +0.2
            // longitude.
            double offsetLatitude = newLatitude - oldCenterPos.latitude;
            double offsetLongitude = newLongitude - oldCenterPos.longitude;

            circle.setCenter(newCenterPos);
            Marker radiusMarker = mMarkers.get(circle.getId()).get(1);
            radiusMarker.setPosition(new LatLng(radiusMarker.getPosition().latitude + offsetLatitude, radiusMarker.getPosition().longitude + offsetLongitude));

            Marker centerMarker = mMarkers.get(circle.getId()).get(0);
            centerMarker.setPosition(newCenterPos);
        }
    }

    private void setCircleRadius(String id, double newLatitude, double newLongitude) {
        if (mCircles.containsKey(id)) {
            Circle circle = mCircles.get(id);
            // The new radius is the distance in meters from the center to the new point. A point
            // 0.001 degrees of latitude north gives about 111 m. The point is also stored in the
            // tag.
            circle.setTag(new double[]{newLongitude, newLatitude});

            float[] distance = {0};
            Location.distanceBetween(
                    circle.getCenter().latitude,
                    circle.getCenter().longitude,
                    newLatitude, newLongitude,
                    distance
            );
            circle.setRadius(distance[0]);

            Marker radiusMarker = mMarkers.get(id).get(1);
            radiusMarker.setPosition(new LatLng(newLatitude, newLongitude));
        }
    }

    @Override
    public void setShapeVisibility(String id, boolean visible) {
        // Visibility covers the shape and its vertex markers. An id that is neither a polygon nor
        // a circle only affects markers.
        if (mShapePolygon.containsKey(id))
            mShapePolygon.get(id).setVisible(visible);
        else if (mCircles.containsKey(id))
            mCircles.get(id).setVisible(visible);

        if(mMarkers.containsKey(id)){
            for(Marker marker: mMarkers.get(id))
                marker.setVisible(visible);
        }
    }

    @Override
    public void removeAllMarkers() {
        // Covers shape markers only. Image markers live in mImageMarkers and are removed
        // separately.
        for (List<Marker> markers : mMarkers.values())
            for (Marker marker : markers)
                marker.remove();
        mMarkers.clear();
    }
    @Override
    public void  removeCluster(){
        // Does nothing before onMapReady has created the manager.
        if(mClusterManager!=null)
            mClusterManager.clearItems();
    }

    @Override
    public Polyline newPolyline() {
        // The new blue, round-jointed polyline becomes the one every polyline method uses.
        Polyline polyline = mMap.addPolyline(
                new PolylineOptions()
                        .clickable(false)
                        .color(Color.BLUE)
        );

        polyline.setJointType(JointType.ROUND);
        mPolyline = polyline;
        return polyline;
    }

    @Override
    public String getPolylineId() {
        return mPolyline == null ? null : mPolyline.getId();
    }

    @Override
    public LatLng getCircleCenter(String id) {
        return mCircles.containsKey(id) ? mCircles.get(id).getCenter() : null;
    }

    @Override
    public void deleteLastMarker(String id) {
        if (mMarkers.containsKey(id)) {
            List<Marker> markers = mMarkers.get(id);
            int pos = markers.size() - 1;
            markers.get(pos).remove();
            markers.remove(pos);

            if(markers.size() == 0){
                mMarkers.remove(id);
            }
        }
    }

    @Override
    public Polygon getPolygonFromId(String parentId) {
        return mShapePolygon.get(parentId);
    }

    @Override
    public void changeMarkers(String oldParentId, String newParentId, Object newTag) {
        // No markers under the old id means no change. Moving to TEMP_CIRCLE_ID tags each marker
        // with its own position, and any other id gets newTag.
        List<Marker> list = mMarkers.get(oldParentId);
        if (list == null)
            return;

        for (Marker marker : list) {
            if (newParentId.equals(TEMP_CIRCLE_ID))
                marker.setTag(new double[]{marker.getPosition().longitude, marker.getPosition().latitude});
            else
                marker.setTag(newTag);
        }

        mMarkers.remove(oldParentId);
        mMarkers.put(newParentId, list);
    }

    @Override
    public void removeCircles() {
        // The keys are copied first, because removeShape changes the map being looped over.
        List<String> circles = new ArrayList<>();
        circles.addAll(mCircles.keySet());
        for (String circleId : circles) {
            removeShape(circleId);
            removeMarkers(circleId);
        }
    }

    public void removePolygons() {
        List<String> polygons = new ArrayList<>();
        polygons.addAll(mShapePolygon.keySet());
        for (String polygonId : polygons) {
            removeShape(polygonId);
            removeMarkers(polygonId);
        }
    }

    @Override
    public void changeMarkersToPolyline(String parentId, int backAction, int forwardAction) {
        if (mPolyline == null)
            newPolyline();

        // Every marker is moved to a new list under the polyline id. The old parent keeps an empty
        // list under its key instead of losing the key.
        List<Marker> markers = mMarkers.get(parentId);
        List<Marker> markers2 = new ArrayList<>();
        if (markers == null)
            return;

        for (Iterator<Marker> i = markers.iterator(); i.hasNext(); ) {
            Marker marker = i.next();
            marker.setTag(mPolyline.getId());
            markers2.add(marker);
            i.remove();
        }

        mMarkers.put(mPolyline.getId(), markers2);
        mMarkers.put(parentId, markers);
    }

    @Override
    public void changeMarkersToPolyline(String parentId) {
        if (mPolyline == null)
            newPolyline();

        // Unlike the other overload, this removes the old parent key and reuses the same list
        // object under the polyline id.
        List<Marker> markers = mMarkers.get(parentId);
        if (markers == null)
            return;

        for (Marker marker : markers)
            marker.setTag(mPolyline.getId());

        mMarkers.remove(parentId);
        mMarkers.put(mPolyline.getId(), markers);
    }

    @Override
    public void removeMarkers(String parentId) {
        if (mMarkers.containsKey(parentId)) {
            for (Marker marker : mMarkers.get(parentId)) {
                marker.remove();
            }
            mMarkers.remove(parentId);
        }
    }

    @Override
    public List<double[]> getPolylinePoints() {
        // Without a polyline this returns an empty list, which getCurrentStatusData writes as an
        // empty array.
        return mPolyline != null ?
                MiscUtils.listLatLngToListDoubles(mPolyline.getPoints()) : new ArrayList<>();
    }

    @Override
    public void setLayerVisible(boolean visible, int id) {
        // Acts on the current snapshot only. Unknown ids are ignored.
        if (mLayers.containsKey(mCurrentSnapshot)) {
            TileOverlay overlay = mLayers.get(mCurrentSnapshot).get(id);
            if (overlay != null)
                overlay.setVisible(visible);
        }
    }

    @Override
    public void setLayerSatVisible(boolean visible, int id) {
        if (mLayersSat.containsKey(mCurrentSnapshot)) {
            GroundOverlay overlay = mLayersSat.get(mCurrentSnapshot).get(id);
            if (overlay != null)
                overlay.setVisible(visible);
        }
    }

    @Override
    public void setSnapshotSelectorVisibility(boolean visible){
        if(visible) {
            // Showing the strip sizes it to the collapsed selector height and hides the
            // no-snapshots view. Padding is recomputed in both branches.
            mLayoutSnapshotList.getLayoutParams().height = getSnapshotSelectorHeight();
            mLayoutSnapshotList.setVisibility(View.VISIBLE);
            mLayoutNoSnapshots.setVisibility(View.GONE);
        } else {
            mLayoutSnapshotList.setVisibility(View.GONE);
        }
        setMapPadding();
    }

    @Override
    public void setNoSnapshotsVisibility(boolean visible) {
        if(visible) {
            mLayoutSnapshotList.setVisibility(View.GONE);
            mLayoutNoSnapshots.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoSnapshots.setVisibility(View.GONE);
        }

        // The listener is set on every call, replacing the earlier one. It opens the same calendar
        // screen as the selector.
        mLayoutNoSnapshots.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(getContext(), CalendarFlightsActivity.class);
                intent.putExtra("fieldSelected",mPresenter.getFieldSelect());
                intent.putExtra("arrayLatLon",(Serializable) mPresenter.getArrayLatLong());
                intent.putExtra("isNetworkAvailable",mPresenter.isNetworkAvailable());
                mPresenter.getSnapshots();
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setMapPadding() {
        // Bottom padding keeps map controls above the snapshot views. With the strip at 120 px and
        // the no-snapshots view at 150 px, the padding is 150 px.
        if(mMap == null )
            return;

        int bottomPadding;
        if(mLayoutSnapshotList.getVisibility() == View.VISIBLE)
            bottomPadding = getSnapshotSelectorHeight();
        else
            bottomPadding = 0;

        if(mLayoutNoSnapshots.getVisibility() == View.VISIBLE &&
                mLayoutNoSnapshots.getLayoutParams().height > bottomPadding)
            bottomPadding = mLayoutNoSnapshots.getLayoutParams().height;

        // The clamp keeps the padding at 0 or more.
        if(bottomPadding < 0)
            bottomPadding = 0;
        mMap.setPadding(0, 0, 0, bottomPadding);
    }

    /**
     * Measures the selector at call time and returns its measured height. That height serves as
     * the collapsed strip height and as map padding.
     */
    public int getSnapshotSelectorHeight() {
        mLayoutSnapshotSelector.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return mLayoutSnapshotSelector.getMeasuredHeight();
    }

    @Override
    public void setDrawerVisibility(boolean visible) {
        if (visible)
            mMainActivityMap.showDrawerDeliverables();
        else
            mMainActivityMap.hideDrawerDeliverables();
    }

    @Override
    public void showMessageFieldUpdated() {
        showMessage(R.string.field_updated_successfully);
    }

    @Override
    public void showMessageUpdatingField() {
        showMessage(R.string.updating_field);
    }

    @Override
    public void showCurrentFieldUpdated() {
        showMessage(R.string.current_field_updated);
    }

    @Override
    public void finish() {
        mMainActivityMap.finish();
    }

    @Override
    public void navigateToNewField() {
        mMainActivityMap.navigateToNewField();
    }

    @Override
    public void navigateToFieldDetails(Field field) {
        mMainActivityMap.navigateToFieldDetails(field);
    }

    @Override
    public void navigateToImage(int imageId) {
        mMainActivityMap.navigateToImage(imageId);
    }

    @Override
    public void animationFinishMode(int mode) {
        // Only add mode plays the closing animation, on its delete, points and circle buttons,
        // which share one Animation object. Other modes do nothing.
        switch (mode) {
            case MapFragmentPresenter.MAP_ADD_MODE: {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_close);
                View deleteFab = mMapButtons.findViewById(R.id.fab_delete);
                deleteFab.startAnimation(animation);

                View pointsFab = mMapButtons.findViewById(R.id.fab_points);
                pointsFab.startAnimation(animation);

                View circleFab = mMapButtons.findViewById(R.id.fab_circle);
                circleFab.startAnimation(animation);

                break;

            }
        }
    }

    @Override
    public void deleteHoleFromPolygon(String parentId, int index, boolean removeMarkers) {
        if(mShapePolygon.containsKey(parentId))
            deleteHoleFromPolygon(mShapePolygon.get(parentId), index, removeMarkers);
    }

    private void deleteHoleFromPolygon(Polygon polygon, int index, boolean removeMarkers) {
        List<List<LatLng> > holes = polygon.getHoles();
        // An index past the last hole changes nothing. When removing markers, with 5 outer points
        // and a 4-point hole at index 0, back is 3 and backCount starts at 6, so markers 6, 5 and
        // 4 go. Going from the end keeps the lower indexes valid.
        if(holes.size() > index) {
            if(removeMarkers) {
                int back = polygon.getPoints().size() - 2;
                for (int i = 0; i < index; i++)
                    back += holes.get(i).size() - 1;

                List<Marker> markers = mMarkers.get(polygon.getId());
                if(markers != null && !markers.isEmpty()) {
                    int backCount = back + holes.get(index).size() - 1;
                    while(backCount > back) {
                        markers.get(backCount).remove();
                        markers.remove(backCount);
                        backCount--;
                    }
                }
            }

            holes.remove(index);
            polygon.setHoles(holes);
        }
    }

    @Override
    public void deleteHoleFromPolygon(String ids, List<double[]> coords, boolean removeMarkers) {
        int indexHole = getIndexHole(ids, coords);
        if(indexHole > -1)
            deleteHoleFromPolygon(ids, indexHole, removeMarkers);
    }

    private int getIndexHole(String id, List<double[]> coords) {
        if(mShapePolygon.containsKey(id)) {
            List<List<LatLng> >  holes = mShapePolygon.get(id).getHoles();
            for(int i = 0; i < holes.size(); i++) {
                boolean match = true;
                // Compares only over the shorter of the two lengths, with coords as [longitude,
                // latitude]. An empty coords list therefore matches the first hole. Returns -1
                // when no hole matches or the id is unknown.
                for(int x = 0; x < Math.min(holes.get(i).size(), coords.size()); x++) {
                    LatLng latLng = holes.get(i).get(x);
                    if(!(latLng.latitude == coords.get(x)[1] && latLng.longitude == coords.get(x)[0])) {
                        match = false;
                        break;
                    }
                }
                if (match)
                    return i;
            }
        }

        return -1;
    }

    @Override
    public void moveMarker(BasicMarkerInfo info) {
        // Index -1 means no marker position is known, so nothing moves. For a circle, index 0
        // moves the center and index 1 sets the radius.
        if(info != null && info.getIndex() > -1) {
            if(mPolyline != null && mPolyline.getId().equals(info.getParentId())) {
                LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
                movePolylinePoint(info.getIndex(), latLng);
            } else if(mShapePolygon.containsKey(info.getParentId())) {
                LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
                movePolygonPoint(mShapePolygon.get(info.getParentId()), info.getIndex(), latLng);
            } else if(mCircles.containsKey(info.getParentId())) {
                LatLng latLng = new LatLng(info.getLatitude(), info.getLongitude());
                if(info.getIndex() == 0)
                    moveCircle(info.getParentId(), latLng.latitude, latLng.longitude);
                else if(info.getIndex() == 1)
                    setCircleRadius(info.getParentId(), latLng.latitude, latLng.longitude);
            }
        }
    }

    @Override
    public void addHoleMarkers(String id, int index) {
        if(mShapePolygon.containsKey(id)) {
            Polygon polygon = mShapePolygon.get(id);
            // Markers are inserted after the outer ring and earlier holes. With 5 outer points and
            // index 0, a 4-point hole gets markers at positions 4, 5 and 6. The closing point gets
            // no marker.
            if(polygon.getHoles().size() > index) {
                List<LatLng> hole = polygon.getHoles().get(index);
                int back = polygon.getPoints().size() - 1;
                for(int i = 0; i < index; i++)
                    back += polygon.getHoles().get(i).size() - 1;
                for (int i = 0; i < hole.size() - 1; i++) {
                    LatLng latLng = hole.get(i);
                    createMarker(latLng.latitude, latLng.longitude, back + i, id, id);
                }
            }
        }
    }

    @Override
    public Observable<List<Integer>> getLayerOrderChangedObserver() {
        return mLayersOrderChangedPubSub;
    }

    @Override
    public PublishSubject<List<Deliverable>> getDeliverablesChangedPubSub() {
        return mDeliverablesChangedPubSub;
    }

    @Override
    public Observable<DeliverableLayerModifyObject> getOnLayerChangedObserver() {
        return mLayerChangedPubSub;
    }

    @Override
    public Observable<Integer> getOnMarkerInfoClicked() {
        return mOnMarkerInfoClicked;
    }

    @Override
    public Observable<double[]> getMapTapObservable() {
        return mMapTapPubSub;
    }

    @Override
    public Observable<Void> getMapReadyObservable() {
        return mMapReadyPubSub;
    }

    @Override
    public boolean isMapReady() {
        return mMap != null;
    }

    @Override
    public Observable<Integer> getFabClickedObservable() {
        return mFabClickedPubSub;
    }

    /**
     * Created in onCreate and fed by onLocationChanged.
     */
    private PublishSubject<LocationInfo> mLocationChanged;
    @Override
    public Observable<LocationInfo> getLocationChangedObservable() {
        return mLocationChanged;
    }

    @Override
    public Observable<double[]> getMarkerClickedObservable() {
        return mMarkerClickPubSub;
    }

    @Override
    public Observable<ActionDetails> getMarkerMovedObservable() {
        return mMoveMarkerPubSub;
    }

    @Override
    public Observable<HashMap<String, String> > getNewPolygonIdsObservable() {
        return mNewPolygonIdsPubSub;
    }

    @Override
    public Observable<HashMap<String, String> > getNewCircleIdObservable() {
        return mNewCircleIdPubSub;
    }

    @Override
    public Observable<Integer> getOnButtonsSet() {
        return mOnButtonsSetPubSub;
    }

    @Override
    public Observable<BasicMarkerInfo> getOnMarkerDrag() {
        return mOnMarkerDrag;
    }

    @Override
    public Observable<BasicMarkerInfo> getOnMarkerDragStart() {
        return mOnMarkerDragStart;
    }

    @Override
    public Observable<BasicMarkerInfo> getOnMarkerDragEndPolygon() {
        return mOnMarkerDragEndPolygon;
    }

    @Override
    public Observable<BasicMarkerInfo> getOnMarkerDragEndPolyline() {
        return mOnMarkerDragEndPolyline;
    }

    @Override
    public Observable<BasicMarkerInfo> getOnMarkerDragEndCircle() {
        return mOnMarkerDragEndCircle;
    }

    @Override
    public Observable<BasicMarkerInfo> getOnMarkerDragEndTempCircle() {
        return mOnMarkerDragEndTempCircle;
    }

    @Override
    public Observable<Date> getOnSnapshotSelectedPubSub() {
        return mOnSnapshotSelectedPubSub;
    }

    @Override
    public List<Marker> getListMarkers(String parentId) {
        List<Marker> markers = mMarkers.get(parentId);
        // Returns the live list, or a new empty list that is not stored in mMarkers.
        return markers == null ? new ArrayList<Marker>() : markers;
    }

    @Override
    public void setLocationButtonActivated(boolean enabled) {
        View locationFab = mMapButtons.findViewById(R.id.fab_locate);
        // Does nothing when the current button layout has no locate button, as in the field modes.
        if(locationFab != null)
            locationFab.setEnabled(enabled);
    }

    @Override
    public void showMapTypeAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setCancelable(true);
        // The chosen list position is used directly as the map type constant, and the current type
        // is preselected. The map_types array order must therefore follow GoogleMap's MAP_TYPE
        // values.
        alertDialog.setSingleChoiceItems(getResources().getStringArray(R.array.map_types),
                mMap.getMapType(), (dialogInterface, i) -> {
                    if (mMap != null)
                        mMap.setMapType(i);

                    dialogInterface.dismiss();
                });

        alertDialog.setNegativeButton(getResources().getString(R.string.cancel),
                (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialog.show();
    }

    @Override
    public void takePicture(Field field){
        mMainActivityMap.takePicture(field);
    }

    private void setButtonsGeneralMode() {
        // Each button builder inflates a fresh layout, dropping the old buttons and their
        // listeners, then wires each click to a fixed click value.
        inflateButtonsLayout(R.layout.fabs_map_general_mode);
        mMapButtons.findViewById(R.id.fab_new_field).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_ADD);
        });

        mMapButtons.findViewById(R.id.fab_locate).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_LOCATE);
        });
        mMapButtons.findViewById(R.id.fab_map_type).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_MAP_TYPE);
        });
    }

    private void setButtonsGeneralModeFarmer() {
        inflateButtonsLayout(R.layout.fabs_map_general_mode);
        // The farmer variant hides the new-field button and wires the rest as in general mode.
        mMapButtons.findViewById(R.id.fab_new_field).setVisibility(View.GONE);
        mMapButtons.findViewById(R.id.fab_locate).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_LOCATE);
        });
        mMapButtons.findViewById(R.id.fab_map_type).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_MAP_TYPE);
        });
    }

    private void setButtonsEditMode() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_open);
        inflateButtonsLayout(R.layout.fabs_map_edit_mode);
        // Both buttons animate in and go through the selectable-click logic. Both start without
        // the grey highlight.
        setButtonEvents(R.id.fab_delete, animation, FAB_DELETE_POLYGON);
        setButtonEvents(R.id.fab_undo, animation, FAB_UNDO);

        ((FloatingActionButton) mMapButtons.findViewById(R.id.fab_delete)).getDrawable().clearColorFilter();
        ((FloatingActionButton) mMapButtons.findViewById(R.id.fab_undo)).getDrawable().clearColorFilter();
    }

    private void setButtonsAddMode() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_open);
        inflateButtonsLayout(R.layout.fabs_map_add_mode);
        setButtonEvents(R.id.fab_circle, animation, FAB_ADD_CIRCLE);
        setButtonEvents(R.id.fab_delete, animation, FAB_DELETE_POLYGON);
        setButtonEvents(R.id.fab_points, animation, FAB_ADD_POINTS);
        setButtonEvents(R.id.fab_undo, animation, FAB_UNDO);

        ((FloatingActionButton) mMapButtons.findViewById(R.id.fab_points)).getDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        ((FloatingActionButton) mMapButtons.findViewById(R.id.fab_circle)).getDrawable().clearColorFilter();
        ((FloatingActionButton) mMapButtons.findViewById(R.id.fab_delete)).getDrawable().clearColorFilter();
        ((FloatingActionButton) mMapButtons.findViewById(R.id.fab_undo)).getDrawable().clearColorFilter();
        // Add mode starts with the points button greyed and selected. setButtons had reset the
        // selection just before.
        mSelectedFabId = R.id.fab_points;
    }

    private void setButtonsFieldMode() {
        inflateButtonsLayout(R.layout.fabs_map_field_mode);
        mMapButtons.findViewById(R.id.fab_field_details).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_FIELD_DETAILS);
        });
        mMapButtons.findViewById(R.id.fab_edit_field).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_EDIT);
        });
        mMapButtons.findViewById(R.id.fab_picture).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_PICTURE);
        });
        mMapButtons.findViewById(R.id.fab_image_markers).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_SHOW_IMAGE_MARKERS);
        });
    }

    private void setButtonsFieldModeFarmer() {
        inflateButtonsLayout(R.layout.fabs_map_field_mode);
        mMapButtons.findViewById(R.id.fab_field_details).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_FIELD_DETAILS);
        });
        mMapButtons.findViewById(R.id.fab_edit_field).setVisibility(View.GONE);
        mMapButtons.findViewById(R.id.fab_picture).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_PICTURE);
        });
        mMapButtons.findViewById(R.id.fab_image_markers).setOnClickListener(view -> {
            mFabClickedPubSub.onNext(FAB_SHOW_IMAGE_MARKERS);
        });
    }

    private void setButtons(int newMode) {
        // The selection is reset before building, so add mode's preselection is the only one
        // carried in. Group mode gets the field layout without listeners. Every mode ends by
        // emitting the new mode on the buttons-set stream.
        mSelectedFabId = FAB_NONE;
        switch (newMode) {
            case MapFragmentPresenter.MAP_GENERAL_MODE: {
                setButtonsGeneralMode();
                break;
            }
            case MapFragmentPresenter.MAP_FIELD_MODE: {
                setButtonsFieldMode();
                break;
            }
            case MapFragmentPresenter.MAP_GROUP_MODE: {
                inflateButtonsLayout(R.layout.fabs_map_field_mode);
                break;
            }
            case MapFragmentPresenter.MAP_EDIT_MODE: {
                setButtonsEditMode();
                break;
            }
            case MapFragmentPresenter.MAP_ADD_MODE: {
                setButtonsAddMode();
                break;
            }
            case MapFragmentPresenter.MAP_GENERAL_MODE_FARMER: {
                setButtonsGeneralModeFarmer();
                break;
            }
            case MapFragmentPresenter.MAP_FIELD_MODE_FARMER: {
                setButtonsFieldModeFarmer();
                break;
            }
        }

        mOnButtonsSetPubSub.onNext(newMode);
    }

    private void setButtonEvents(int fab, Animation animation, int clickValue) {
        View view = mMapButtons.findViewById(fab);
        view.startAnimation(animation);
        // The tag is read at click time, and a tag of "1" makes the button selectable.
        view.setOnClickListener(fabView -> {
            selectableFabClicked(
                    fab,
                    clickValue,
                    (view.getTag() != null && Integer.valueOf((String) view.getTag()) == 1)
            );
        });
    }

    private void selectableFabClicked(int fab, int clickValue, boolean selectable) {
        // Trace: with points selected, tapping circle clears the points tint, greys circle,
        // selects it and emits 36. Tapping circle again clears its tint, deselects it and emits
        // FAB_NONE. Non-selectable buttons just emit their value.
        if (selectable) {
            if(mSelectedFabId != FAB_NONE)
                ((FloatingActionButton) mMapButtons.findViewById(mSelectedFabId)).getDrawable().clearColorFilter();

            if (fab != mSelectedFabId)
                ((FloatingActionButton) mMapButtons.findViewById(fab)).getDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            else
                ((FloatingActionButton) mMapButtons.findViewById(fab)).getDrawable().clearColorFilter();

            if (fab != mSelectedFabId)
                mSelectedFabId = fab;
            else {
                mSelectedFabId = FAB_NONE;
                clickValue = FAB_NONE;
            }
        }
        mFabClickedPubSub.onNext(clickValue);
    }

    @Override
    public void changeUndoStatus(boolean canUndo) {
        // Blue with the activated flag when undo is possible, grey without it. Layouts without an
        // undo button are left alone.
        FloatingActionButton undoButton = (FloatingActionButton) mMapButtons.findViewById(R.id.fab_undo);
        if(undoButton != null) {
            undoButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                    canUndo ? R.color.blue_400 : R.color.grey_500)));
            undoButton.setActivated(canUndo);
        }
    }

    private void changeButtons(final int nextMode, boolean animate) {
        if (animate) {
            // Fades out over 200 ms and swaps the buttons when the fade ends, then fades back in.
            // The listener is cleared on the fade-in, so the swap does not run again.
            mMapButtons.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            setButtons(nextMode);
                            mMapButtons.animate()
                                    .alpha(1f)
                                    .setDuration(200)
                                    .setListener(null);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });
        } else
            setButtons(nextMode);
    }

    private void inflateButtonsLayout(int id) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The container holds one button layout at a time.
        mMapButtons.removeAllViews();
        View view = inflater.inflate(id, mMapButtons, false);
        mMapButtons.addView(view);
    }

    @Override
    public void toggleImageMarkers() {
        setImageMarkersVisibility(!isImageMarkersVisible());
    }

    private void setImageMarkersVisibility(boolean visible) {
        // The button icon is the stored state: the place icon means visible and the location-off
        // icon means hidden. Without the button, neither the icon nor the markers change.
        FloatingActionButton imageMarkersButton = (FloatingActionButton) mMapButtons.findViewById(R.id.fab_image_markers);
        if (imageMarkersButton != null) {
            if (visible)
                imageMarkersButton.setImageResource(R.drawable.ic_place_white_24dp);
            else
                imageMarkersButton.setImageResource(R.drawable.ic_location_off_white_24dp);

            if (mImageMarkers != null && !mImageMarkers.isEmpty()) {
                for (Marker marker : mImageMarkers.values())
                    marker.setVisible(visible);
            }
        }
    }

    @Override
    public boolean isImageMarkersVisible() {
        FloatingActionButton imageMarkersButton = (FloatingActionButton) mMapButtons.findViewById(R.id.fab_image_markers);
        if (imageMarkersButton != null) {
            // Compares the button's current drawable with the place icon by constant state. Themed
            // loading is used from API 21.
            Drawable hiddenImage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    getResources().getDrawable(R.drawable.ic_place_white_24dp, getContext().getTheme()) :
                    getResources().getDrawable(R.drawable.ic_place_white_24dp);

            return imageMarkersButton.getDrawable().getConstantState().equals(hiddenImage.getConstantState());
        }

        return false;
    }

    @Override
    public void fadeAllPolygons() {
        for (Polygon polygon : mShapePolygon.values())
            polygon.setFillColor(MiscUtils.adjustColorAlpha(Color.BLACK, 0.5f));
    }

    @Override
    public void removeAllImageMarkers() {
        // Removes every image marker from the map and empties the index.
        for (Marker marker : mImageMarkers.values())
            marker.remove();
        mImageMarkers.clear();
    }

    private void removeAllCurrentLayers() {
        // Removes the current snapshot's tile overlays from the map and empties its entry, keeping
        // the key.
        if (mLayers.get(mCurrentSnapshot) != null) {
            for (TileOverlay tileOverlay : mLayers.get(mCurrentSnapshot).values())
                tileOverlay.remove();

            mLayers.get(mCurrentSnapshot).clear();

        }
    }
    private void removeAllCurrentLayersSat() {
        if (mLayersSat.get(mCurrentSnapshot) != null) {
            for (HashMap<Integer, GroundOverlay> overlays : mLayersSat.values()) {
                for (GroundOverlay groundOverlay : overlays.values())
                    groundOverlay.remove();
            }
            mLayersSat.get(mCurrentSnapshot).clear();
        }
    }

    /*--------------------------- Location Manager Methods ---------------------------*/

    @Override
    public void onLocationChanged(Location location) {
        // Each fix is passed on as latitude, longitude and accuracy.
        mLocationChanged.onNext(new LocationInfo()
                .setLatitude(location.getLatitude())
                .setLongitude(location.getLongitude())
                .setAccuracy(location.getAccuracy()));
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

    @Override
    public void stopLocation() {
        // Unregisters this fragment from every provider it was registered with.
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void startLocation() {
        // Earlier registrations are removed first, so repeated calls do not stack updates. Each
        // enabled provider reports every 1000 ms or 0.5 m. A missing permission shows a message
        // instead.
        mLocationManager.removeUpdates(this);
        try {
            if(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, .5f, this);

            if(mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, .5f, this);
        } catch(SecurityException e) {
            showMessage(R.string.error_no_location_permissions);
        }
    }

    public void setSnapshotDateinSnapshotView(Date date){
        // Hands the chosen snapshot date to the presenter.
        mPresenter.setSnapshots(date);
    }

    @Override
    public void showPolygonswithinBBox(){
        // Returns before the map exists, and skips calls within 2500 ms of the last pass.
        if(mMap == null) return;

        if ((System.currentTimeMillis() - lastBBoxCheckMillis)  > 2500 ) {
            lastBBoxCheckMillis = System.currentTimeMillis();
            LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            // A negative value grows the bounds: -20 adds 10% of the span on each side.
            bounds = reduceBounds(bounds, -20);

            for (Polygon shape : getListPolygons()) {
                // Only each polygon's first vertex decides its visibility.
                if (bounds.contains(shape.getPoints().get(0))) {
                    shape.setVisible(true);
                } else {
                    shape.setVisible(false);
                }
            }
        }
    }

    public LatLngBounds reduceBounds(LatLngBounds bounds, double reduceBy) {

        // With reduceBy -20: reduce is -10, reducey -0.1 and factor 1.1. For latitudes 40 to 41
        // (span 1), the result runs from 39.9 to 41.1, and longitude works the same way. A
        // positive value shrinks the bounds.
        double north=bounds.northeast.latitude;
        double south=bounds.southwest.latitude;
        double dist = north-south;
        double east=bounds.northeast.longitude;
        double west=bounds.southwest.longitude;
        double disty=east-west;

        double reduce=reduceBy/2;
        double reducey=reduce/100;
        double factor=(100-reduce)/100;

        return new LatLngBounds(new LatLng(south+(dist*reducey),west+(disty*reducey)),
                new LatLng(south+(dist*factor),west+(disty*factor)));
    }


    @Override
    public void setPolygonVisible(String id, int idField){

        // Shows the polygon with this id and removes the field's center cluster item, if one was
        // added.
        for (Polygon shape : getListPolygons()) {
            if(shape.getId()!=null){
                if(shape.getId().equals(id)) {
                    shape.setVisible(true);
                }
            }
        }
        if(listMarkerCluster.get(Integer.toString(idField))!=null)
            mClusterManager.removeItem(listMarkerCluster.get(Integer.toString(idField)));
    }
    private LatLng getPolygonCenterPoint(ArrayList<LatLng> polygonPointsList){
        // Returns the center of the points' bounding box rather than the polygon centroid. The
        // bounds builder throws on an empty list.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < polygonPointsList.size(); i++)
        {
            builder.include(polygonPointsList.get(i));
        }
        LatLngBounds bounds = builder.build();
        return bounds.getCenter();
    }

    @Override
    public void onCameraIdle() {
        // Calls each registered listener in registration order.
        for(OnCameraIdleListener listener : mListeners) {
            listener.onCameraIdle();
        }

    }
}
