/*
 * Tests updates driven by the server: data pushes handled by BsFirebaseMessagingService, the token
 * sent by BsFirebaseIDService, and both services leaving the app's network manager when destroyed.
 * api and agroKey call the REST server directly to create data and to read what the app sent. push
 * starts the messaging service with the extras a data message carries.
 */
package com.aldelix.isagredo.hemavlayers.presentation.ui;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.aldelix.isagredo.hemavlayers.presentation.AppTest;
import com.aldelix.isagredo.hemavlayers.presentation.R;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseIDService;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseMessagingService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PushJobTest extends AppTest {
    /**
     * Posts the JSON body to the API path and returns the reply body as a string; an empty json
     * posts an empty body.
     */
    private static String api(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.example/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static String agroKey() throws Exception {
        // Greedy matching keeps only the api_key value, so {"api_key":"abc123"} gives abc123; a
        // reply without that field comes back whole.
        return api("getApiKey", "{\"login\":\"agro\",\"password\":\"agro1234\"}").replaceAll(".*\"api_key\"\\s*:\\s*\"(\\w+)\".*", "$1");
    }

    /** Delivers a data push as Firebase does: the service started with the message's extras. */
    private void push(String key, String value) {
        // The action follows the key: field_id gives update_field, and any other key gives
        // update_image.
        Intent message = new Intent().putExtra("action", key.equals("field_id") ? "update_field" : "update_image").putExtra(key, value);
        // onStartCommand runs with flags 0 and start id 1; the 2000 ms settle lets the update
        // reach the map.
        Robolectric.buildService(BsFirebaseMessagingService.class, message).create().startCommand(0, 1);
        host.settle(2000);
    }

    private int markersTagged(int tag) {
        int n = 0;
        for (Marker m : map().getMarkers()) if (Integer.valueOf(tag).equals(m.getTag())) n++;
        return n;
    }

    @Test
    public void pushedFieldAndImageReachTheMap() throws Exception {
        logIn("agro", "agro1234");
        String name = "Pushed " + System.nanoTime();
        // Creates a one-ring triangle for customer 1 under the agro key; the nanoTime in its name
        // lets the toast check match only this field.
        String created = api("fields/?api_key=" + agroKey(), "{\"name\":\"" + name + "\",\"customer_id\":1,\"type\":1,\"plantation_year\":\"2015\","
                + "\"production\":0.0,\"surface\":1.0,\"coords\":\"[[[[-3.50,37.90],[-3.49,37.90],[-3.49,37.91]]]]\"}");
        int polygons = map().getPolygons().size();
        // The leading id is cut from the reply, so {"id": 57, ...} gives 57, and that id is pushed
        // as the field to fetch.
        push("field_id", created.replaceAll("^\\{\"id\"\\s*:\\s*(\\d+).*", "$1").trim());
        assertTrue(ShadowToast.showedToast(host.front().getString(R.string.field_added, name)));
        // Exactly one polygon is added, for the new field's single ring.
        assertEquals(polygons + 1, map().getPolygons().size());

        map().click(new LatLng(37.9935, -3.469));
        host.settle(2000);
        Marker seed = map().getMarkers().stream().filter(m -> Integer.valueOf(900).equals(m.getTag())).findFirst().get();
        // Pushing image 900 again must replace its marker, not add one: the count stays 1 and the
        // marker is a new object.
        push("image_id", "900");
        assertEquals(1, markersTagged(900));
        assertNotSame(seed, map().getMarkers().stream().filter(m -> Integer.valueOf(900).equals(m.getTag())).findFirst().get());
    }

    @Test
    public void tokenIsSentOnStartAndARefreshMadeOfflineWhenTheNetworkReturns() throws Exception {
        logIn("agro", "agro1234");
        BsFirebaseIDService service = Robolectric.buildService(BsFirebaseIDService.class).create().get();
        host.settle(2000);
        String key = agroKey();
        // The server's stored tokens must include the device token once the service has been
        // created and has settled.
        assertTrue(api("firebaseToken/?api_key=" + key, "").contains(FirebaseInstanceId.getInstance().getToken()));
        // The service's private mToBeUpdated flag must be false after the send.
        assertFalse(ReflectionHelpers.<Boolean>getField(service, "mToBeUpdated"));

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        String refreshed = "refreshed" + System.nanoTime();
        // The refreshed token is committed under "token" in the Firebase iid preferences while the
        // network is off, before onTokenRefresh runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.firebase.iid", 0).edit().putString("token", refreshed).commit();
        service.onTokenRefresh();
        host.settle(500);
        // While offline the refresh must not reach the server; it must arrive only after the
        // network returns and the broadcast is sent.
        assertFalse(api("firebaseToken/?api_key=" + key, "").contains(refreshed));
        shadowOf(cm).setActiveNetworkInfo(online);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle(2000);
        assertTrue(api("firebaseToken/?api_key=" + key, "").contains(refreshed));
    }

    /** Firebase destroys its services after each refresh or message; the network manager lets them go. */
    @Test
    public void destroyedServicesStopListeningToTheNetwork() {
        BsFirebaseIDService id = Robolectric.buildService(BsFirebaseIDService.class).create().destroy().get();
        BsFirebaseMessagingService messaging = Robolectric.buildService(BsFirebaseMessagingService.class).create().destroy().get();
        // mListeners of the application's mNetworkManager is read by reflection; neither destroyed
        // service may remain among its values.
        Map<String, ?> listeners = ReflectionHelpers.getField(ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mNetworkManager"), "mListeners");
        assertFalse(listeners.containsValue(id) || listeners.containsValue(messaging));
    }
}
