/*
 * A component whose injectMembers(activity) fills an Activity subtype's @Inject members.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import android.app.Activity;

import dagger.MembersInjector;

public interface ActivityComponent<A extends Activity> extends MembersInjector<A> {
}
