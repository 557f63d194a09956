/*
 * Subcomponent that injects BsFirebaseMessagingService; ActivityBindingModule registers its
 * Builder in the ServiceComponentBuilder map keyed by BsFirebaseMessagingService.class.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.service;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseMessagingService;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {BsFirebaseMessagingServiceComponent.BsFirebaseMessagingServiceModule.class})
public interface BsFirebaseMessagingServiceComponent extends ServiceComponent<BsFirebaseMessagingService> {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder<BsFirebaseMessagingServiceModule, BsFirebaseMessagingServiceComponent> {}

    @Module
    class BsFirebaseMessagingServiceModule extends GenericModule<BsFirebaseMessagingService> {

        /**
         * The service passed in is the object GenericModule returns whenever the graph asks for
         * BsFirebaseMessagingService.
         */
        public BsFirebaseMessagingServiceModule(BsFirebaseMessagingService service){
            super(service);
        }
    }
}
