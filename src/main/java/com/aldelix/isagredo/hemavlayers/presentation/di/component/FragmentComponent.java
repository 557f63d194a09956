/*
 * A component whose injectMembers(fragment) fills a support Fragment subtype's @Inject members.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

public interface FragmentComponent<F extends Fragment> extends MembersInjector<F> {
}
