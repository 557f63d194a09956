/*
 * Login screen whose widgets are offered as Rx streams and whose permission check is reported
 * through a subject. onCreate finds the views and disables them before super.onCreate runs.
 * Permission outcomes, whether from askForPermissions or from the system dialog result, are pushed
 * as one Boolean into the PublishSubject that getPermissionsOkPubSub exposes, and setEnableAll
 * switches all three inputs together.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;

import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.base.activity.BaseActivity;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.activity.LoginActivityComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.NavigationModule;
import com.aldelix.isagredo.hemavlayers.presentation.presenter.LoginActivityPresenter;
import com.aldelix.isagredo.hemavlayers.presentation.ui.view.LoginActivityView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Login screen: the inputs stay disabled until the permissions the app needs are granted.
 */
public class LoginActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityView {

    /**
     * Request code that ties onRequestPermissionsResult back to the request made in
     * askForPermissions.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Location for the map, camera for field photos and storage for offline tiles and photos.
     * From Android 13 on the storage permission is never granted, so it is not asked for there.
     */
    private static final String[] PERMISSIONS = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
            ? new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    /**
     * A PublishSubject replays nothing, so a value emitted before anyone subscribes is lost;
     * subscribers must be in place before askForPermissions runs.
     */
    private final PublishSubject<Boolean> mPermissionsOkPubSub = PublishSubject.create();

    private EditText mUsername;
    private EditText mPassword;
    private Button mButtonLogin;

    /**
     * The views exist before super.onCreate, where the presenter subscribes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        mUsername = (EditText) findViewById(R.id.edit_username);
        mPassword = (EditText) findViewById(R.id.edit_password);
        mButtonLogin = (Button) findViewById(R.id.button_login);
        // Disabled before super.onCreate, so the inputs are off from the start; they come back
        // only through setEnableAll(true).
        setEnableAll(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void injectMembers(HasActivitySubcomponentBuilders builders) {
        ((LoginActivityComponent.Builder) builders.getActivityComponentBuilder(LoginActivity.class))
                .navigationModule(new NavigationModule(this))
                .activityModule(new LoginActivityComponent.LoginActivityModule(this))
                .build().injectMembers(this);
    }

    @Override
    public Observable<Boolean> observeUsernameValid() {
        // Emits the current text on subscribe and then on each change; true once the field is
        // non-empty, and whitespace counts as content.
        return RxTextView.textChanges(mUsername).map(text -> text.length() > 0);
    }

    @Override
    public Observable<Boolean> observePasswordValid() {
        return RxTextView.textChanges(mPassword).map(text -> text.length() > 0);
    }

    @Override
    public Observable<Object> observeButton() {
        // Emits an item per click; the item itself carries no information.
        return RxView.clicks(mButtonLogin);
    }

    @Override
    public void setEnableAll(boolean isEnable) {
        // All three widgets always switch together; there is no per-field enable.
        mUsername.setEnabled(isEnable);
        mPassword.setEnabled(isEnable);
        mButtonLogin.setEnabled(isEnable);
    }

    @Override
    public String getUsernameEdit() {
        return mUsername.getText().toString();
    }

    @Override
    public String getPasswordEdit() {
        return mPassword.getText().toString();
    }

    @Override
    public void showMessageWrongCredentials() {
        showMessage(R.string.error_wrong_credentials);
    }

    @Override
    public void showMessageNoPermissions() {
        showMessage(R.string.error_no_permissions);
    }

    /**
     * Answers at once when everything is already granted, otherwise after the system request.
     */
    @Override
    public void askForPermissions() {
        // One missing permission is enough to request the whole list again.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
                return;
            }
        }
        // Reached only when every permission is already granted, so no system dialog is shown.
        mPermissionsOkPubSub.onNext(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // An empty result array, which Android delivers when the request is interrupted,
            // counts as denied; otherwise every entry must be granted, so {GRANTED, DENIED} gives
            // false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Exactly one Boolean is emitted per request with this code, whatever the outcome.
            mPermissionsOkPubSub.onNext(granted);
        }
    }

    @Override
    public PublishSubject<Boolean> getPermissionsOkPubSub() {
        return mPermissionsOkPubSub;
    }


}
