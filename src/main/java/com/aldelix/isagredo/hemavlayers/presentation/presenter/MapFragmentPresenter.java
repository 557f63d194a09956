/*
 * Drives the map screen by turning view events (taps, marker clicks and drags, button presses,
 * location fixes, layer and snapshot changes) into calls back on the view. A mode (general, field,
 * add, edit) and an action (draw points, draw circle, delete) decide what each tap does: drawing
 * builds a polyline that closes into a new polygon or a hole, a two-tap circle becomes a polygon,
 * and deletes only hide shapes until the edit is saved. Each edit is pushed as an ActionDetails
 * onto an undo stack, and the shape ids inside it are rewritten whenever the view renames or
 * converts a shape. Saving sends the field's remaining shapes through SaveField, while cancelling
 * restores what was hidden and removes what was added. Network work is handed to a helper
 * presenter that answers through the interface callbacks at the end, and editing state survives
 * recreation through the Bundle plus the stored-state use cases.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.internal.LinkedTreeMap;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldParcel;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetUserFields;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.SaveField;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.GetPreviousState;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Status.StoreCurrentState;
import com.aldelix.isagredo.hemavlayers.presentation.Interfaces.MapFragmentInterface;
import com.aldelix.isagredo.hemavlayers.presentation.Models.TypesDeliverablesModel;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.CurrentLocal;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableLayerModifyObject;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.PolygonProperties;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.FragmentPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.MiscUtils;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.OfflineTileProvider;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.TileProviderFactory;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.model.ActionDetails;
import com.aldelix.isagredo.hemavlayers.presentation.model.BasicMarkerInfo;
import com.aldelix.isagredo.hemavlayers.presentation.ui.fragment.MapFragment;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.MapFragmentView;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Date;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.inject.Inject;

@PerActivity
public class MapFragmentPresenter extends FragmentPresenter<MapFragmentView>
        implements MapFragmentInterface {

    /**
     * Action values live in mCurrentAction and also serve as ActionDetails action types.
     * undoLastChange switches on ACTION_DRAW_POINTS, ACTION_DELETE and ACTION_MOVE alongside
     * ActionDetails' own action constants, so all of these values must stay distinct or that
     * switch no longer compiles. ACTION_MOVE is recorded when a hole is deleted, and undoing it
     * puts the hole back.
     */
    public static final int ACTION_NONE = -1;
    public static final int ACTION_DRAW_POINTS = 16;
    public static final int ACTION_DRAW_CIRCLE = 17;
    public static final int ACTION_DELETE = 18;
    public static final int ACTION_MOVE = 19;
    /**
     * Mode values are saved in the Bundle as plain ints and passed to the view's setMode. The two
     * farmer modes are only compared against in onActivityCreated, where they are grouped with the
     * general mode.
     */
    public static final int MAP_GENERAL_MODE = 0;
    public static final int MAP_FIELD_MODE = 1;
    public static final int MAP_GROUP_MODE = 2;
    public static final int MAP_EDIT_MODE = 3;
    public static final int MAP_ADD_MODE = 4;
    public static final int MAP_GENERAL_MODE_FARMER = 5;
    public static final int MAP_FIELD_MODE_FARMER = 6;

    /**
     * Keys matched by onFragmentInteraction. The data object that goes with each key is cast
     * there: an Integer field id for selectField, a Field for newField and refreshField, a
     * FieldImage for addImage and refreshImage, a String button tag for actionModeSelected, and
     * nothing for load, backPressed or refreshDeliverables.
     */
    public static final String INTERACTION_ADD_IMAGE = "addImage";
    public static final String INTERACTION_NEW_FIELD = "newField";
    public static final String INTERACTION_BACK_PRESSED = "backPressed";
    public static final String INTERACTION_ACTION_MODE_CLICKED = "actionModeSelected";
    public static final String INTERACTION_SELECT_FIELD = "selectField";
    public static final String INTERACTION_LOAD = "load";
    public static final String INTERACTION_REFRESH_IMAGE = "refreshImage";
    public static final String INTERACTION_REFRESH_FIELD = "refreshField";
    public static final String INTERACTION_REFRESH_DELIVERABLES = "refreshDeliverables";

    /**
     * Helper built with this presenter. Deliverable types, satellite downloads and satellite tiles
     * are requested through it, and its results arrive through the MapFragmentInterface callbacks
     * at the end of this class.
     */
    MapFragmentPresenterKotlin presenter = new MapFragmentPresenterKotlin(this);
    private int mCurrentMode = MAP_GENERAL_MODE;
    /**
     * Mode to return to when the current one is cancelled. It is set on entering edit or add mode
     * and swapped with the current mode in cancelCurrentMode.
     */
    private int mPreviousMode;
    /**
     * Vertices and holes of each selected polygon, captured in startEdit and keyed by polygon id.
     * The map is rekeyed when the view reports new ids, and it is persisted through
     * StoreCurrentState instead of the Bundle.
     */
    private HashMap<String, PolygonProperties> mPreviousPolygonPoints = new HashMap<>();
    /**
     * Holes added during the current session, keyed by the id of the polygon that holds them.
     * cancelCurrentMode uses this map to take the holes off again in add mode.
     */
    private HashMap<String, List<List<double[]>>> mNewHoles = new HashMap<>();
    private int mCurrentAction;
    /**
     * Ids of the polygons that belong to the selected field. Only these, together with shapes
     * created in this session, may be deleted.
     */
    private List<String> mSelectedPolygons = new ArrayList<>();
    /**
     * Polygons deleted in this session. They are only hidden until saveEdit succeeds, and both hit
     * tests and the saved field skip them.
     */
    private List<String> mPolygonsToRemove = new ArrayList<>();
    /**
     * Undo history. Entries keep shape ids that are rewritten in place whenever a shape changes id
     * or type, so undo always refers to the shape as it exists now.
     */
    private Stack<ActionDetails> mStackChanges = new Stack<>();
    /**
     * Polygons and circles created in this session. They may be deleted, and cancelling add mode
     * removes them.
     */
    private List<String> mListNewPolygons = new ArrayList<>();
    /**
     * Layers that became visible before the map was ready. observeOnMapReady adds them once the
     * map reports completion.
     */
    private List<DeliverableLayerModifyObject> mLayersToAdd = new ArrayList<>();
    private KProgressHUD hud = null;
    private CurrentLocal currentLocal = new CurrentLocal();
    /**
     * Date of the snapshot shown now. It is saved for recreation and used to look up the snapshot
     * whose layers are being changed.
     */
    private Date mCurrentSnapshot;
    private Snapshot mSelectedSnapshot;
    /**
     * True from subscription until completion of the fields request. It is saved so that a screen
     * recreated mid-load fetches the fields again.
     */
    private boolean mFieldsLoading = false;
    /**
     * Position where the current marker drag began, stored as {longitude, latitude} like every
     * other point array here.
     */
    private double[] mMarkerStartPosition = new double[2];
    private Field mSelectedField;
    private boolean mSavedInstance = false;
    /**
     * Obtained from the view in onActivityCreated. setSnapshots pushes the chosen snapshot's
     * deliverables into it.
     */
    private PublishSubject<List<Deliverable>> mDeliverablesChanged;
    /**
     * Id of the circle being drawn. While this is non-empty, the next tap converts the circle into
     * a polygon instead of placing another marker.
     */
    private String mSelectedCircleId;
    private GetUserFields mGetUserFields;
    private GetPreviousState mGetLoadPreviousState;
    private StoreCurrentState mGetStoreCurrentState;
    private GetFieldById mGetField;
    private SaveField mSaveField;
    private AuthManager mAuthManager;
    private NetworkManager mNetworkManager;
    /**
     * Set in onActivityCreated and replaced by the context handed to every fragment interaction.
     * Dialogs, preferences and local storage all use it.
     */
    private Context mContext;

    /**
     * Injected constructor that only stores collaborators. Subscriptions start in onCreate, and
     * the view-dependent setup happens in onActivityCreated.
     */
    @Inject
    public MapFragmentPresenter(MapFragmentView mapFragmentView, AuthManager authManager,
            NetworkManager networkManager, GetUserFields getUserFields,
            StoreCurrentState getStoreCurrentState, GetFieldById getField,
            GetPreviousState getPreviousState, SaveField saveField) {
        super(mapFragmentView);
        mGetUserFields = getUserFields;
        mGetLoadPreviousState = getPreviousState;
        mGetStoreCurrentState = getStoreCurrentState;
        mGetField = getField;
        mSaveField = saveField;
        mAuthManager = authManager;
        mNetworkManager = networkManager;
    }

    /**
     * Removes every shape drawn for the field and then draws it again from the given data. This
     * keeps a refreshed field from appearing twice on the map.
     */
    private void updateFieldData(Field field) {
        List<String> polygons = mView.getFieldPolygons(field.getId());
        for (String polygon : polygons) {
            mView.removeShape(polygon);
        }
        setFieldData(field);
    }

    /**
     * Draws one polygon per parcel, each with its holes and tagged with the field id, and collects
     * every outer point. The centre marker is skipped when no parcel has coordinates, because an
     * empty bounds builder cannot be built.
     */
    private void setFieldData(Field field) {
        List<double[]> coordinates = new ArrayList<>();
        for (FieldParcel fieldParcel : field.getParcels()) {
            mView.addPolygon(fieldParcel.getCoordinates(), fieldParcel.getHoles(),
                    field.getId());
            coordinates.addAll(fieldParcel.getCoordinates());
        }
        if (coordinates.size() > 0) {
            mView.addMarkerCenterField(getFieldCenterPoint((ArrayList) MiscUtils
                            .listDoubleToListLatLng(coordinates)),
                    field.getId());
        }
    }

    /**
     * Centre of the bounding box, not the area centroid. Example: LatLng points (0,0), (0,2) and
     * (4,0) give bounds from latitude 0 to 4 and longitude 0 to 2, so the centre is (2,1).
     * LatLngBounds.Builder.build throws on an empty builder, so callers must pass at least one
     * point.
     */
    private LatLng getFieldCenterPoint(ArrayList<LatLng> coordinates) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < coordinates.size(); i++) {
            builder.include(coordinates.get(i));
        }
        LatLngBounds bounds = builder.build();

        return bounds.getCenter();
    }

    /**
     * Redraws the field's parcels in the selected style. The ids the view returns replace the
     * selection list, so later hit tests and deletes use the new shapes.
     */
    private void setSelectedFieldData(Field field) {
        mSelectedPolygons.clear();
        for (FieldParcel fieldParcel : field.getParcels()) {
            mSelectedPolygons.add(
                    mView.addSelectedPolygon(fieldParcel.getCoordinates(), fieldParcel.getHoles(),
                            field.getId()));
        }
    }

    /**
     * When online, types are fetched with the user's API key. Otherwise the helper falls back to
     * its local copy.
     */
    private void loadDeliverablesTypes(Context context) {
        boolean isOnline = mNetworkManager.isNetworkAvailable();
        if (isOnline) {
            String apiKey = mAuthManager.getApiKey();
            presenter.getDeliverablesTypes(apiKey, context);
        } else {
            presenter.setLocalDeliverablesTypes(context);
        }
    }

    /**
     * Resets to general mode, which also clears any selection and edit state, then empties the map
     * and fetches all of the user's fields. Each field is drawn, and the camera fits all polygons
     * when there are any. A failed fetch shows an error and logs the user out.
     */
    private void loadField() {
        mView.setDefaultTitle();
        mCurrentMode = MAP_GENERAL_MODE;
        setMode();

        mView.removeCluster();
        mView.clearMap();
        mDisposables.add(mGetUserFields.execute(null)
                .doOnSubscribe(disposable -> {
                    mFieldsLoading = true;
                    mView.showFetchingData();
                })
                .doOnComplete(() -> {
                    mFieldsLoading = false;
                    mView.hideLoading();
                })
                .subscribe(fields -> {
                            for (Field field : fields) {
                                setFieldData(field);
                            }
                            if (!mView.getListPolygons().isEmpty()) {
                                mView.animateCamera(
                                        MiscUtils.getPolygonsBounds(mView.getListPolygons()));
                            }
                        }, error -> {
                            mView.showMessageUnexpectedError();
                            mView.logout();
                        }

                ));
    }

    /* Lifecyle */

    @Override
    public void onCreate(Bundle savedState) {
        // Every view stream is subscribed into mDisposables, so the base presenter can dispose
        // them together.
        super.onCreate(savedState);
        mDisposables.add(observeOnMapReady());
        mDisposables.add(observeTapMap());
        mDisposables.add(ObserveFabClicked());
        mDisposables.add(observeMarkerClicked());
        mDisposables.add(ObserveMarkerMoved());
        mDisposables.add(observeOnNewPolygonIds());
        mDisposables.add(observeOnButtonsSet());
        mDisposables.add(ObserveMarkerDrag());
        mDisposables.add(ObserveMarkerDragStart());
        mDisposables.add(ObserveMarkerDragEndPolygon());
        mDisposables.add(ObserveMarkerDragEndPolyline());
        mDisposables.add(ObserveMarkerDragEndCircle());
        mDisposables.add(ObserveMarkerDragEndTempCircle());
        mDisposables.add(ObserveOnNewCircleId());
        mDisposables.add(ObserveMarkerInfoClicked());
        mDisposables.add(observeLocationChanged());

        // Fields saved in the Bundle are restored here, before onActivityCreated reads
        // mCurrentMode and mSelectedField.
        mSavedInstance = savedState != null;
        if (mSavedInstance) {
            loadPreviousStateData(savedState);
        }
    }

    /** Location updates run while the map is in front; onPause stops them. */
    @Override
    public void onResume() {
        super.onResume();
        mView.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mView.stopLocation();
    }

    /**
     * Reads back every key written by onSaveInstanceState. The two edit maps and the view's own
     * state are requested asynchronously from GetPreviousState, using the class names under which
     * they were stored.
     */
    private void loadPreviousStateData(Bundle savedState) {
        mCurrentMode = savedState.getInt("currentMode");
        mPreviousMode = savedState.getInt("previousMode");
        mCurrentAction = savedState.getInt("currentAction");
        mSelectedField = (Field) savedState.getSerializable("selectedField");
        mMarkerStartPosition = savedState.getDoubleArray("markerStartPosition");
        mSelectedPolygons = savedState.getStringArrayList("selectedPolygons");
        mPolygonsToRemove = savedState.getStringArrayList("polygonsToRemove");
        // The stack comes back either as a Stack or, if the Bundle hands back another list type,
        // through the ClassCastException path, which copies the list into a new Stack in the same
        // order so the last entry is still undone first.
        if (savedState.containsKey("stackChanges")) {
            try {
                mStackChanges =
                        (Stack<ActionDetails>) savedState.getSerializable("stackChanges");
            } catch (ClassCastException e) {
                List<ActionDetails> changes =
                        (List<ActionDetails>) savedState.getSerializable("stackChanges");
                mStackChanges = new Stack<>();
                mStackChanges.addAll(changes);
            }
        }
        mListNewPolygons = savedState.getStringArrayList("listNewPolygons");
        mSelectedCircleId = savedState.getString("selectedCircle");
        mDisposables.add(mGetLoadPreviousState.execute(
                GetPreviousState.Params.params(this.getClass().getName()))
                .subscribe(data -> {
                    // A missing key clears the current map, so values from an earlier edit cannot
                    // leak into the restored one.
                    if (data.containsKey("previousPoints")) {
                        mPreviousPolygonPoints = (HashMap<String, PolygonProperties>) data.get("previousPoints");
                    } else {
                        mPreviousPolygonPoints.clear();
                    }
                    if (data.containsKey("newHoles")) {
                        mNewHoles = (HashMap<String, List<List<double[]>>>) data.get("newHoles");
                    } else {
                        mNewHoles.clear();
                    }
                }, error -> mView.showMessageUnexpectedError()));

        // Keyed by the view's class name, matching the first StoreCurrentState call in
        // onSaveInstanceState.
        mDisposables.add(mGetLoadPreviousState.execute(
                GetPreviousState.Params.params(mView.getClass().getName()))
                .doOnSubscribe(disposable -> mView.showLoading())
                .doOnComplete(() -> mView.hideLoading())
                .subscribe(data -> mView.restorePreviousState(data),
                        error -> mView.showMessageUnexpectedError()));
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // A restored screen handles its selected button before any interaction brings a context.
        mContext = mView.getFragment().getContext();
        // This must be assigned before any setSnapshots call, because that method emits through
        // it.
        mDeliverablesChanged = mView.getDeliverablesChangedPubSub();
        mDisposables.add(observeOnLayerOrderChanged());
        mDisposables.add(observeOnLayerChanged());
        mView.setLocationButtonActivated(false);

        mDisposables.add(observeSnapshotChanged());
        // Animation is only used on a fresh start, so a restored screen jumps straight to its
        // mode.
        setMode(savedState == null);

        if (savedState != null) {
            // The key is spelled the same way when saving, and the two spellings must match.
            mView.setSelectedFabId(savedState.getInt("slectedFabId"));
            // Snapshot selection is only restored outside the general modes. A saved date that is
            // null still makes containsKey true, and setSnapshotSelector then falls back to the
            // last date of the field.
            if (mCurrentMode != MAP_GENERAL_MODE && mCurrentMode
                    != MAP_GENERAL_MODE_FARMER) {
                if (savedState.containsKey("currentSnapshot")) {
                    setSnapshotSelector((Date) savedState.getSerializable("currentSnapshot"));
                } else {
                    setSnapshotSelector();
                }
            }
            if (savedState.containsKey("fieldsLoading") && savedState
                    .getBoolean("fieldsLoading")) {
                loadField();
            }
            // Field mode always has a selected field, restored above from the Bundle.
            if (mCurrentMode == MAP_FIELD_MODE) {
                mView.setTitle(mSelectedField.getName());
            }
        }
    }

    /* Observers */

    private Disposable observeOnButtonsSet() {
        // The view reports which mode's buttons it has just shown. In add and edit mode the undo
        // button is enabled exactly when there is history to undo.
        return mView.getOnButtonsSet()
                .subscribe(mode -> {
                            if (mode == MAP_ADD_MODE
                                    || mode == MAP_EDIT_MODE) {
                                mView.changeUndoStatus(
                                        mStackChanges != null && !mStackChanges.isEmpty());
                            }
                        }
                );
    }

    /**
     * The view reports old-to-new shape id pairs. Every structure that stores ids is rewritten so
     * that undo, delete and cancel still find the shapes. Example: for {p1: p7}, the
     * previous-points entry moves from p1 to p7, and a removal list [p1, p3] becomes [p7, p3].
     */
    private Disposable observeOnNewPolygonIds() {
        return mView.getNewPolygonIdsObservable().subscribe(
                newIds -> {
                    for (Map.Entry<String, String> idPair : newIds.entrySet()) {
                        //Map old markers id to the new ones
                        PolygonProperties properties = mPreviousPolygonPoints
                                .get(idPair.getKey());
                        mPreviousPolygonPoints.remove(idPair.getKey());
                        mPreviousPolygonPoints.put(idPair.getValue(), properties);
                    }

                    modifyActionItemId(newIds);
                    replaceOldIdsFromList(newIds, mListNewPolygons);
                    replaceOldIdsFromList(newIds, mPolygonsToRemove);
                    replaceOldIdsFromList(newIds, mSelectedPolygons);
                });
    }

    /**
     * Any fix turns the location button on and moves the position marker, drawn with the fix's
     * accuracy.
     */
    private Disposable observeLocationChanged() {
        return mView.getLocationChangedObservable()
                .subscribe(
                        location -> {
                            mView.setLocationButtonActivated(true);
                            mView.setCurrentLocationMarker(location.getLatitude(),
                                    location.getLongitude(), location.getAccuracy());
                        });
    }

    /**
     * Rewrites both the item id and the previous item id of matching actions, so a
     * circle-to-polygon entry keeps pointing at both shapes. With no scheduler given, the loop
     * runs synchronously before this method returns.
     */
    private void modifyActionItemId(HashMap<String, String> newIds) {
        Observable.fromIterable(mStackChanges)
                .filter(action -> newIds.containsKey(action.getItemId()) || newIds
                        .containsKey(action.getPreviousItemId()))
                .subscribe(action -> {
                    // Modify the changes stack ids processing any
                    // new marker id involved.
                    if (newIds.containsKey(action.getItemId())) {
                        action.setItemId(newIds.get(action.getItemId()));
                    }
                    if (newIds.containsKey(action.getPreviousItemId())) {
                        action.setPreviousItemId(newIds.get(action.getPreviousItemId()));
                    }
                });
    }

    /**
     * Circle ids are also rewritten in the undo stack. The circle being drawn follows its new id,
     * so the next tap still converts it.
     */
    private Disposable ObserveOnNewCircleId() {
        return mView.getNewCircleIdObservable().subscribe(
                newIds -> {
                    modifyActionItemId(newIds);
                    // update the current circle id for the new one.
                    if (newIds.containsKey(mSelectedCircleId)) {
                        mSelectedCircleId = newIds.get(mSelectedCircleId);
                    }
                });
    }

    /**
     * Ids are replaced in place, so positions in the list stay the same. Example: with {a: b}, the
     * list [x, a, y] becomes [x, b, y].
     */
    private void replaceOldIdsFromList(HashMap<String, String> newIds, List<String> list) {
        // Replace all the old ids for the new ones from the list given.
        Observable.range(0, list.size())
                .filter(index -> newIds.containsKey(list.get(index)))
                .subscribe(index -> {
                    String newId = newIds.get(list.get(index));
                    // The int cast selects List.remove(int index). Without it, the boxed Integer
                    // would call remove(Object) and remove nothing.
                    list.remove((int) index);
                    list.add((int) index, newId);
                });
    }

    /**
     * Scalars and id lists go into the Bundle. putStringArrayList needs an ArrayList, hence the
     * copies. The two edit maps are stored through StoreCurrentState under this class's name, and
     * the view's status data under the view's class name. Their results are ignored, and only
     * failures show an error.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            LinkedTreeMap<String, Serializable> savingMap = new LinkedTreeMap<>();
            // Written only while a load is running. The restore code checks for the key before
            // reading it.
            if (mFieldsLoading) {
                outState.putBoolean("fieldsLoading", true);
            }
            outState.putSerializable("currentSnapshot", mCurrentSnapshot);
            outState.putInt("currentMode", mCurrentMode);
            outState.putInt("previousMode", mPreviousMode);
            outState.putInt("currentAction", mCurrentAction);
            outState.putSerializable("selectedField", mSelectedField);
            outState.putDoubleArray("markerStartPosition", mMarkerStartPosition);
            outState.putInt("slectedFabId", mView.getSelectedFabId());
            outState.putStringArrayList("selectedPolygons",
                    new ArrayList<>(mSelectedPolygons));
            outState.putStringArrayList("polygonsToRemove",
                    new ArrayList<>(mPolygonsToRemove));
            outState.putStringArrayList("listNewPolygons",
                    new ArrayList<>(mListNewPolygons));
            if (mStackChanges != null) {
                outState.putSerializable("stackChanges", mStackChanges);
            }
            if (mSelectedCircleId != null) {
                outState.putString("selectedCircle", mSelectedCircleId);
            }
            savingMap.put("previousPoints", mPreviousPolygonPoints);
            savingMap.put("newHoles", mNewHoles);

            mGetStoreCurrentState.execute(
                    StoreCurrentState.Params
                            .params(mView.getClass().getName(), mView.getCurrentStatusData()))
                    .subscribe(data -> {
                    }, error -> mView.showMessageUnexpectedError());

            mGetStoreCurrentState
                    .execute(StoreCurrentState.Params
                            .params(this.getClass().getName(), savingMap))
                    .subscribe(data -> {
                    }, error -> mView.showMessageUnexpectedError());
        }
    }

    private Disposable observeTapMap() {
        return mView.getMapTapObservable().subscribe(
                point -> {
                    // Tap points arrive as {longitude, latitude}, so the indexes are swapped into
                    // the (latitude, longitude) order that processMapTap expects.
                    processMapTap(point[1], point[0]);
                });
    }

    /**
     * Closes the polygon being drawn when, in add mode with draw points, the marker of its first
     * point is tapped and at least three points exist. The closing action is first recorded
     * against the polyline id, and finishPolyline then rekeys it along with every other action of
     * that polyline.
     */
    private Disposable observeMarkerClicked() {
        return mView.getMarkerClickedObservable().subscribe(
                point -> {
                    double latitude = point[1], longitude = point[0];
                    // Check if the current click is finishing the current polygon drawn.
                    if (mCurrentMode == MAP_ADD_MODE
                            && mCurrentAction == ACTION_DRAW_POINTS) {
                        List<double[]> polylinePoints = mView.getPolylinePoints();
                        if (polylinePoints != null && polylinePoints.size() > 2) {
                            double[] latLong = polylinePoints.get(0);
                            if (latLong[1] == latitude && latLong[0] == longitude) {
                                ActionDetails actionDetails = new ActionDetails();
                                actionDetails.setNewPosition(latLong[1], latLong[0])
                                        .setItemId(mView.getPolylineId())
                                        .setItemType(ActionDetails.ITEM_TYPE_POLYLINE)
                                        .setActionType(ACTION_DRAW_POINTS);
                                addChange(actionDetails);
                                finishPolyline(mView.getPolylinePoints(),
                                        mSelectedField.getId());
                            }
                        }
                    }
                });
    }

    /**
     * The hole check runs first with addNewHole true and keepMarkers false. A polyline that lies
     * wholly inside one polygon therefore becomes a hole, and its markers and actions are handled
     * there. Either way a fresh polyline is started for the next shape.
     */
    private void finishPolyline(List<double[]> pointsList, int fieldId, int color) {
        // Finish a new polygon or add a hole to any existing field
        String hole = checkIfNewPolygonIsHole(mView.getPolylineId(),
                pointsList, true, false);
        if (hole == null) {
            // Not a hole. Finish the current polyline to form a new polygon.
            String polygonId = mView.addPolygon(pointsList, null, fieldId);
            mView.removeMarkers(mView.getPolylineId());
            // Tracking the new polygon lets it be deleted in this session and removed again on
            // cancel.
            mListNewPolygons.add(polygonId);
            // Every action recorded on the polyline, including the closing one, now points at the
            // polygon. Undoing the close then turns the polygon back into a polyline.
            replaceListChangesId(mView.getPolylineId(), polygonId, ActionDetails.ITEM_TYPE_POLYGON);
        }
        //Start a new polyline
        mView.removePolyline();
        mView.newPolyline();
    }

    private void finishPolyline(List<double[]> pointsList, int fieldId) {
        finishPolyline(pointsList, fieldId, Color.CYAN);
    }

    /**
     * Used when hole i of a polygon turns back into a polyline. Actions on that hole become
     * polyline actions with index -1, and actions on later holes shift down by one. Example: with
     * holes 0, 1 and 2, undoing hole 1 leaves hole 0 untouched and moves hole 2's actions to index
     * 1.
     */
    private void replaceListChangesHoleId(String polygonOldId, String newId, int i) {
        Observable.fromIterable(mStackChanges).filter(action ->
                action.getItemId() != null && action.getItemId().equals(polygonOldId)
                        && action.getItemType() == ActionDetails.ITEM_TYPE_HOLE).subscribe(action -> {
            int holeIndex = action.getItemIndex();
            // reset the indexes
            if (holeIndex == i) {
                action.setItemIndex(-1).setItemId(newId).setItemType(ActionDetails.ITEM_TYPE_POLYLINE);
            } else if (holeIndex > i) {
                action.setItemIndex(--holeIndex);
            }
        });
    }

    private void replaceListChangesId(String itemOldId, String item, int newItemType) {
        replaceListChangesId(itemOldId, item, newItemType, -1);
    }

    /**
     * Gives every action on oldId the new id, type and hole index, then moves the markers.
     * Polygons and holes keep them under the new id, while any other type turns them back into
     * polyline markers.
     */
    private void replaceListChangesId(String oldId, String newId, int newItemType,
            int holeIndex) {
        Observable.fromIterable(mStackChanges).filter(action ->
                action.getItemId() != null && action.getItemId().equals(oldId))
                .subscribe(action -> {
                    // Replace all the id from the actions realted with the selected
                    // item.
                    action.setItemId(newId).setItemType(newItemType).setItemIndex(holeIndex);
                });
        if (newItemType == ActionDetails.ITEM_TYPE_POLYGON || newItemType == ActionDetails.ITEM_TYPE_HOLE) {
            mView.changeMarkers(oldId, newId, true);
        } else {
            mView.changeMarkersToPolyline(oldId);
        }
    }

    /**
     * The first point picks the polygon that contains it, meaning the first in view order that is
     * not pending removal and not inside its holes. Each later point must lie in that same
     * polygon, otherwise null means "not a hole". Example: with four points, three inside P and
     * one outside, the result is null and a new polygon is drawn instead. Only the points are
     * tested, not the edges between them.
     */
    private String checkIfNewPolygonIsHole(String polylineId, List<double[]> pointsList,
            boolean addNewHole, boolean keepMarkers) {
        // Each point in the polygon must be contained in only one shape,
        // otherwise it's not a hole.
        String hole = null;
        for (double[] position : pointsList) {
            String search;
            if (hole == null) {
                search = checkIfPointInPolygon(position[1], position[0]);
            } else {
                search = checkIfPointInPolygon(position[1], position[0], hole);
            }
            // A point outside every polygon, or one inside a different polygon than the earlier
            // points, means the shape cannot be a hole.
            if (search == null || (hole != null && !search.equals(hole))) {
                return null;
            }
            hole = search;
        }
        List<List<double[]>> fieldHoles = mView.getPolygonHoles(hole);
        // Recording the hole in mNewHoles lets cancel in add mode take it off the polygon again.
        if (addNewHole) {
            // Saving new holes in a map.
            if (!mNewHoles.containsKey(hole)) {
                mNewHoles.put(hole, new ArrayList<>());
            }
            mNewHoles.get(hole).add(pointsList);
        }
        fieldHoles.add(pointsList);
        mView.setPolygonHoles(hole, fieldHoles);
        // Circle conversion keeps its markers and records its own action. Drawn polylines lose
        // their markers here, and their actions move to the new hole, whose index is the last one
        // in the list.
        if (!keepMarkers) {
            mView.removeMarkers(polylineId);
            replaceListChangesId(polylineId, hole, ActionDetails.ITEM_TYPE_HOLE,
                    fieldHoles.size() - 1);
        }
        return hole;
    }

    /**
     * In field mode any tap returns to general mode, which clears the selection. In edit mode only
     * delete acts. The farmer modes have no case, so their taps do nothing.
     */
    private void processMapTap(double latitude, double longitude) {
        switch (mCurrentMode) {
            case MAP_GENERAL_MODE:
                generalModeMapTap(latitude, longitude);
                break;
            case MAP_FIELD_MODE:
                // Return to general mode
                mCurrentMode = MAP_GENERAL_MODE;
                setMode();
                break;
            case MAP_EDIT_MODE:
                if (mCurrentAction == ACTION_DELETE) {
                    deletePolygonOrHole(latitude, longitude);
                }
                break;
            case MAP_ADD_MODE:
                switch (mCurrentAction) {
                    case ACTION_DRAW_POINTS:
                        // Each placed point records a draw-points action on the polyline, so undo
                        // removes the last point.
                        mView.addPolygonPoint(latitude, longitude);
                        ActionDetails actionDetails = new ActionDetails();
                        actionDetails.setNewPosition(latitude, longitude)
                                .setItemId(mView.getPolylineId())
                                .setItemType(ActionDetails.ITEM_TYPE_POLYLINE)
                                .setActionType(ACTION_DRAW_POINTS);
                        addChange(actionDetails);
                        break;
                    case ACTION_DRAW_CIRCLE:
                        mapTapDrawCircle(latitude, longitude);
                        break;
                    case ACTION_DELETE:
                        deletePolygonOrHole(latitude, longitude);
                        break;
                }
                break;
        }
    }

    /**
     * Circle drawing takes two taps: the first temp marker becomes the centre and the second sets
     * the radius. The tap after that converts the circle. The first tap's action has no item id
     * because no circle exists yet, so its undo only deletes the temp marker. The second carries
     * the new circle id, so its undo also removes the circle.
     */
    private void mapTapDrawCircle(double latitude, double longitude) {
        if (mSelectedCircleId != null && !mSelectedCircleId.equals("")) {
            // Convert the current circle to a polygon.
            circleToPolygon();
        } else {
            // Start circle drawing.
            mView.createMarker(latitude, longitude, "tempCircle",
                    new double[]{longitude, latitude});
            if (mView.getNumMarkers("tempCircle") >= 2) {
                List<double[]> tempMarkersInfo = mView.getPosMarkers("tempCircle");
                float[] results = new float[1];
                // First selected point will be the center.
                double[] center = tempMarkersInfo.get(0);
                // Second selected point define the radius length.
                double[] border = tempMarkersInfo.get(1);
                // returns de distance in meters between the center and the curren point drawn.
                Location
                        .distanceBetween(center[1], center[0], border[1], border[0], results);
                // Finally draw the circle and adding it to a list for review.
                mSelectedCircleId = mView.createCircle(center[1], center[0],
                        results[0]);
                mListNewPolygons.add(mSelectedCircleId);
            }

            ActionDetails actionDetails = new ActionDetails();
            actionDetails.setNewPosition(latitude, longitude).setItemId(mSelectedCircleId)
                    .setItemType(ActionDetails.ITEM_TYPE_CIRCLE).setActionType(ACTION_DRAW_POINTS);
            addChange(actionDetails);

        }
    }

    /**
     * Turns the selected circle into a ring of points, then either makes it a hole of the polygon
     * that contains it or a new polygon of the selected field. The action keeps the circle id as
     * its previous id. The circle is hidden rather than removed, so undo can show and select it
     * again.
     */
    private void circleToPolygon() {
        // Get the coprdinates that generate a polygon for a given a circle.
        List<double[]> newPolygonPoints = MiscUtils
                .circlePoints(mView.getCircleCenter(mSelectedCircleId),
                        mView.getCircleRadius(mSelectedCircleId));
        ActionDetails actionDetails = new ActionDetails();
        // Check if this newly created polygon is a hole
        String hole = checkIfNewPolygonIsHole(mSelectedCircleId,
                newPolygonPoints, true, true);

        if (hole == null) {
            // Not a hole. then create a new polygon.
            String polygonId = mView.addPolygon(newPolygonPoints, null,
                    mSelectedField.getId());
            actionDetails.setItemType(ActionDetails.ITEM_TYPE_POLYGON).setItemId(polygonId)
                    .setPreviousItemId(mSelectedCircleId).setActionType(ActionDetails.ACTION_CIRCLE_TO_POLYGON);
            mListNewPolygons.add(polygonId);
        } else {
            actionDetails.setItemType(ActionDetails.ITEM_TYPE_HOLE).setItemId(hole)
                    .setItemIndex(mView.getPolygonHoles(hole).size() - 1)
                    .setPreviousItemId(mSelectedCircleId)
                    .setActionType(ActionDetails.ACTION_CIRCLE_TO_POLYGON);
        }
        addChange(actionDetails);
        mView.setShapeVisibility(mSelectedCircleId, false);
        mSelectedCircleId = null;
    }

    private void setMode() {
        setMode(true);
    }

    /**
     * Entering general mode first clears the selection and all edit state. In field mode the
     * drawer, snapshot selector and empty-state message depend on whether the selected field has
     * snapshots, so mSelectedField must be set. Every other mode hides all snapshot and layer
     * controls.
     */
    private void setMode(boolean animate) {
        if (mCurrentMode == MAP_GENERAL_MODE) {
            prepareForGeneralMode();
        }
        mView.setMode(mCurrentMode, animate);
        if (mCurrentMode == MAP_FIELD_MODE) {
            boolean noSnapshots = true;
            if (mSelectedField.getSnapshots() != null && !mSelectedField.getSnapshots()
                    .isEmpty()) {
                noSnapshots = false;
            }
            mView.setDrawerVisibility(!noSnapshots);
            mView.setSnapshotSelectorVisibility(!noSnapshots);
            mView.setNoSnapshotsVisibility(noSnapshots);
            mView.setLayersVisibility(true);
            mView.setLayersSatVisibility(true);
            mView.setImageMarkerVisibility(true);
        } else {
            mView.setDrawerVisibility(false);
            mView.setSnapshotSelectorVisibility(false);
            mView.setNoSnapshotsVisibility(false);
            mView.setLayersVisibility(false);
            mView.setLayersSatVisibility(false);
            mView.setImageMarkerVisibility(false);
        }
    }

    private void setSnapshotSelector() {
        setSnapshotSelector(null);
    }

    /**
     * Collects the field's snapshot dates in list order and shows the given date, or the last date
     * in the list when none is given. With no dates, the selector and drawer are hidden and
     * nothing is loaded.
     */
    private void setSnapshotSelector(Date snapshotDate) {
        List<Date> dates = new ArrayList<>();
        if (mSelectedField.getSnapshots() != null && !mSelectedField.getSnapshots().isEmpty()) {
            for (Snapshot snapshot : mSelectedField.getSnapshots()) {
                dates.add(snapshot.getDate());
            }
        }
        updateSnapshotsView(dates, mPreviousMode == MAP_GENERAL_MODE);
        Date date = snapshotDate;

        if (!dates.isEmpty()) {
            mView.setDrawerVisibility(true);
            mView.setSnapshotSelectorVisibility(true);
            if (date == null) {
                date = dates.get(dates.size() - 1);
            }
            setSnapshots(date);
        } else {
            mView.setSnapshotSelectorVisibility(false);
            mView.setDrawerVisibility(false);
        }
    }

    /**
     * Re-applies the mode's visibility, then reloads the selected field from cache before
     * switching date. The field and the matching snapshot are saved to local storage, and the
     * snapshot's deliverables are emitted so the layer list updates. When no snapshot matches the
     * date, nothing is emitted.
     */
    public void setSnapshots(Date date) {
        setMode();

        mDisposables.add(mGetField
                .fromCache()
                .execute(GetFieldById.Params.params(mSelectedField.getId()))
                .subscribe(field -> {
                    mSelectedField = field;
                    mCurrentSnapshot = date;
                    mView.setCurrentSnapshot(date);
                    Snapshot snapshot = getSnapshotFromDate(date);
                    mView.collapseSnapshotSelector();
                    currentLocal.saveCurrentField(mSelectedField, mContext);

                    if (snapshot != null) {
                        currentLocal.saveCurrentSnapshot(snapshot, mContext);
                    }
                    if (snapshot != null) {
                        mDeliverablesChanged.onNext(snapshot.getDeliverables());
                    }
                }, error -> {
                    mView.showMessageUnexpectedError();
                }));
    }

    private void prepareForGeneralMode() {
        clearPreviousStatusAndUnselect();
        mView.setDefaultTitle();
    }

    /**
     * The undo button is enabled only on the change from an empty to a non-empty stack, so it is
     * not toggled on every push.
     */
    private void addChange(ActionDetails actionDetails) {
        if (mStackChanges != null) {
            if (mStackChanges.size() == 0) {
                mView.changeUndoStatus(true);
            }
            mStackChanges.add(actionDetails);
        }
    }

    /**
     * A shape may be deleted only if it belongs to the selected field or was created in this
     * session.
     */
    private boolean canDelete(String polygon) {
        return mListNewPolygons.contains(polygon) || mSelectedPolygons.contains(polygon);
    }

    /**
     * A tap inside a polygon, and outside its holes, hides the polygon and queues it for removal
     * on save. Otherwise the holes of every polygon are searched, and a deletable hole is removed
     * at once, with its points recorded so undo can reinsert it at the same index. The search
     * stops at the first polygon with a hit, even when that polygon may not be edited.
     */
    private boolean deletePolygonOrHole(double latitude, double longitude) {
        boolean ret = false;
        // If the current click hits in a hole, the hole should be deleted
        // otherwise delete the polygon selected
        String selectedPolygon = checkIfPointInPolygon(latitude, longitude);
        if (selectedPolygon != null) {
            // Polygon selected.
            if (canDelete(selectedPolygon)) {
                mPolygonsToRemove.add(selectedPolygon);
                ActionDetails actionDetails = new ActionDetails();
                actionDetails.setItemId(selectedPolygon).setItemType(ActionDetails.ITEM_TYPE_POLYGON)
                        .setActionType(ACTION_DELETE);
                addChange(actionDetails);
                mView.setShapeVisibility(selectedPolygon, false);
                ret = true;
            }
        } else {
            List<String> polygons = mView.getListIdsPolygons();
            for (String polygonId : polygons) {
                // Get all the holes for each field existing to check
                // if the point was in any of them.
                List<List<double[]>> holes = mView.getPolygonHoles(polygonId);
                int hitHole = pointHitHoles(latitude, longitude, holes);
                if (hitHole > -1) {
                    if (canDelete(polygonId)) {
                        ActionDetails actionDetails = new ActionDetails();
                        actionDetails.setItemId(polygonId).setItemType(ActionDetails.ITEM_TYPE_HOLE).setItemIndex(hitHole)
                                .setPreviousPoints(holes.get(hitHole))
                                .setActionType(ACTION_MOVE);
                        addChange(actionDetails);
                        mView.deleteHoleFromPolygon(polygonId, hitHole, true);
                        ret = true;
                    }
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Returns the first polygon, in view order, that counts as a hit, or null when no polygon
     * does.
     */
    private String checkIfPointInPolygon(double latitude, double longitude) {
        String polygon = null;
        List<String> polygons = mView.getListIdsPolygons();
        for (String polygonId : polygons) {
            polygon = checkIfPointInPolygon(latitude, longitude, polygonId);
            if (polygon != null) {
                break;
            }
        }
        return polygon;
    }

    private String checkIfPointInPolygon(double latitude, double longitude, String polygonId) {
        // Polygons pending removal are ignored, so a deleted shape can neither be hit nor receive
        // a hole. A point inside a hole does not count as inside the polygon.
        if (!mPolygonsToRemove.contains(polygonId)) {
            // Check only if the point was in the field excluding the holes.
            List<double[]> polygon = mView.getPolygonPoints(polygonId);
            if (polygon != null
                    && MiscUtils.checkIfPointInShape(latitude, longitude, polygon, false)) {
                // Get all the holes for the current polygon
                List<List<double[]>> holes = mView.getPolygonHoles(polygonId);
                // If the point hit any hole then is not a point in the polygon.
                int hitHole = pointHitHoles(latitude, longitude, holes);
                if (hitHole == -1) {
                    // The point is in the polygon and is not in a hole.
                    return polygonId;
                }
            }
        }
        return null;
    }

    /**
     * Selects the field of the first polygon hit, unless it is already selected, and then stops. A
     * tap on empty map, or only inside holes, falls through to the general-mode reset below.
     */
    private void generalModeMapTap(double latitude, double longitude) {
        // Get all the current shapes from the fields.
        List<String> polygons = mView.getListIdsPolygons();
        for (String polygon : polygons) {
            List<double[]> polygonPoints = mView.getPolygonPoints(polygon);
            if (polygonPoints != null) {
                // Check only if the point was in the field excluding the holes.
                if (MiscUtils.checkIfPointInShape(latitude, longitude, polygonPoints, false)) {
                    // The point is in the field polygon.
                    // Get all the holes for the current field.
                    List<List<double[]>> holes = mView.getPolygonHoles(polygon);
                    // If the point hit any hole then is not a hit in the field.
                    int hitHole = pointHitHoles(latitude, longitude, holes);
                    if (hitHole == -1) {
                        // The point is in the field and is not in a hole.
                        // This is the polygon containing the click
                        if (!mSelectedPolygons.contains(polygon)) {
                            selectField(mView.getPolygonField(polygon), true);
                        }
                        return;
                    }
                }
            }
        }
        if (mCurrentMode != MAP_GENERAL_MODE) {
            mCurrentMode = MAP_GENERAL_MODE;
            setMode();
        }
    }

    private Disposable observeSnapshotChanged() {
        return mView.getOnSnapshotSelectedPubSub().subscribe(date -> {
            setSnapshots(date);
        });
    }

    /**
     * Linear search by Date.equals. Returns null when no snapshot matches.
     */
    public Snapshot getSnapshotFromDate(Date date) {
        Snapshot select = null;
        for (Snapshot snapshot : mSelectedField.getSnapshots()) {
            if (snapshot.getDate().equals(date)) {
                select = snapshot;
                break;
            }
        }
        return select;
    }

    /**
     * Only the completion callback acts. It sets up the map and then adds every layer that was
     * queued while the map was not ready, with its tile provider, z-index and opacity.
     */
    private Disposable observeOnMapReady() {
        return mView.getMapReadyObservable().subscribe(isMapReady -> {
                }, error -> {
                }, () -> {
                    mView.initMap();
                    if (mLayersToAdd != null && !mLayersToAdd.isEmpty()) {
                        for (DeliverableLayerModifyObject object : mLayersToAdd) {
                            TileProvider tp = getTileProvider(object);
                            mView.addWmsLayer(object.getDeliverableId(),
                                    object.getZIndex(), tp);
                            mView.setLayerOpacity(
                                    object.getDeliverableId(),
                                    object.getOpacity());
                        }
                    }
                }
        );
    }

    private Disposable ObserveMarkerMoved() {
        return mView.getMarkerMovedObservable()
                .subscribe(actionDetails -> addChange(actionDetails));
    }

    /**
     * The logged user is read from preferences on each click. Adding a field is allowed only for
     * users with ROLE_AGRO or ROLE_COOPERATIVE. Several buttons only change mCurrentAction, which
     * processMapTap reads on the next tap.
     */
    private Disposable ObserveFabClicked() {
        return mView.getFabClickedObservable().subscribe(fabId -> {
            User user = new PreferencesDataStore(mContext).getLoggedUser();

            switch (fabId) {
                case MapFragment.FAB_NONE:
                    mCurrentAction = ACTION_NONE;
                    break;
                case MapFragment.FAB_ADD:
                    if (user.getRoles() != null
                            && (user.getRoles().contains("ROLE_AGRO")
                            || user.getRoles().contains("ROLE_COOPERATIVE"))) {
                        mView.navigateToNewField();
                    }
                    break;
                case MapFragment.FAB_MAP_TYPE:
                    mView.showMapTypeAlert();
                    break;
                case MapFragment.FAB_SHOW_IMAGE_MARKERS:
                    mView.toggleImageMarkers();
                    break;
                case MapFragment.FAB_UNDO:
                    undoLastChange();
                    break;
                case MapFragment.FAB_ADD_POINTS:
                    mCurrentAction = ACTION_DRAW_POINTS;
                    break;
                case MapFragment.FAB_EDIT:
                    startEdit();
                    break;
                case MapFragment.FAB_ADD_CIRCLE:
                    mCurrentAction = ACTION_DRAW_CIRCLE;
                    break;
                case MapFragment.FAB_DELETE_POLYGON:
                    mCurrentAction = ACTION_DELETE;
                    break;
                case MapFragment.FAB_PICTURE:
                    mView.takePicture(mSelectedField);
                    break;
                case MapFragment.FAB_FIELD_DETAILS:
                    mView.navigateToFieldDetails(mSelectedField);
                    break;
                case MapFragment.FAB_LOCATE:
                    animateToCurrentLocation();
                default:
                    break;
            }
        });
    }

    /**
     * A null location means no fix has arrived yet, so the camera stays where it is.
     */
    private void animateToCurrentLocation() {
        double[] currentLocation = mView.getCurrentLocation();
        if (currentLocation != null) {
            mView.animateCamera(currentLocation[0], currentLocation[1]);
        }

    }

    private Disposable ObserveMarkerDrag() {
        return mView.getOnMarkerDrag().subscribe(
                basicMarkerInfo -> {
                    mView.moveMarker(basicMarkerInfo);
                });
    }

    private Disposable ObserveMarkerInfoClicked() {
        return mView.getOnMarkerInfoClicked().subscribe(
                basicMarkerInfo -> {
                    mView.navigateToImage(basicMarkerInfo);
                }
        );
    }

    /**
     * Remembers where the drag began so the final move can be recorded with its start point for
     * undo.
     */
    private Disposable ObserveMarkerDragStart() {
        return mView.getOnMarkerDragStart().subscribe(
                basicMarkerInfo -> {
                    mMarkerStartPosition[1] = basicMarkerInfo.getLatitude();
                    mMarkerStartPosition[0] = basicMarkerInfo.getLongitude();
                    mView.moveMarker(basicMarkerInfo);
                });
    }

    /**
     * Builds a move-marker action from the end position of the drag and the start remembered in
     * mMarkerStartPosition. Callers add the item id and type.
     */
    private ActionDetails getMarkerActionDetail(BasicMarkerInfo basicMarkerInfo) {
        ActionDetails actionDetails = new ActionDetails();
        actionDetails
                .setNewPosition(basicMarkerInfo.getLatitude(), basicMarkerInfo.getLongitude())
                .setActionType(ActionDetails.ACTION_MOVE_MARKER).setLastPosition(mMarkerStartPosition);
        return actionDetails;
    }

    /**
     * Each drag-end stream records the move under the marker's parent shape with that shape's
     * type. Undo moves circle markers through moveMarkerCircle and all others through movePoint.
     */
    private Disposable ObserveMarkerDragEndPolygon() {
        return mView.getOnMarkerDragEndPolygon().subscribe(
                basicMarkerInfo -> {
                    mView.moveMarker(basicMarkerInfo);
                    ActionDetails actionDetails = getMarkerActionDetail(basicMarkerInfo);
                    actionDetails.setItemId(basicMarkerInfo.getParentId())
                            .setItemType(ActionDetails.ITEM_TYPE_POLYGON);
                    addChange(actionDetails);
                });
    }

    private Disposable ObserveMarkerDragEndPolyline() {
        return mView.getOnMarkerDragEndPolyline().subscribe(
                basicMarkerInfo -> {
                    mView.moveMarker(basicMarkerInfo);
                    ActionDetails actionDetails = getMarkerActionDetail(basicMarkerInfo);
                    actionDetails.setItemId(basicMarkerInfo.getParentId())
                            .setItemType(ActionDetails.ITEM_TYPE_POLYLINE);
                    addChange(actionDetails);
                });
    }

    private Disposable ObserveMarkerDragEndCircle() {
        return mView.getOnMarkerDragEndCircle().subscribe(
                basicMarkerInfo -> {
                    mView.moveMarker(basicMarkerInfo);
                    ActionDetails actionDetails = getMarkerActionDetail(basicMarkerInfo);
                    actionDetails.setItemId(basicMarkerInfo.getParentId())
                            .setItemType(ActionDetails.ITEM_TYPE_CIRCLE);
                    addChange(actionDetails);
                });
    }

    /**
     * Temp circle markers have no shape yet, so the move is recorded under the fixed id used for
     * those markers.
     */
    private Disposable ObserveMarkerDragEndTempCircle() {
        return mView.getOnMarkerDragEndTempCircle().subscribe(
                basicMarkerInfo -> {
                    mView.moveMarker(basicMarkerInfo);
                    ActionDetails actionDetails = getMarkerActionDetail(basicMarkerInfo);
                    actionDetails.setItemId("tempCircle");
                    addChange(actionDetails);
                });
    }

    /**
     * Only users with ROLE_AGRO or ROLE_COOPERATIVE may edit. Markers are placed on every outer
     * and hole point of the selected polygons, leaving out the last point of each ring, and those
     * points are kept as the pre-edit state. Outer points are trimmed on the list returned by the
     * view, whereas each hole is copied before it is trimmed.
     */
    private void startEdit() {
        if (mAuthManager.hasRole("ROLE_AGRO")
                || mAuthManager.hasRole("ROLE_COOPERATIVE")) {
            mPreviousPolygonPoints.clear();
            mNewHoles.clear();
            if (mCurrentMode != -1) {
                // Draw markers for all the spected polygons and holes
                // to select any point.
                for (String fieldId : mSelectedPolygons) {
                    PolygonProperties polygonProperties = new PolygonProperties();
                    List<double[]> points = mView.getPolygonPoints(fieldId);
                    if (points != null && !points.isEmpty()) {
                        points.remove(points.size() - 1);
                        for (double[] point : points) {
                            mView.createPolygonMarker(point[1], point[0], fieldId);
                            polygonProperties.addShapePoint(point[1], point[0]);
                        }
                    }
                    // Get all the holes for the current field.
                    List<List<double[]>> holes = mView.getPolygonHoles(fieldId);
                    if (holes != null) {
                        for (List<double[]> hole : holes) {
                            List<double[]> holeCopy = new ArrayList<double[]>(hole);
                            holeCopy.remove(holeCopy.size() - 1);
                            for (double[] position : holeCopy) {
                                mView.createPolygonMarker(position[1], position[0], fieldId);
                            }
                            polygonProperties.addHole(holeCopy);
                        }
                    }
                    mPreviousPolygonPoints.put(fieldId, polygonProperties);
                }

                // Keeping the old mode lets cancelCurrentMode return to it.
                mPreviousMode = mCurrentMode;
                mCurrentMode = MAP_EDIT_MODE;
                // Default behaviour
                mCurrentAction = ACTION_NONE;

                setMode();
            }
        }
    }

    /**
     * Shows again the hidden shapes that existed before this session. Edit mode redraws the
     * selected field from its stored parcels, which discards vertex changes, and returns to field
     * mode. Add mode removes new polygons, holes and circles and returns to general mode. Trace
     * for edit: the previous mode is set to field, the new mode to general, the current mode
     * becomes field and the previous mode general. In field mode the same steps lead back to
     * general mode.
     */
    private void cancelCurrentMode() {
        mView.animationFinishMode(mCurrentMode);
        //restore previews state
        Observable.fromIterable(mPolygonsToRemove).filter(polygonId ->
                !mListNewPolygons.contains(polygonId))
                .subscribe(polygonId -> mView.setShapeVisibility(polygonId, true));
        int newMode = MAP_GENERAL_MODE;
        if (mCurrentMode == MAP_EDIT_MODE) {
            Observable.fromIterable(mSelectedPolygons)
                    .forEach(mView::removeShape);

            setSelectedFieldData(mSelectedField);
            mPreviousMode = MAP_FIELD_MODE;
            clearPreviousStatus();
        } else {
            if (mCurrentMode == MAP_ADD_MODE) {
                mSelectedPolygons.clear();
                mView.fadeAllPolygons();
                for (String polygonId : mListNewPolygons) {
                    mView.removeShape(polygonId);
                }
                for (Map.Entry<String, List<List<double[]>>> newHoles : mNewHoles.entrySet()) {
                    for (List<double[]> hole : newHoles.getValue()) {
                        mView.deleteHoleFromPolygon(newHoles.getKey(), hole, false);
                    }
                }
                mView.removeCircles();
            }
            mPreviousMode = MAP_GENERAL_MODE;
            newMode = mCurrentMode;
        }
        mView.animationFinishMode(mCurrentMode);
        mCurrentMode = mPreviousMode;
        mPreviousMode = newMode;
        setMode();
    }

    /**
     * Clears the selection and the field together, then all edit state. Used whenever the map
     * returns to its unselected view.
     */
    private void clearPreviousStatusAndUnselect() {
        mView.removeAllImageMarkers();
        mSelectedPolygons.clear();
        mView.fadeAllPolygons();
        mSelectedField = null;
        clearPreviousStatus();
    }

    /**
     * Resets every piece of session edit state, including the undo stack, and disables the undo
     * button.
     */
    private void clearPreviousStatus() {
        mPolygonsToRemove.clear();
        mNewHoles.clear();
        mListNewPolygons.clear();
        mPreviousPolygonPoints.clear();
        mView.removeAllMarkers();
        mView.removePolyline();
        mStackChanges.clear();
        mView.changeUndoStatus(false);
    }

    /**
     * Pops the newest action and reverses it by type. Closing a polygon or hole is undone by
     * turning the shape back into a polyline and then dropping its last point, which is the
     * closing tap. A circle conversion is undone by removing the polygon or hole and selecting the
     * circle again. A delete shows the shape and takes it off the removal list. A deleted hole is
     * put back at its old index, with markers when in edit mode.
     */
    private void undoLastChange() {
        if (!mStackChanges.isEmpty()) {
            ActionDetails action = mStackChanges.pop();
            if (mStackChanges.size() == 0) {
                mView.changeUndoStatus(false);
            }
            switch (action.getActionType()) {
                case ACTION_DRAW_POINTS:
                    if (action.getItemType() == ActionDetails.ITEM_TYPE_POLYGON
                            || action.getItemType() == ActionDetails.ITEM_TYPE_HOLE) {
                        undoAddMarkerPolygonOrHole(action);
                    } else if (action.getItemType() == ActionDetails.ITEM_TYPE_CIRCLE) {
                        undoAddMarkerCircle(action);
                        break;
                    }
                    mView.deletePoint();
                    break;
                case ActionDetails.ACTION_MOVE_MARKER:
                    if (action.getItemType() == ActionDetails.ITEM_TYPE_CIRCLE) {
                        mView.moveMarkerCircle(
                                action.getItemId(),
                                action.getNewPosition()[1],
                                action.getNewPosition()[0],
                                action.getLastPosition()[1],
                                action.getLastPosition()[0]);
                    } else {
                        mView.movePoint(
                                action.getItemId(),
                                action.getNewPosition()[1],
                                action.getNewPosition()[0],
                                action.getLastPosition()[1],
                                action.getLastPosition()[0]);
                    }
                    break;
                case ActionDetails.ACTION_CIRCLE_TO_POLYGON:
                    if (action.getItemType() == ActionDetails.ITEM_TYPE_HOLE) {
                        undoAddMarkerPolygonOrHole(action);
                    } else {
                        mView.removeShape(action.getItemId());
                    }
                    mSelectedCircleId = action.getPreviousItemId();
                    mView.setShapeVisibility(mSelectedCircleId, true);
                    break;
                case ACTION_DELETE:
                    mView.setShapeVisibility(action.getItemId(), true);
                    int index = mPolygonsToRemove.indexOf(action.getItemId());
                    if (index != -1) {
                        mPolygonsToRemove.remove(index);
                    }
                    break;
                case ACTION_MOVE:
                    List<List<double[]>> holes = mView.getPolygonHoles(action.getItemId());
                    holes.add(action.getItemIndex(), action.getPreviousPoints());
                    mView.setPolygonHoles(action.getItemId(), holes);
                    if (mCurrentMode == MAP_EDIT_MODE) {
                        mView.addHoleMarkers(action.getItemId(), action.getItemIndex());
                    }
                    break;
            }
        }
    }

    /**
     * An action with a circle id also moves that circle's markers back to temp markers and removes
     * the circle. In both cases the last temp marker is deleted.
     */
    private void undoAddMarkerCircle(ActionDetails action) {
        if (action.getItemId() != null) {
            mView.changeMarkers(action.getItemId(), "tempCircle", null);
            mView.removeShape(action.getItemId());
            mSelectedCircleId = null;
        }
        mView.deleteLastMarker("tempCircle");
    }

    /**
     * Starts a fresh polyline and moves the undone shape's points onto it. A whole polygon is
     * removed and its actions are rekeyed to the polyline. A hole made from a circle is simply
     * removed, because the circle is shown again by the caller. A drawn hole is removed from the
     * polygon, and the hole indexes in the stack are shifted.
     */
    private void undoAddMarkerPolygonOrHole(ActionDetails action) {
        String newPolylineId;
        mView.newPolyline();
        newPolylineId = mView.getPolylineId();

        List<List<double[]>> shapeHoles = mView.getPolygonHoles(action.getItemId());
        // Get undone on the data
        if (action.getItemType() == ActionDetails.ITEM_TYPE_POLYGON) {
            if (shapeHoles != null) {
                for (List<double[]> shapeHole : shapeHoles) {
                    mView.addPolygon(shapeHole, null, null);
                }
            }
            List<double[]> points = mView.getPolygonPoints(action.getItemId());
            if (points != null) {
                for (double[] point : points) {
                    mView.addPolygonPoint(point[1], point[0]);
                }
            }
            mView.removeShape(action.getItemId());
            replaceListChangesId(action.getItemId(), newPolylineId, ActionDetails.ITEM_TYPE_POLYLINE);
        } else if (action.getItemType() == ActionDetails.ITEM_TYPE_HOLE && shapeHoles != null) {
            if (action.getActionType() == ActionDetails.ACTION_CIRCLE_TO_POLYGON) {
                shapeHoles.remove(action.getItemIndex());
                mView.setPolygonHoles(action.getItemId(), shapeHoles);
            } else {
                List<double[]> points = shapeHoles.get(action.getItemIndex());
                for (double[] point : points) {
                    mView.addPolygonPoint(point[1], point[0]);
                }
                shapeHoles.remove(action.getItemIndex());
                mView.setPolygonHoles(action.getItemId(), shapeHoles);
                replaceListChangesHoleId(action.getItemId(), newPolylineId,
                        action.getItemIndex());
            }
        }
    }

    /**
     * Only acts in edit or add mode. A pending polyline of three or more points is closed first,
     * so it is included in the save. Each polygon of the field not pending removal adds its area
     * to the surface and one entry to the coordinates: its outer ring followed by its holes.
     * Example: polygons of 1200 and 800 with the second deleted give a surface of 1200.
     */
    private void saveEdit() {
        if (mCurrentMode == MAP_EDIT_MODE
                || mCurrentMode == MAP_ADD_MODE) {
            List<double[]> pointsPolyline = mView.getPolylinePoints();
            if (pointsPolyline != null && pointsPolyline.size() > 2) {
                finishPolyline(pointsPolyline, mSelectedField.getId(),
                        Color.RED);
            }
            double totalSurface = 0;
            List<String> oldPolygons = mView.getFieldPolygons(mSelectedField.getId());
            List<List<List<double[]>>> shapes = new ArrayList<>();

            if (oldPolygons != null && !oldPolygons.isEmpty()) {
                for (String polygon : oldPolygons) {
                    if (mPolygonsToRemove == null || !mPolygonsToRemove.contains(polygon)) {
                        totalSurface = totalSurface + mView.getPolygonArea(polygon);
                        List<List<double[]>> shapePoints = new ArrayList<>();
                        shapePoints.add(mView.getPolygonPoints(polygon));
                        shapePoints.addAll(mView.getPolygonHoles(polygon));
                        shapes.add(shapePoints);
                    }
                }
            }
            Field field = new Field();
            field.setId(mSelectedField.getId())
                    .setPlantationYear(mSelectedField.getPlantationYear())
                    .setCustomer(mSelectedField.getCustomer())
                    .setFieldType(mSelectedField.getFieldType())
                    .setParcels(new ArrayList<>(mSelectedField.getParcels()))
                    .setComment(mSelectedField.getComment())
                    .setImages(mSelectedField.getImages())
                    .setName(mSelectedField.getName())
                    .setSnapshots(mSelectedField.getSnapshots())
                    .setSurface(totalSurface)
                    .setCoordinates(shapes);
            // On success, removed shapes and circles leave the map, the saved field replaces the
            // selection and is redrawn, and the screen returns to general mode. Only errors of
            // exactly the ConnectException class show the no-network message.
            mDisposables.add(mSaveField.execute(SaveField.Params.params(field))
                    .doOnSubscribe(disposable -> {
                        mView.showMessageUpdatingField();
                    })
                    .subscribe(savedField -> {
                        if (mPolygonsToRemove != null && !mPolygonsToRemove.isEmpty()) {
                            for (String polygonToRemove : mPolygonsToRemove) {
                                mView.removeShape(polygonToRemove);
                            }
                        }
                        mView.removeCircles();
                        mSelectedCircleId = null;
                        mCurrentAction = ACTION_NONE;
                        mSelectedField = savedField;
                        updateFieldData(savedField);
                        mView.hideActionMode();
                        mCurrentMode = MAP_GENERAL_MODE;
                        setMode();

                    }, error -> {
                        if (error.getClass().equals(ConnectException.class)) {
                            mView.showMessageNoNetwork();
                        } else {
                            mView.showMessageUnexpectedError();
                        }
                    }, () -> {
                        mView.showMessageFieldUpdated();
                    }));
        }
    }

    /**
     * Returns the index of the first hole containing the point, or -1. Example: with holes [H0,
     * H1] and a point inside H1 only, the result is 1.
     */
    private int pointHitHoles(double latitude, double longitude, List<List<double[]>> holes) {
        int holeCount = 0;
        for (List<double[]> hole : holes) {
            if (MiscUtils.checkIfPointInShape(latitude, longitude, hole, false)) {
                return holeCount;
            }
            holeCount++;
        }
        return -1;
    }

    /**
     * Highlights the field's polygons at once, then loads the field from cache. Its image markers
     * are drawn, and the mode changes to field mode, or to add mode with point drawing when the
     * field has no polygons yet. With polygons, the camera fits them, and when online a progress
     * dialog opens while satellite snapshots are requested starting from 0. The helper's callbacks
     * close that dialog.
     */
    private void selectField(int fieldId, boolean changeMode) {
        mSelectedPolygons = mView.getFieldPolygons(fieldId);
        for (String polygonId : mSelectedPolygons) {
            mView.setPolygonVisible(polygonId, fieldId);
        }
        mView.fadeUnselectedPolygons(mSelectedPolygons);
        mDisposables.add(
                mGetField
                        .fromCache()
                        .execute(GetFieldById.Params.params(fieldId))
                        .subscribe(field -> {
                            mSelectedField = field;
                            mView.setTitle(mSelectedField.getName());
                            if (mSelectedField.getImages() != null
                                    && !mSelectedField.getImages().isEmpty()) {
                                Observable.fromIterable(mSelectedField.getImages())
                                        .subscribe(fieldImage -> {
                                            mView.createImageMarker(fieldImage.getLatitude(),
                                                    fieldImage.getLongitude(),
                                                    fieldImage.getUrl(),
                                                    fieldImage.getDescription(),
                                                    fieldImage.getId(), false);
                                        });
                            }

                            boolean hasPolygons =
                                    mSelectedPolygons != null && !mSelectedPolygons.isEmpty();
                            if (changeMode) {
                                mCurrentMode = hasPolygons ? MAP_FIELD_MODE : MAP_ADD_MODE;
                                setMode();
                                setSnapshotSelector();
                            }
                            if (hasPolygons) {
                                LatLngBounds bounds = getBBoxOfField();
                                mView.animateCamera(bounds);
                                boolean isOnline = mNetworkManager.isNetworkAvailable();
                                if (isOnline) {
                                    ImageView img = new ImageView(mContext);
                                    // Resource 0 clears the image, so the dialog shows only its
                                    // label.
                                    img.setImageResource(0);
                                    hud = KProgressHUD.create(mContext)
                                            .setCustomView(img)
                                            .setLabel(mContext.getString(R.string.loading) + "...")
                                            .show();
                                    downloadSatellite(0);
                                }
                            } else {
                                mSelectedPolygons = new ArrayList<>();
                                mCurrentAction = ACTION_DRAW_POINTS;
                            }
                        }, error -> {
                            mView.showMessageUnexpectedError();
                        })
        );
    }

    public void downloadSatellite(int last) {
        presenter.downloadSatellite(mSelectedField, getBBoxOfField(), mContext, last);
    }

    /**
     * Bounds of all outer points of the selected polygons. Each polygon is also marked as selected
     * on the view while it is walked.
     */
    public LatLngBounds getBBoxOfField() {
        List<double[]> coordinatesFields = new ArrayList<>();
        for (String polygonId : mSelectedPolygons) {
            List<double[]> coordinates1 = mView.getPolygonPoints(polygonId);
            if (coordinates1 != null) {
                coordinatesFields.addAll(coordinates1);
            }
            mView.selectShape(polygonId);
        }
        return MiscUtils.getBoundsFromDoubles(coordinatesFields);
    }

    /**
     * Same points as getBBoxOfField, returned as a list and without changing the view.
     */
    public List<double[]> getArrayLatLong() {
        List<double[]> coordinatesFields = new ArrayList<>();
        for (String polygonId : mSelectedPolygons) {
            List<double[]> coordinates1 = mView.getPolygonPoints(polygonId);
            if (coordinates1 != null) {
                coordinatesFields.addAll(coordinates1);
            }
        }
        return coordinatesFields;
    }

    public Boolean isNetworkAvailable() {
        return mNetworkManager.isNetworkAvailable();
    }

    /**
     * The first id in the list gets the highest z-index, equal to the list size. Satellite
     * overlays are reordered when any exist, otherwise the tile overlays are. Example: [5, 9, 2]
     * gives 3, 2 and 1. If overlay 9 is missing, 5 gets 3 and 2 gets 2, because skipped ids use no
     * value.
     */
    private void onChangeLayerOrder(List<Integer> layers) {
        if (mView.getLayersSat().size() > 0) {
            HashMap<Integer, GroundOverlay> groundOverlays = mView.getLayersSat();
            if (groundOverlays != null) {
                int zIndex = layers.size();
                for (Integer deliverableId : layers) {
                    GroundOverlay groundOverlay = groundOverlays.get(deliverableId);
                    if (groundOverlay != null) {
                        groundOverlay.setZIndex(zIndex);
                        zIndex--;
                    }

                }
            }
            mView.setLayersSat(groundOverlays);
        } else {
            HashMap<Integer, TileOverlay> layersMap = mView.getLayers();
            if (layersMap != null) {
                int zIndex = layers.size();
                for (Integer deliverableId : layers) {
                    TileOverlay overlay = layersMap.get(deliverableId);
                    if (overlay != null) {
                        overlay.setZIndex(zIndex);
                        zIndex--;
                    }

                }
            }
            mView.setLayers(layersMap);
        }
    }


    /**
     * With no dates, the selector is hidden and the empty-snapshots message is shown instead.
     */
    private void updateSnapshotsView(List<Date> dates, boolean showNoSnapshots) {
        if (dates != null && !dates.isEmpty()) {
            mView.setNoSnapshotsVisibility(false);
            mView.setSnapshotsSelector(dates);
        } else {
            mView.setSnapshotSelectorVisibility(false);
            mView.setNoSnapshotsVisibility(true);
        }
    }

    /**
     * Offline copies are read by layer name. Other layers get a provider built from their base
     * URL, style name and style variables.
     */
    private TileProvider getTileProvider(DeliverableLayerModifyObject object) {
        if (object.isOffline()) {
            return new OfflineTileProvider(object.getLayerName());
        } else {
            return TileProviderFactory
                    .getTileProvider(object.getBaseUrl(),
                            object.getStyleName(),
                            object.getStyleVars());
        }
    }

    private Disposable observeOnLayerOrderChanged() {
        return mView.getLayerOrderChangedObserver()
                .subscribe(layerList -> onChangeLayerOrder(layerList));
    }

    /**
     * Each layer change applies to the snapshot shown now. For a snapshot of type SATELLITE_TYPE,
     * missing images are requested through the helper once the map is ready. Otherwise tile layers
     * are added at once, or queued until the map is ready. Opacity is updated only while a layer
     * is visible, and visibility is always set.
     */
    private Disposable observeOnLayerChanged() {
        return mView
                .getOnLayerChangedObserver()
                .subscribe(deliverable -> {
                    if (deliverable != null) {
                        mSelectedSnapshot = getSnapshotFromDate(mCurrentSnapshot);
                        if (mSelectedSnapshot.getTypeSnapshot().getName().equals("SATELLITE_TYPE")) {
                            if (deliverable.isVisible()) {
                                if (!mView.hasLayerSat(deliverable.getDeliverableId())
                                        && mView.isMapReady()) {
                                    presenter.getTileSatellite(deliverable, mContext,
                                            mSelectedField, mCurrentSnapshot);
                                }
                                mView.setLayerSatOpacity(
                                        deliverable.getDeliverableId(),
                                        deliverable.getOpacity()
                                );
                            }
                            mView.setLayerSatVisible(deliverable.isVisible(),
                                    deliverable.getDeliverableId());
                        } else {
                            if (deliverable.isVisible()) {
                                if (!mView.hasLayer(deliverable.getDeliverableId())) {
                                    TileProvider tp = getTileProvider(deliverable);
                                    if (mView.isMapReady()) {
                                        mView.addWmsLayer(deliverable.getDeliverableId(),
                                                deliverable.getZIndex(), tp);
                                    } else {
                                        mLayersToAdd.add(deliverable);
                                    }
                                }
                                mView.setLayerOpacity(
                                        deliverable.getDeliverableId(),
                                        deliverable.getOpacity()
                                );
                            }
                            mView.setLayerVisible(deliverable.isVisible(),
                                    deliverable.getDeliverableId());
                        }
                    }
                });
    }

    /**
     * The action-mode buttons only act in edit or add mode. Back cancels and OK saves.
     */
    private void actionModeButtonSelected(String actionType) {
        if (mCurrentMode == MAP_EDIT_MODE
                || mCurrentMode == MAP_ADD_MODE) {
            if (actionType.equals("ACTION_MODE_BACK")) {
                cancelCurrentMode();
            } else if (actionType.equals("ACTION_MODE_OK")) {
                saveEdit();
            }
        }
    }

    @Override
    public void onFragmentInteraction(String type, Object data, Context context) {
        // Each interaction replaces the stored context, so later dialogs and storage use the
        // latest one.
        mContext = context;
        switch (type) {
            case INTERACTION_LOAD:
                clearPreviousStatusAndUnselect();
                loadDeliverablesTypes(context);
                loadField();
                break;
            case INTERACTION_SELECT_FIELD:
                clearPreviousStatusAndUnselect();
                if (data != null) {
                    selectField(((Integer) data), true);
                }
                break;
            case INTERACTION_NEW_FIELD:
                if (data != null) {
                    clearPreviousStatusAndUnselect();
                    mSelectedField = ((Field) data);
                    mPreviousMode = mCurrentMode;
                    mCurrentMode = MAP_ADD_MODE;
                    mCurrentAction = ACTION_DRAW_POINTS;
                    setMode();
                }
                break;
            case INTERACTION_ADD_IMAGE:
                if (data != null) {
                    FieldImage fieldImage = ((FieldImage) data);
                    mView.createImageMarker(fieldImage.getLatitude(),
                            fieldImage.getLongitude(),
                            fieldImage.getUrl(),
                            fieldImage.getDescription(),
                            fieldImage.getId());
                }
                break;
            case INTERACTION_BACK_PRESSED:
                if (mCurrentMode == MAP_GENERAL_MODE) {
                    mView.finish();
                } else {
                    cancelCurrentMode();
                }
                break;
            case INTERACTION_ACTION_MODE_CLICKED:
                actionModeButtonSelected((String) data);
                break;
            case INTERACTION_REFRESH_FIELD:
                if (data != null) {
                    Field field = ((Field) data);
                    List<String> currentPolygons = mView.getFieldPolygons(field.getId());
                    // A field with no shapes on the map is new and is drawn. Another field that
                    // already has shapes is redrawn. For the selected field only a message is
                    // shown, so edits in progress are not overwritten.
                    if (currentPolygons.isEmpty()) {
                        setFieldData(field);
                        mView.showNewFieldAdded(field.getName());
                    } else {
                        if (mSelectedField == null
                                || mSelectedField.getId() != field.getId()) {
                            updateFieldData(field);
                            mView.showFieldUpdatedMessage(field.getName());
                        } else {
                            mView.getFieldPolygons(field.getId());
                            mView.showCurrentFieldUpdated();
                        }
                    }
                }
                break;
            case INTERACTION_REFRESH_IMAGE:
                if (data != null) {
                    FieldImage image = ((FieldImage) data);
                    // Image markers are only added for the selected field with a positive id
                    // matching the image.
                    if (mSelectedField != null
                            && mSelectedField.getId() > 0
                            && mSelectedField.getId() == image.getFieldId()) {
                        mView.createImageMarker(image.getLatitude(), image.getLongitude(),
                                image.getUrl(), image.getDescription(), image.getId());
                    }
                }
                break;
            case INTERACTION_REFRESH_DELIVERABLES:
                // Offline copies were removed: the shown date is loaded again from storage, which
                // takes its layers off the map and lists its deliverables without the copies.
                if (mCurrentMode == MAP_FIELD_MODE && mCurrentSnapshot != null) {
                    setSnapshots(mCurrentSnapshot);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void someError(String msg) {
        System.out.println(msg);
        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * Returns null instead of an empty list when the field has no snapshots.
     */
    public List<Snapshot> getSnapshots() {
        List<Snapshot> snapshots = null;
        if (mSelectedField.getSnapshots() != null
                && !mSelectedField.getSnapshots().isEmpty()) {
            snapshots = mSelectedField.getSnapshots();
        }
        return snapshots;
    }

    public Field getFieldSelect() {
        return mSelectedField;
    }

    @Override
    public void setSatSnapshot(List<? extends Snapshot> snapshots) {
        if (mSelectedField.getSnapshots() != null)
            ((List<Snapshot>) snapshots).addAll(mSelectedField.getSnapshots());
        mSelectedField.setSnapshots((List) snapshots);
        LocalDataStore localDataStore = new LocalDataStore(mContext);
        localDataStore.insertSnapshots(mSelectedField.getId(), (List) snapshots);
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public void setTotalSnapshot(List<? extends Snapshot> snapshots) {

    }

    @Override
    public void setDeliverablesTypes(List<TypesDeliverablesModel> deliverablesTypes) {

    }

    @Override
    public void setSingleTile(DeliverableLayerModifyObject deliverableModify, BitmapDescriptor descriptor) {
        if (mView.isMapReady()) {
            mView.addSingleTile(deliverableModify.getDeliverableId(), deliverableModify.getZIndex(), descriptor, getBBoxOfField());
        }
    }

    @Override
    public void showLoading() {
        if (hud != null) {
            hud.dismiss();
        }
        ImageView img = new ImageView(mContext);
        img.setImageResource(0);
        hud = KProgressHUD.create(mContext).setCustomView(img)
                .setLabel(mContext.getString(R.string.loading_layers) + "...").show();
    }

    @Override
    public void hiddenLoading() {
        if (hud != null) {
            hud.dismiss();
        }
    }

}
