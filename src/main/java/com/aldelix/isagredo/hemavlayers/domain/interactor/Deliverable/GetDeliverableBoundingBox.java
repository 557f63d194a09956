/*
 * Fetches the bounding box of a layer named as "workspace:store", running the request through the
 * UseCase base with the main-thread and io-thread schedulers given at construction. Params.params
 * splits the name into its two parts once, and buildObservable hands those parts to the
 * repository. A null Params produces an error stream rather than an empty one.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Deliverable;

import com.aldelix.isagredo.hemavlayers.domain.entity.DeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This class is an implementation of {@link UseCase} that represents a use case for
 * retrieving the {@link DeliverableBoundingBox} of a layer given as "workspace:store".
 */
public class GetDeliverableBoundingBox extends UseCase<Repository,DeliverableBoundingBox ,GetDeliverableBoundingBox.Params> {

    @Inject
    GetDeliverableBoundingBox(Repository repository, @Named("main_thread") Scheduler mainThreadScheduler,
                   @Named("io_thread") Scheduler ioThreadScheduler) {
        super(repository, mainThreadScheduler, ioThreadScheduler);
    }

    @Override public Observable<DeliverableBoundingBox> buildObservable(Params params) {

        if (params == null) return Observable.error(new Exception("No name"));

        return mRepository.getDeliverableBoundingBox(params.workSpace,params.storeName,params.storeName);
    }

    public static final class Params {

        private final String storeName;
        private final String workSpace;

        private Params(String layerName) {

            if (layerName != null)
            {
                // For "farm:plot" this gives workSpace "farm" and storeName "plot"; ":plot" also
                // has two parts and leaves workSpace empty.
                String[] params = layerName.split(":");
                if (params.length == 2)
                {
                    storeName = params[1];
                    workSpace = params[0];

                }
                else
                {
                    // Any other part count, such as "a:b:c" or "farm:" (split drops the trailing
                    // empty piece), falls back to empty strings instead of throwing.
                    storeName = "";
                    workSpace = "";
                }
            }
            else
            {
                storeName = "";
                workSpace = "";
            }

        }

        public static Params params(String layerName) {
            return new Params(layerName);
        }
    }
}
