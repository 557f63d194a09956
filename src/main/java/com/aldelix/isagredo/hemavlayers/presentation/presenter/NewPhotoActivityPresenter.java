/*
 * Runs the screen that takes a photo for a field and uploads it with a map position. When no image
 * path is held yet, it asks for camera permission. Once permission is granted, it creates a
 * temporary JPEG file, stores its path in mImagePath and opens the camera through the navigator. A
 * camera result of OK centres the map on the field's parcels, and any other result closes the
 * screen. On confirm, the map camera position becomes the photo's coordinates, the device position
 * is written into the file's EXIF GPS tags, and PutFieldImage uploads the image. On success the
 * temporary file is deleted and the result returned.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter;

import android.app.Activity;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;

import com.aldelix.isagredo.hemavlayers.data.ext.Constant;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutFieldImage;
import com.aldelix.isagredo.hemavlayers.presentation.base.presenter.ActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.MiscUtils;
import com.aldelix.isagredo.hemavlayers.presentation.navigation.Navigator;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.NewPhotoActivityView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Presenter representing the new photo activity.
 *
 * @see ActivityPresenter
 * @see NewPhotoActivityView
 */
public class NewPhotoActivityPresenter extends ActivityPresenter<NewPhotoActivityView> {

    private String mImagePath;
    /**
     * Last marker position, copied from marker moves and carried through saved state.
     */
    private double[] mLastLocation = new double[2];
    /**
     * When true, the next marker move is ignored and the flag is reset to false.
     */
    private boolean mLocationTriggered = false;
    private PutFieldImage mPutFieldImage;
    private Field mField;


    @Inject
    public NewPhotoActivityPresenter(NewPhotoActivityView view,
                                     Navigator navigator, AuthManager authManager,
                                     PutFieldImage putFieldImage) {
        super(view, navigator, authManager);
        mPutFieldImage = putFieldImage;
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        mDisposables.add(observePermissionsOk());
        mDisposables.add(observeActivityResultOk());
        mDisposables.add(observeOnButtonClick());
        mDisposables.add(observeMarkerMoved());
        mDisposables.add(observeMapReady());
        mDisposables.add(observeGpsClicked());
        mDisposables.add(observeParcelClicked());

        // Restored state supplies the field; a fresh start reads it from the view.
        if (bundle != null) {
            loadPreviousStateData(bundle);
        } else {
            mField = mView.getField();
        }


        // Without a stored image path the flow starts at the permission request. A recreated
        // screen that already holds a path skips it.
        if (mImagePath == null) {
            mView.askForCameraPermission();

        }
    }

    private void loadPreviousStateData(Bundle bundle) {
        mImagePath = bundle.getString("imagePath");
        mLastLocation = bundle.getDoubleArray("lastLocation");
        mField = (Field) bundle.getSerializable("field");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("imagePath", mImagePath);
        outState.putDoubleArray("lastLocation", mLastLocation);
        outState.putSerializable("field", mField);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Location updates are started again on every onStart.
        mView.startLocation();
    }

    private Disposable observeMarkerMoved() {
        // skip(1) ignores the first position emitted. Later moves overwrite mLastLocation unless
        // mLocationTriggered is set.
        return mView.getMarkerChangedPositionPubSub().skip(1).subscribe(ds -> {
            if (!mLocationTriggered) {
                mLastLocation[0] = ds[0];
                mLastLocation[1] = ds[1];
            } else {
                mLocationTriggered = false;
            }
        });
    }

    private Disposable observeActivityResultOk() {
        return mView.getActivityResponseOkPubSub().subscribe((activityResponseObject) -> {
            // Only the camera request code is handled here, and any result from it other than OK
            // closes the screen.
            if (activityResponseObject.getRequestCode() == Constant.RGB_PHOTO_ACTIVITY_CODE) {
                if (activityResponseObject.getResultCode() == Activity.RESULT_OK) {
                    if (mField != null) {
                        mView.centerShapes(mField.getParcels());
                    }
                } else {
                    mView.finishCancel();
                }
            }
        });
    }

    private Disposable observePermissionsOk() {
        return mView.getPermissionsOkPubSub().subscribe(hasPermissions -> {
            if (!hasPermissions) {
                mView.showMessageNoPermissions();
            } else {
                // Continue only if the File was successfully created
                File photoFile = null;
                // An IOException leaves photoFile null and takes the same path as a failed
                // creation.
                try {
                    photoFile = createImageFile();
                } catch (IOException e) {
                    // photoFile stays null: the screen says the file can't be created
                }

                if (photoFile == null) {
                    mView.showMessageCantCreateFile();
                    mView.finishCancel();
                } else {
                    mNavigator.navigateToRgbCamera(photoFile);
                }

            }
        });
    }


