// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics kit, started through Fabric.with.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
