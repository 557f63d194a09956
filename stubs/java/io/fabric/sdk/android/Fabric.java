// Stand-in for Fabric's io.fabric.sdk.android.Fabric: there is no reporting server here, so starting
// it with its kits only hands back the one instance.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric sInstance;

    private Fabric() {
    }

    /**
     * Ignores its arguments; Fabric starts the kits it is given.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sInstance == null) sInstance = new Fabric();
        return sInstance;
    }
}
