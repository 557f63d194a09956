// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService: a Service told when the
// device token changes (onTokenRefresh).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseInstanceId.attach(getApplicationContext());
    }

    /**
     * The stub itself never calls this.
     */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
