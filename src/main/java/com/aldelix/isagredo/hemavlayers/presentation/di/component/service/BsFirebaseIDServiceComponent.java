/*
 * Subcomponent that injects BsFirebaseIDService; its Builder is bound into ActivityBindingModule's
 * service map under BsFirebaseIDService.class, not the activity or fragment map.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.component.service;

import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponent;
import com.aldelix.isagredo.hemavlayers.presentation.di.component.ServiceComponentBuilder;
import com.aldelix.isagredo.hemavlayers.presentation.di.module.GenericModule;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.PerActivity;
import com.aldelix.isagredo.hemavlayers.presentation.ui.service.BsFirebaseIDService;

import dagger.Module;
import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {BsFirebaseIDServiceComponent.BsFirebaseIDServiceModule.class})
public interface BsFirebaseIDServiceComponent extends ServiceComponent<BsFirebaseIDService> {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder<BsFirebaseIDServiceModule, BsFirebaseIDServiceComponent> {}

    // Passes the service to GenericModule, so the service instance itself becomes injectable here,
    // held once per built subcomponent because of @PerActivity.
    @Module
    class BsFirebaseIDServiceModule extends GenericModule<BsFirebaseIDService> {

        public BsFirebaseIDServiceModule(BsFirebaseIDService service){
            super(service);
        }
    }
}
