/*
 * Sends the device's messaging token to the backend when the service starts and whenever the token
 * refreshes, retrying once the network returns. mToBeUpdated is the shared flag between these
 * paths. It is set when a refresh happens offline or a send fails, cleared when a send completes,
 * and checked by onNetworkAvailable. The service registers with NetworkManager under its toString
 * key in onCreate and removes that key in onDestroy.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Firebase.PutFirebaseToken;
import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.service.BsFirebaseIDServiceComponent;

import javax.inject.Inject;

public class BsFirebaseIDService extends FirebaseInstanceIdService implements NetworkManager.Listener {
    @Inject
    PutFirebaseToken mPutFirebaseToken;

    @Inject
    NetworkManager mNetworkManager;

    /**
     * True while the latest token still has to be sent.
     */
    boolean mToBeUpdated = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Services get their dependencies through the application's component builders
        injectMembers(((AldelixApplication) getApplication()));

        mNetworkManager.add(this.toString(), this);
        sendToken();
    }

    @Override
    public void onDestroy() {
        mNetworkManager.remove(this.toString());
        super.onDestroy();
    }

    @Override
    public void onTokenRefresh() {
        // When offline, only the flag is set and onNetworkAvailable sends the token later.
        if (mNetworkManager.isNetworkAvailable())
            sendToken();
        else
            mToBeUpdated = true;
    }

    // Injection of dependencies
    protected void injectMembers(HasActivitySubcomponentBuilders hasActivitySubcomponentBuilders) {
        BsFirebaseIDServiceComponent component = ((BsFirebaseIDServiceComponent.Builder)
                hasActivitySubcomponentBuilders.getServiceComponentBuilder(this.getClass()))
                .serviceModule(new BsFirebaseIDServiceComponent.BsFirebaseIDServiceModule(this))
                .build();

        component.injectMembers(this);
    }

    private void sendToken() {
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        // Success runs the completion callback, which clears mToBeUpdated, so a later network
        // change does not send the token again.
        PutFirebaseToken.Params params = PutFirebaseToken.Params.params(deviceToken);

        // On error the token is sent again once the network is available
        mPutFirebaseToken.execute(params).subscribe(
                v -> {
                },
                e -> {
                    mToBeUpdated = true;
                },
                () -> mToBeUpdated = false
        );
    }

    @Override
    public void onNetworkAvailable() {
        // Does nothing unless a send is pending.
        if (mToBeUpdated)
            sendToken();
    }

    @Override
    public void onNetworkDown() {

    }
}
