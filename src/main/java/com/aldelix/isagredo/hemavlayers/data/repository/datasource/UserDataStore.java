package com.aldelix.isagredo.hemavlayers.data.repository.datasource;

import com.aldelix.isagredo.hemavlayers.domain.entity.User;

import io.reactivex.Observable;

/*
 * Interface that represents a data store from where data is retrieved.
 */
public interface UserDataStore {

    /*
     * Method to obtain the logged user's data
     *
     * @param data the user with the login credentials
     * @return the Observable to obtain the User if success or an error
     */
    Observable<User> userLoginData(User data);


}
