/*
 * Starts other screens and outside apps from the one activity passed in at construction, putting
 * each screen's arguments into intent extras. Screens that report back are started for a result
 * with a request code from Constant, so the host activity's result handler can tell them apart.
 * The private navigateGeneric and navigateResultGeneric helpers skip the launch when the activity
 * is null. Methods that build their own intent call the activity directly instead.
 */
package com.aldelix.isagredo.hemavlayers.presentation.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.aldelix.isagredo.hemavlayers.data.ext.Constant;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ImageActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.LoginActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.MainActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.ManageOfflineActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewFieldActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.NewPhotoActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SearchActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.activity.SelectionDetailActivity;

import java.io.File;

/**
 * Class used to navigate between screens.
 */
public class Navigator {

    /**
     * Every launch goes through this activity, and methods that use it without a null check
     * require it to be non-null.
     */
    private Activity mActivity;

    public Navigator (Activity activity) {
        this.mActivity = activity;
    }

    public void navigateToLogin() {
        navigateResultGeneric(LoginActivity.class,
                Constant.LOGIN_ACTIVITY_CODE);
    }

    public void navigateToSelectionDetail(Field field) {
        if (mActivity != null) {
            Intent detailIntent = new Intent(mActivity, SelectionDetailActivity.class);

            detailIntent.putExtra(SelectionDetailActivity.INTENT_FIELD, field);

            mActivity.startActivityForResult(detailIntent, Constant.SELECTION_DETAIL_ACTIVITY_CODE);
        }
    }

    /**
     * CLEAR_TOP finishes any activities above an existing MainActivity in the task and brings that
     * activity forward, with the selected id as an extra.
     */
    public void navigateToMap(String selectedFieldId) {
        if (mActivity != null) {
            Intent mainIntent = new Intent(mActivity, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.putExtra("INTENT_SELECTED_FIELD", selectedFieldId);
            mActivity.startActivity(mainIntent);
        }
    }

    public void navigateToManageOffline() {
        navigateResultGeneric(ManageOfflineActivity.class,
                Constant.MANAGE_OFFLINE_CODE);
    }

    public void navigateToSearch() {
        navigateResultGeneric(SearchActivity.class,
        Constant.SEARCH_ACTIVITY_CODE);
    }

    /**
     * Shares NEW_FIELD_ACTIVITY_CODE with navigateToNewField, so results from editing and from
     * creating arrive under the same code.
     */
    public void navigateToEditField(Field selectedField) {
        Intent intent = new Intent(mActivity, NewFieldActivity.class);
        intent.putExtra("intent_field", selectedField);
        mActivity.startActivityForResult(intent,
                Constant.NEW_FIELD_ACTIVITY_CODE
        );
    }

    /**
     * Opens the URL through a chooser with any app that handles PDF. NO_HISTORY keeps the viewer
     * off the back stack, and when nothing can open the file the exception is only logged.
     */
    public void navigateToPdf(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent chooser = Intent.createChooser(
                intent,
                "Open File"
        );

        try {
            mActivity.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void navigateToNewField() {
        navigateResultGeneric(NewFieldActivity.class,
                Constant.NEW_FIELD_ACTIVITY_CODE);
    }

    public void navigateToMain() {
       navigateGeneric(MainActivity.class);
    }

    private void navigateGeneric(
            Class activityClass
    ) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, activityClass);
            mActivity.startActivity(intent);
        }
    }

    public void navigateToNewPhoto(Field selectedField) {
        Intent intent = new Intent(mActivity, NewPhotoActivity.class);
        intent.putExtra("intent_selected_field", selectedField);
        mActivity.startActivityForResult(intent,
                Constant.NEW_PHOTO_ACTIVITY_CODE);
    }

    public void navigateToImage(int position) {
        Intent intent = new Intent(mActivity, ImageActivity.class);
        intent.putExtra(ImageActivity.INTENT_FIELD_IMAGE, position);
        mActivity.startActivityForResult(intent, Constant.IMAGE_ACTIVITY_CODE);
    }

    /**
     * The authority must match a provider declared for the app. If a Uri cannot be made for the
     * file, the error is logged and the camera is not started; otherwise the camera writes the
     * full image to that Uri.
     */
    public void navigateToRgbCamera(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = null;
        try {
            uri = FileProvider.getUriForFile(
                    mActivity,
                    "com.aldelix.isagredo.hemavlayers.presentation.provider",
                    file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        mActivity.startActivityForResult(intent,
                Constant.RGB_PHOTO_ACTIVITY_CODE);
    }

    /**
     * The three-argument startActivityForResult with an options Bundle exists from API 16, so on
     * older devices this launches nothing. A null bundle means no options.
     */
    private void navigateResultGeneric(
            Class activityClass, int requestCode, Bundle bundle
    ) {
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, activityClass);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mActivity.startActivityForResult(intent, requestCode, bundle);
            }
        }
    }

    private void navigateResultGeneric(
            Class activityClass, int requestCode
    ) {
        navigateResultGeneric(activityClass, requestCode, null);
    }

    /**
     * coords is [longitude, latitude], so latitude goes first in the query: {4.9, 52.3} with
     * "Farm" gives q=loc:52.3,4.9 (Farm). The intent names the Google Maps activity directly, so
     * startActivity throws ActivityNotFoundException to the caller when that app is missing.
     */
    public void navigateToMaps(double[] coords, String description) {
        String map = "http://maps.google.com/maps?q=loc:" + coords[1] + "," + coords[0] + " (" + description + ")";
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(map));
        intent.setClassName("com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity");
        mActivity.startActivity(intent);
    }
}
