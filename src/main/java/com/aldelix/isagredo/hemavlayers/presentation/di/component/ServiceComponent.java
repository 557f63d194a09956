/*
 * A component whose injectMembers(service) fills a Service subtype's @Inject members.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component;

import android.app.Service;

import dagger.MembersInjector;

public interface ServiceComponent<S extends Service> extends MembersInjector<S> {
}
