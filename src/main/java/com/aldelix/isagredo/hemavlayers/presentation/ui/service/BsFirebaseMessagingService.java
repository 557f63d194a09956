/*
 * Receives push messages whose data map carries an action and turns them into local broadcasts
 * holding the action name and the loaded object. An update_field or update_image message loads the
 * record by the id in field_id or image_id and broadcasts it under INTENT_ACTION_SERVICE. When
 * NetworkManager reports the network is back, pending field images are uploaded and their count is
 * broadcast. All broadcasts reuse the one intent built in onCreate and overwrite its action and
 * data extras.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.domain.interactor.Field.GetFieldById;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.GetImage;
import com.aldelix.isagredo.hemavlayers.domain.interactor.FieldImage.PutPendingFieldImages;
import com.aldelix.isagredo.hemavlayers.presentation.AldelixApplication;
import com.aldelix.isagredo.hemavlayers.presentation.di.HasActivitySubcomponentBuilders;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.service.BsFirebaseMessagingServiceComponent;

import java.util.Map;

import javax.inject.Inject;

public class BsFirebaseMessagingService extends FirebaseMessagingService implements NetworkManager.Listener {
    @Inject
    NetworkManager mNetworkManager;
    @Inject
    PutPendingFieldImages mPutPendingFieldImages;
    @Inject
    GetFieldById mGetFieldById;
    @Inject
    GetImage mGetFieldImage;

    /**
     * Action that receivers filter on; the extras use KEY_ACTION and INTENT_KEY_DATA as keys.
     */
    public static final String INTENT_ACTION_SERVICE = "service_action";
    public static final String INTENT_KEY_DATA = "data";

    /**
     * Keys and values of the incoming data map: action picks the handler, and field_id or image_id
     * names the record to load.
     */
    public static final String KEY_ACTION = "action";
    public static final String ACTION_UPDATE_FIELD = "update_field";
    public static final String ACTION_UPDATE_IMAGE = "update_image";
    public static final String ACTION_IMAGES_UPLOADED = "images_uploaded";
    public static final String KEY_FIELD_ID = "field_id";
    public static final String KEY_IMAGE_ID = "image_id";
    /**
     * Created once in onCreate and shared by every broadcast this service sends.
     */
    private Intent mIntent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection must come first, because the next line uses mNetworkManager.
        injectMembers(((AldelixApplication) getApplication()));
        mNetworkManager.add(this.toString(), this);
        mIntent = new Intent(INTENT_ACTION_SERVICE);
    }

    @Override
    public void onDestroy() {
        mNetworkManager.remove(this.toString());
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> params = remoteMessage.getData();
        // A message with no data map or no action key is only logged.
        if (params != null && params.containsKey(KEY_ACTION)) {
            System.out.println("Recieved message with action " + params.get(KEY_ACTION));
            switch (params.get(KEY_ACTION)) {
                case ACTION_UPDATE_FIELD:
                    updateField(params);
                case ACTION_UPDATE_IMAGE:
                    updateImage(params);
                    break;
                // Unknown actions are ignored.
                default:
                    break;
            }
        } else {
            System.out.println("No operation found");
        }
    }

    // Injection of dependencies
    protected void injectMembers(HasActivitySubcomponentBuilders hasActivitySubcomponentBuilders) {
        BsFirebaseMessagingServiceComponent component = ((BsFirebaseMessagingServiceComponent.Builder)
                hasActivitySubcomponentBuilders.getServiceComponentBuilder(this.getClass()))
                .serviceModule(new BsFirebaseMessagingServiceComponent.BsFirebaseMessagingServiceModule(this))
                .build();

        component.injectMembers(this);
    }

    /**
     * Does nothing without field_id. A non-numeric id such as "abc" makes Integer.valueOf throw
     * NumberFormatException before any query starts, while "42" becomes the integer 42.
     */
    private void updateField(Map<String, String> params) {
        String id = params.get(KEY_FIELD_ID);

        if (id == null)
            return;

        // Each emitted field is sent as its own broadcast; errors are only printed.
        mGetFieldById.execute(GetFieldById.Params.params(Integer.valueOf(id))).subscribe(
                field -> {
                    mIntent.putExtra(KEY_ACTION, ACTION_UPDATE_FIELD);
                    mIntent.putExtra(INTENT_KEY_DATA, field);
                    sendBroadcast(mIntent);
                },
                e -> System.out.println(e.getMessage()));
    }

    /**
     * Same flow as updateField, keyed by image_id and broadcast as update_image.
     */
    private void updateImage(Map<String, String> params) {
        String id = params.get(KEY_IMAGE_ID);

        if (id == null)
            return;

        mGetFieldImage.execute(GetImage.Params.params(Integer.valueOf(id))).subscribe(
                image -> {
                    mIntent.putExtra(KEY_ACTION, ACTION_UPDATE_IMAGE);
                    mIntent.putExtra(INTENT_KEY_DATA, image);
                    sendBroadcast(mIntent);
                },
                e -> System.out.println(e.getMessage()));
    }

    @Override
    public void onNetworkAvailable() {
        System.out.println("Netowrk is available");

        // Runs with null params. An emitted null list is broadcast as a count of 0, otherwise as
        // the list size, so three uploaded images give data 3.
        mPutPendingFieldImages.execute(null).subscribe(
                images -> {
                    mIntent.putExtra(KEY_ACTION, ACTION_IMAGES_UPLOADED);
                    mIntent.putExtra(INTENT_KEY_DATA, images != null ? images.size() : 0);
                    sendBroadcast(mIntent);
                },
                e -> System.out.println(e.getMessage()));
    }

    @Override
    public void onNetworkDown() {
        System.out.println("Netowrk is DOWN");
    }
}
