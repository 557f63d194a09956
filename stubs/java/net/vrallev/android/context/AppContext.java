// Stand-in for net.vrallev.android.context.AppContext (android-context library): only get(),
// answering the running application as its context.
package net.vrallev.android.context;

import android.app.ActivityThread;
import android.content.Context;

public final class AppContext {

    private AppContext() {}

    public static Context get() {
        return ActivityThread.currentApplication();
    }
}
