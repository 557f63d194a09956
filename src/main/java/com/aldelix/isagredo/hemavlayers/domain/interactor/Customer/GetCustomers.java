/*
 * Fetches customers from the repository as a stream of lists and offers a variant that turns each
 * list into an id-to-name map; the repository and both schedulers go straight to the cacheable
 * base.
 */
package com.aldelix.isagredo.hemavlayers.domain.interactor.Customer;

import com.aldelix.isagredo.hemavlayers.domain.entity.Customer;
import com.aldelix.isagredo.hemavlayers.domain.interactor.UseCaseCacheable;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class GetCustomers extends UseCaseCacheable<GetCustomers, Repository, List<Customer>, Void> {

    @Inject
    public GetCustomers(Repository repository, @Named("main_thread") Scheduler uiThread, @Named("io_thread") Scheduler ioThread) {
        super(repository, uiThread, ioThread);
    }

    @Override
    public Observable<List<Customer>> buildObservable(Void params) {
        return mRepository.getUsedCustomers();
    }

    public Observable<LinkedHashMap<Integer, String>> executeAsLinkedHashMap(Void param) {
        // Each list becomes a LinkedHashMap keyed by id in list order; a null list gives an empty
        // map, and a repeated id keeps its first position but the last name, e.g.
        // [(1,A),(2,B),(1,C)] gives {1=C, 2=B}.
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
