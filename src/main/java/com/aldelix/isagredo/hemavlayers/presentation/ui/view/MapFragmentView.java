/*
 * Splits into commands the caller issues and RxJava observables the view emits. The commands add,
 * style, move and remove overlays, shapes and markers, move the camera and switch modes. The
 * observables report taps, marker drags, fab clicks, layer edits and snapshot picks. createCircle,
 * addPolygon and addSelectedPolygon return a string id, which later calls such as selectShape,
 * removeShape, getPolygonPoints and getListMarkers take back. Readiness can be polled with
 * isMapReady or watched through getMapReadyObservable.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;
import com.google.gson.internal.LinkedTreeMap;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseFragmentContract;
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableLayerModifyObject;
import com.aldelix.isagredo.hemavlayers.presentation.model.ActionDetails;
import com.aldelix.isagredo.hemavlayers.presentation.model.BasicMarkerInfo;
import com.aldelix.isagredo.hemavlayers.presentation.model.LocationInfo;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View contract for the map fragment: map setup, layer overlays, shape drawing and editing,
 * markers, location and snapshot selection. Shapes are referred to by string ids the view hands
 * out, and coordinates travel as double arrays of longitude then latitude.
 */
public interface MapFragmentView extends BaseFragmentContract{

    void initMap();

    boolean isMapReady();

    /**
     * Void has no value but null and RxJava 2 rejects null items, so this stream can signal only
     * through completion or error.
     */
    Observable<Void> getMapReadyObservable();

    int getSelectedFabId();

    void setSelectedFabId(int selection);

    void navigateToImage(int fieldImageId);

    /**
     * Takes tile overlays keyed by Integer layer id; setLayersSat takes ground overlays, and each
     * family has its own visibility, opacity and has-layer calls.
     */
    void setLayers(HashMap<Integer, TileOverlay> layers);

    void setLayersSat(HashMap<Integer, GroundOverlay> layerSat);

    void setLayerVisible(boolean visible, int id);

    void setLayerSatVisible(boolean visible, int id);

    /**
     * Returns a raw HashMap, so element types are unchecked at compile time, unlike the typed maps
     * passed to the setters.
     */
    HashMap getLayersSat();

    HashMap getLayers();

    boolean hasLayer(int fieldLayerId);

    boolean hasLayerSat(int fieldLayerId);

    void setDefaultTitle();

    void setTitle(String title);

    void collapseSnapshotSelector();

    void toggleSnapshotSelector();

    void showPolygonswithinBBox();

    void showMapTypeAlert();

    void setLayersVisibility(boolean visible);

    void setLayersSatVisibility(boolean visible);

    void finish();

    void addHoleMarkers(String id, int positionHole);

    /**
     * Identifies the hole by its position in the polygon's hole list; the overload below
     * identifies it by the hole's points.
     */
    void deleteHoleFromPolygon(String polyId, int positionHole,
                               boolean removeMarkers);

    void deleteHoleFromPolygon(String polyId, List<double[]> iteratorPoints,
                               boolean removeMarkers);

    void animateCamera(LatLngBounds fieldLatLng);

    /**
     * These separate parameters take latitude before longitude, the reverse of the double[] pairs
     * and of animateCamera(double, double).
     */
    void createPolygonMarker(double latitude, double longitude, String id);

    void removeAllMarkers();

    List<Marker> getListMarkers(String id);

    List<String> getListIdsPolygons();

    void addPolygonPoint(double latitude, double longitude);

    void fadeAllPolygons();

    List<String> getFieldPolygons(int fieldId);

    void fadeUnselectedPolygons(List<String> deliverableFieldPolygonIds);

    /**
     * Returns the Polyline object itself rather than a string id; its points and id are read
     * through getPolylinePoints and getPolylineId.
     */
    Polyline newPolyline();

    void deleteLastMarker(String id);

    void deletePoint();

    PublishSubject<List<Deliverable>> getDeliverablesChangedPubSub();

    List<Polygon> getListPolygons();

    void selectShape(String id);

    List<double[]> getPolylinePoints();

    String getPolylineId();

    void removePolyline();

    /**
     * Moves the markers registered under oldId to newId, attaching obj.
     */
    void changeMarkers(String oldId, String newId, Object obj);

    void changeMarkersToPolyline(String id);

    /**
     * Overload that also passes two int action codes, one for back and one for forward.
     */
    void changeMarkersToPolyline(String id, int backAction, int forwardAction);

    Observable<double[]> getMapTapObservable();

    Observable<LocationInfo> getLocationChangedObservable();

    void stopLocation();

    /**
     * averageAccuracy is a float, unlike the double coordinates.
     */
    void setCurrentLocationMarker(double latitude, double longitude,
                                  float averageAccuracy);

    void startLocation();

    void setLocationButtonActivated(boolean activated);

    void showFetchingData();

    void showFieldUpdatedMessage(String name);

    void showNewFieldAdded(String newFieldName);

    void showMessageFieldUpdated();

    void showMessageUpdatingField();

    void takePicture(Field field);

    void setDrawerVisibility(boolean visibility);

    void navigateToFieldDetails(Field field);

    void changeUndoStatus(boolean status);

    void setNoSnapshotsVisibility(boolean visible);

    /**
     * Sets only the outline; holes are read and written separately with getPolygonHoles and
     * setPolygonHoles, whose List<List<double[]>> holds one point list per hole.
     */
    void setPolygonPoints(String selectedFieldPolygonId,
                          List<double[]> shapePointList);

    List<double[]> getPolygonPoints(String id);

    List<double[]> getPosMarkers(String id);

    void hideActionMode();

    int getNumMarkers(String id);

    void moveCamera(LatLng latLng, float zoom);

    /**
     * Paired with animationFinishMode, which receives the mode being left.
     */
    void setMode(int mode, boolean animate);

