/*
 * Fetches the repository's used customers as a stream of lists, extending UseCase directly so it
 * has no cache flag, and offers a variant that maps each list to ids and names.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Customer;

import com.aldelix.isagredo.hemavlayers.domain.entity.Customer;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCase;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetUsedCustomers extends UseCase<Repository, List<Customer>, Void> {

    @Inject
    public GetUsedCustomers(Repository repository, @Named("main_thread") Scheduler uiThread, @Named("io_thread") Scheduler ioThread) {
        super(repository, uiThread, ioThread);
    }

    @Override
    protected Observable<List<Customer>> buildObservable(Void params) {
        return mRepository.getUsedCustomers();
    }

    public Observable<LinkedHashMap<Integer, String>> executeAsLinkedHashMap(Void param) {
        // Builds a LinkedHashMap in list order; a null list yields an empty map, and a duplicate
        // id keeps its first slot with the later name, e.g. ids 1, 2, 1 give keys 1 then 2.
        return execute(null).map(customers -> {
            LinkedHashMap<Integer, String> linkedHashMapCustomers = new LinkedHashMap<>();
            if(customers != null) {
                for(Customer customer : customers) {
                    linkedHashMapCustomers.put(customer.getId(), customer.getName());
                }
            }
            return linkedHashMapCustomers;
        });
    }

}