    private Disposable observeMapReady() {
        return mView.getMapReadyPubSub().subscribe((t) -> {
        }, (t) -> {
        }, () -> {
            // Shapes are drawn only when the map-ready stream completes; its values and errors are
            // ignored.
            mView.setShapes(mField.getParcels());
        });
    }


    private Disposable observeParcelClicked() {
        return mView.getParcelFabClickPubSub()
                .subscribe(o -> mView.centerShapes(mField.getParcels()), (e) -> {
                });

    }

    private Disposable observeGpsClicked() {
        return mView.getGpsFabClickPubSub()
                .subscribe(o -> mView.setPosition(mView.currentPosition(), 18), (e) -> {
                });
    }

    private Disposable observeOnButtonClick() {
        return mView.getOnButtonClickObservable().subscribe(ok -> {
            // The photo's coordinates come from the map camera, with index 0 as longitude and
            // index 1 as latitude, as the setters below show. Exactly (0, 0) is treated as having
            // no location.
            double[] currentPosition = mView.getCurrentCameraPosition();
            if (currentPosition[0] == 0.0 && currentPosition[1] == 0.0) {
                mView.showMessageNoLocation();
            } else {

                mView.showLoaderUploading();

                // EXIF is written before the upload, so the uploaded file carries the GPS tags.
                tagImage();


                FieldImage image = new FieldImage();

                image.setFieldId(mField.getId())
                        .setDescription(mView.getDescription())
                        .setType("RGB")
                        .setLatitude(currentPosition[1])
                        .setLongitude(currentPosition[0])
                        .setDate(new Date())
                        .setFilePath(mImagePath);

                // On success the temporary file is deleted after the result arrives. On failure
                // the file is kept and the screen closes.
                mPutFieldImage.execute(PutFieldImage.Params.params(image))
                        .subscribe((f) -> {
                            mView.hideLoading();
                            mView.showUploadOk();
                            deleteImageFile();
                            mView.finishResult("INTENT_NEW_RGB_PHOTO", f);
                        }, (e) -> {
                            mView.hideLoading();
                            mView.showMessageUnexpectedError();
                            mView.showErrorUploading();
                            mView.finishCancel();
                        });
            }
        });
    }

    private void deleteImageFile() {
        // A null or empty path means there is nothing to delete.
        if (mImagePath != null && !mImagePath.isEmpty()) {
            new File(mImagePath).delete();
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds a random part between this prefix and the suffix, so two photos
        // taken in the same second still get distinct names.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File tmpDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + "/temp_aldelixLayers");
        // An existing path that is not a directory but is writable is replaced by a directory. If
        // the directory still cannot be made, createTempFile throws an IOException, which the
        // caller handles.
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        } else {
            if (!tmpDir.isDirectory() && tmpDir.canWrite()) {
                tmpDir.delete();
                tmpDir.mkdirs();
            }
        }


        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                tmpDir      /* directory */
        );


        // The absolute path is used for tagging, upload and deletion, and it is written to the
        // saved state.
        mImagePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Create a gps tag and assigns it to the current photo
     */
    public void tagImage() {

        // Tags use the device position, not the map camera position. Tagging is skipped when that
        // position is exactly (0, 0) or the file does not exist.
        double[] currentPosition = mView.currentPosition();

        if (currentPosition[0] == 0.0 && currentPosition[1] == 0.0) 
            return;

        try {

            File file = new File(mImagePath);
            if (!file.exists()) {
                return;
            }

            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // set the Latitude and Longitude value in your ImagePath to the ExifInterface; EXIF
            // keeps unsigned values, the hemisphere goes in the reference tags
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, MiscUtils.convertDecimalDegree(Math.abs(currentPosition[1])));
            // Example: latitude -33.9 is written as the magnitude of 33.9 with reference S, and
            // longitude 151.2 keeps its magnitude with reference E.
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, currentPosition[1] < 0 ? "S" : "N");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, MiscUtils.convertDecimalDegree(Math.abs(currentPosition[0])));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, currentPosition[0] < 0 ? "W" : "E");
            // saveAttributes rewrites the file in place. Any IOException while reading or writing
            // is printed, and the upload goes ahead without the tags.
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();

        }

    }

}
