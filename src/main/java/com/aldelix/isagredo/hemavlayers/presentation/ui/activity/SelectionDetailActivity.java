/*
 * Fills text views from a Field, draws its parcels on a MapView and reports user actions through
 * PublishSubjects: navigate, edit, back, and map or map-button taps. Map readiness is signalled by
 * completing mMapReadyPubSub, and setShape is skipped until that point. Drawn polygons are kept in
 * mPolygons, so each setShape call replaces the previous drawing. finishResult packs the field id
 * and flag into a map for the base class to return to the caller.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.TextView;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.MiscUtils;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.SelectionDetailActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.SelectionDetailActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.SelectionDetailActivityView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the information of one field and its parcels on a small map. Back returns whether the
 * field was edited, and the map (or its button) selects the field on the main map.
 */
public class SelectionDetailActivity extends BaseActivity<SelectionDetailActivityPresenter>
        implements SelectionDetailActivityView, OnMapReadyCallback {

    /**
     * Extra key of the Serializable Field read by getIntentData.
     */
    public static final String INTENT_FIELD = "INTENT_FIELD";
    /**
     * Request code this screen is started with (Navigator.navigateToSelectionDetail).
     */
    public static final int ACTIVITY_CODE = 4;

    private MapView mMapView;
    private GoogleMap mGoogleMap;
    /**
     * Polygons currently drawn, kept so the next setShape can remove them.
     */
    private List<Polygon> mPolygons = new ArrayList<>();
    private TextView mTextName;
    private TextView mTextType;
    private TextView mTextCustomer;
    private TextView mTextPlantationYear;
    private TextView mTextSurface;
    private TextView mTextComment;
    private Button mButtonMap;

    private PublishSubject<Object> mNavigateClickedPubSub = PublishSubject.create();
    private PublishSubject<Object> mBackClickedPubSub = PublishSubject.create();
    private PublishSubject<Object> mEditClickedPubSub = PublishSubject.create();
    /**
     * Both the map button and any tap on the map emit true here.
     */
    private PublishSubject<Boolean> mMapClickedPubSub = PublishSubject.create();
    /**
     * Completes, without items, once the map is ready.
     */
    private PublishSubject<Void> mMapReadyPubSub = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selection_detail);
        mMapView = (MapView) findViewById(R.id.map_detail);
        mTextName = (TextView) findViewById(R.id.txt_field_name);
        mTextType = (TextView) findViewById(R.id.txt_field_type);
        mTextCustomer = (TextView) findViewById(R.id.txt_field_customer);
        mTextPlantationYear = (TextView) findViewById(R.id.txt_field_plantation_year);
        mTextSurface = (TextView) findViewById(R.id.txt_field_surface);
        mTextComment = (TextView) findViewById(R.id.txt_field_comment);
        mButtonMap = (Button) findViewById(R.id.btn_map);
        mButtonMap.setOnClickListener(v -> mMapClickedPubSub.onNext(true));
        findViewById(R.id.btn_navigate).setOnClickListener(v -> mNavigateClickedPubSub.onNext(true));
        findViewById(R.id.btn_edit).setOnClickListener(v -> mEditClickedPubSub.onNext(true));

        // Views and click subjects exist before super.onCreate, so anything the base class runs
        // during it can reach them.
        super.onCreate(savedInstanceState);
        initializeToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.detail_title);

        // MapView needs onCreate forwarded before getMapAsync; resume, destroy and low-memory
        // events are forwarded below.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builder) {
        ((SelectionDetailActivityComponent.Builder) builder.getActivityComponentBuilder(SelectionDetailActivity.class))
                .navigationModule(new NavigationModule(this))
                .activityModule(new SelectionDetailActivityComponent.SelectionDetailActivityModule(this))
                .build().injectMembers(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setOnMapClickListener(point -> mMapClickedPubSub.onNext(true));
        // Completes without items; observers subscribing later still receive the completion.
        mMapReadyPubSub.onComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Back and the toolbar's up arrow go through the presenter, which returns the edited field id.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays open unless whoever observes this
        // stream closes it.
        mBackClickedPubSub.onNext(true);
    }



    @Override
    public void printFieldInformation(Field field) {
        // A null field leaves the current texts untouched.
        if (field == null) {
            return;
        }
        mTextName.setText(field.getName());
        // A missing type or customer is formatted as an empty name instead of failing.
        mTextType.setText(getString(R.string.detail_type, field.getFieldType() != null ? field.getFieldType().getName() : ""));
        mTextCustomer.setText(getString(R.string.detail_customer, field.getCustomer() != null ? field.getCustomer().getName() : ""));
        mTextPlantationYear.setText(getString(R.string.detail_plantation_year,
                field.getPlantationYear() != null ? field.getPlantationYear() : ""));
        // The surface value goes straight into the format string.
        mTextSurface.setText(getString(R.string.detail_surface, field.getSurface()));
        mTextComment.setText(field.getComment() != null ? field.getComment() : "");
    }

    @Override
    public Field getIntentData() {
        // Null when the intent has no extra under INTENT_FIELD.
        return (Field) getIntent().getSerializableExtra(INTENT_FIELD);
    }

    /**
     * Each polygon is its outer ring followed by its holes, every point as [lon, lat]. The shapes
     * drawn before are removed first and the camera is fitted to the outer rings.
     */
    @Override
    public void setShape(List<List<List<double[]>>> shape) {
        // Shapes given before the map is ready are dropped, not queued.
        if (mGoogleMap == null) {
            return;
        }
        // Old polygons are removed before the null check, so a null or empty shape clears the map.
        for (Polygon polygon : mPolygons) {
            polygon.remove();
        }
        mPolygons.clear();
        if (shape == null || shape.isEmpty()) {
            return;
        }

        int color = ContextCompat.getColor(this, R.color.teal_a400);
        List<LatLng> outerPoints = new ArrayList<>();
        for (List<List<double[]>> rings : shape) {
            // An empty polygon is skipped because it has no outer ring.
            if (rings.isEmpty()) {
                continue;
            }
            List<LatLng> outer = MiscUtils.listDoubleToListLatLng(rings.get(0));
            outerPoints.addAll(outer);
            PolygonOptions options = new PolygonOptions().addAll(outer)
                    .strokeColor(color)
                    .strokeWidth(4)
                    .fillColor(MiscUtils.adjustColorAlpha(color, 0.4f));
            // Rings from index 1 on are holes.
            for (int i = 1; i < rings.size(); i++) {
                options.addHole(MiscUtils.listDoubleToListLatLng(rings.get(i)));
            }
            // The returned Polygon is kept so the next call can remove it.
            mPolygons.add(mGoogleMap.addPolygon(options));
        }

        LatLngBounds bounds = MiscUtils.getBounds(outerPoints);
        // Without bounds the camera is left unchanged; otherwise it fits the outer rings with 40
        // px padding.
        if (bounds != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 40));
        }
    }

    /**
     * Returns the centre of the outer rings as [lon, lat], the order Navigator.navigateToMaps
     * reads.
     */
    @Override
    public double[] getCenter(List<List<List<double[]>>> shape) {
        // Needs no map, so it also works before onMapReady.
        List<double[]> points = new ArrayList<>();
        for (List<List<double[]>> rings : shape) {
            if (!rings.isEmpty()) {
                points.addAll(rings.get(0));
            }
        }
        // The bounding-box centre, not the area centroid: points spanning lon 4.0–4.2 and lat
        // 52.0–52.4 give [4.1, 52.2].
        LatLng center = MiscUtils.getBoundsFromDoubles(points).getCenter();
        return new double[]{center.longitude, center.latitude};
    }

    @Override
    public void setButtonText(Boolean hasParcels) {
        // True labels the button for showing the field on the map; false labels it for drawing
        // one.
        mButtonMap.setText(hasParcels ? R.string.detail_show_on_map : R.string.detail_draw_on_map);
    }

    @Override
    public Observable<Object> getOnNavigateButtonClicked() {
        return mNavigateClickedPubSub;
    }

    @Override
    public Observable<Object> getOnBackButtonClicked() {
        return mBackClickedPubSub;
    }

    @Override
    public Observable<Object> getOnEditButtonClicked() {
        return mEditClickedPubSub;
    }

    /**
     * Returns the field id as INTENT_SELECTED_FIELD, the key the callers read, with the flag under
     * INTENT_SELECT_PARENT_FIELD.
     */
    @Override
    public void finishResult(String id, boolean selectParentField) {
        HashMap<String, Object> data = new HashMap<>();
        // The String id is parsed, so a non-numeric id throws NumberFormatException.
        data.put("INTENT_SELECTED_FIELD", Integer.valueOf(id));
        data.put("INTENT_SELECT_PARENT_FIELD", selectParentField);
        // Hands the map to the base class's finishResult overload, which builds the actual result.
        finishResult(data);
    }

    @Override
    public Observable<Void> getMapReadyPubSub() {
        return mMapReadyPubSub;
    }

    @Override
    public Observable<Boolean> getOnMapClicked() {
        return mMapClickedPubSub;
    }
}
