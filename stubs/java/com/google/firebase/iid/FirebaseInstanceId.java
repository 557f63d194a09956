// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: the device's push token,
// made once and kept on the device in SharedPreferences. Firebase's services hand it the app context.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid", KEY_TOKEN = "token";
    private static FirebaseInstanceId sInstance;
    private final Context mContext;
    private final SharedPreferences mPrefs;

    private FirebaseInstanceId(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Called by the Firebase services as they start; a new application context replaces the old one. */
    public static synchronized void attach(Context appContext) {
        if (sInstance == null || sInstance.mContext != appContext) sInstance = new FirebaseInstanceId(appContext);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) throw new IllegalStateException("Firebase is not initialized in this process");
        return sInstance;
    }

    /**
     * Never null here; Firebase returns null until a token exists.
     */
    public synchronized String getToken() {
        String token = mPrefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            mPrefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