    void logout();

    void navigateToNewField();

    LatLng getCircleCenter(String circleId);

    /**
     * Returns a boxed Double, so callers should check for null before unboxing.
     */
    Double getCircleRadius(String lastCircleId);

    /**
     * Returns three levels: a list for the given ids, each a list of point lists made of
     * coordinate pairs.
     */
    List<List<List<double[]>>> getCoordinates(List<String> ids);

    /**
     * Takes both the stored centre and a temporary position for the circle.
     */
    void moveMarkerCircle(String circleId, double latitude,
                          double longitude, double latitudeTemp,
                          double longitudeTemp);

    void showCurrentFieldUpdated();

    void addMarkerCenterField(LatLng latLng, int fieldSelected);

    CameraPosition getCameraPosition();

    String createCircle(double latitude, double longitude, float radius);

    /**
     * Uses default styling; the last addPolygon overload takes explicit stroke width, stroke
     * colour and fill colour as ints. obj is attached to the shape in each form.
     */
    String addSelectedPolygon(List<double[]> shapePoints,
                              List<List<double[]>> shapeHoles,
                              Object obj);

    String addPolygon(List<double[]> shapePoints,
                      List<List<double[]>> holesList,
                      Object obj);

    String addPolygon(List<double[]> shapePoints,
                      List<List<double[]>> holesList,
                      int strokeWidth,
                      int strokeColor,
                      int fillColor,
                      Object obj);

    /**
     * Builds from LatLng points and returns the Polygon itself rather than an id.
     */
    Polygon generatePolygon(List<LatLng> points,
                            int strokeWidth,
                            int strokeColor,
                            int fillColor,
                            Object obj);

    void createImageMarker(double latitude, double longitude,
                           String url, String title, int idArchivo);

    /**
     * Overload with an explicit visibility flag; the shorter form leaves visibility to the
     * implementation.
     */
    void createImageMarker(double latitude, double longitude, String url,
                           String title, int idArchivo, boolean visible);

    void setLayerOpacity(int fieldLayerId, float opacity);

    void setLayerSatOpacity(int fieldLayerId, float opacity);

    void removeCircles();

    /**
     * The point to move is found by its old coordinates, so both old and new positions are
     * required.
     */
    void movePoint(String id, double latitudeOld, double longitudeOld,
                   double latitudeNew, double longitudeNew);

    /**
     * Emits maps of string to string for new polygon ids; the circle stream below has the same
     * shape.
     */
    Observable<HashMap<String, String>> getNewPolygonIdsObservable();

    Observable<HashMap<String, String>> getNewCircleIdObservable();

    Observable<ActionDetails> getMarkerMovedObservable();

    Observable<double[]> getMarkerClickedObservable();


    /**
     * Snapshot of the current map state in serializable values, to be handed back to
     * restorePreviousState.
     */
    LinkedTreeMap<String, Serializable> getCurrentStatusData();

    void restorePreviousState(Map<String, Serializable> previousStatusData);

    double getPolygonArea(String polygonId);

    List<List<double[]>> getPolygonHoles(String polygonId);

    void setPolygonHoles(String polyId, List<List<double[]>> listHoles);

    int getPolygonField(String lastPolyId);

    Polygon getPolygonFromId(String id);

    double[] getCurrentLocation();

    Observable<DeliverableLayerModifyObject> getOnLayerChangedObserver();

    Observable<Integer> getFabClickedObservable();

    Observable<Integer> getOnButtonsSet();

    Observable<Integer> getOnMarkerInfoClicked();

    Observable<BasicMarkerInfo> getOnMarkerDrag();

    /**
     * Dragging is reported as start, move, and four separate drag-end streams for temporary
     * circles, circles, polylines and polygons, so each shape kind can be handled on its own.
     */
    Observable<BasicMarkerInfo> getOnMarkerDragStart();

    Observable<BasicMarkerInfo> getOnMarkerDragEndTempCircle();

    Observable<BasicMarkerInfo> getOnMarkerDragEndCircle();

    Observable<BasicMarkerInfo> getOnMarkerDragEndPolyline();

    Observable<BasicMarkerInfo> getOnMarkerDragEndPolygon();

    void removeMarkers(String polygonId);

    void moveMarker(BasicMarkerInfo basicMarkerInfo);

    void removeShape(String id);

    void setCurrentSnapshot(Date date);

    void setSnapshotsSelector(List<Date> clonedDates);

    boolean isImageMarkersVisible();

    Observable<Date> getOnSnapshotSelectedPubSub();

    void toggleImageMarkers();

    void setImageMarkerVisibility(boolean visible);

    void removeAllImageMarkers();

    void setSnapshotSelectorVisibility(boolean visible);

    void removeCluster();

    void movePolygonPoint(Polygon polygon, int index, LatLng latLng);

    void setShapeVisibility(String id, boolean visible);

    /**
     * Emits the layer ids as a list after reordering.
     */
    Observable<List<Integer>> getLayerOrderChangedObserver();

    /**
     * The index places the layer in the stacking order; WMS layers go in as tile providers, and
     * addSingleTile places one image over fixed bounds.
     */
    void addWmsLayer(int fieldLayerId, int index, TileProvider wmsTileProvider);

    void addSingleTile(int layerId, int index, BitmapDescriptor icon,
                       LatLngBounds latLngBounds);

    void setPolygonVisible(String id, int idField);

    void createMarker(double latitude, double longitude, String parent, Object
            tag);

    /**
     * Overload that inserts the marker at an index within the markers of parent instead of
     * appending it.
     */
    void createMarker(double latitude, double longitude, int position, String parent,
                      Object tag);

    void animationFinishMode(int previousMode);

    void animateCamera(double longitude, double latitude);

    void clearMap();
}
