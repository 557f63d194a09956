/*
 * Declares the view contract for taking and uploading a field photo. Camera permission is
 * requested with askForCameraPermission, and the result arrives as a Boolean on the permissions
 * PublishSubject. Map readiness, fab clicks and marker moves arrive as observables. Positions are
 * passed as double[] pairs, and the field, description and upload outcome are read or shown
 * through plain methods.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.view;

import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldParcel;
import com.aldelix.isagredo.hemavlayers.presentation.base.contract.BaseActivityContract;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public interface NewPhotoActivityView extends BaseActivityContract {
    void askForCameraPermission();

    PublishSubject<Boolean> getPermissionsOkPubSub();

    Observable<Boolean> getOnButtonClickObservable();

    /**
     * mapCenter holds longitude then latitude.
     */
    void setPosition(double[] mapCenter, int zoom);

    /**
     * Receives the field's parcels to draw; centerShapes takes the same FieldParcel list to fit
     * the camera.
     */
    void setShapes(List<FieldParcel> geometryForTakePicture);

    void showUploadOk();

    void showErrorUploading();

    Observable<Void> getMapReadyPubSub();

    Observable<Object> getParcelFabClickPubSub();

    Observable<Object> getGpsFabClickPubSub();

    /**
     * Emits the new position of the moved marker as a double[] pair.
     */
    Observable<double[]> getMarkerChangedPositionPubSub();

    String getDescription();

    void showLoaderUploading();

    Field getField();

    void centerShapes(List<FieldParcel> parcels);

    void startLocation();

    /**
     * Returns the device position, whereas getCurrentCameraPosition returns the map camera's; both
     * are double[] pairs.
     */
    double[] currentPosition();

    void showMessageNoLocation();

    double[] getCurrentCameraPosition();

    void showMessageNoPermissions();

    void showMessageCantCreateFile();
}
