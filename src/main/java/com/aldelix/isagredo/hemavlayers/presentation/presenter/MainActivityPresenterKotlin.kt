/*
 * Fetches a user's details for a token on an IO thread and hands a rebuilt User to the view on the
 * Android main thread. The REST service is created once and reused by every call. Each response's
 * fields are copied into a fresh User, and the logos of the two nested agro-user objects go into
 * separate User instances. Failures go to the view's error callback instead.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter

import android.util.Log

import com.aldelix.isagredo.hemavlayers.domain.entity.User
import com.aldelix.isagredo.hemavlayers.presentation.Interfaces.UserInfoInterface
import com.aldelix.isagredo.hemavlayers.presentation.Rest.API.UserInfoAPIRest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

class MainActivityPresenterKotlin(val view: UserInfoInterface) {

    /**
     * Created on the first call to getUserInfo, not when the presenter is constructed.
     */
    val UserInfoAPIServe: UserInfoAPIRest by lazy {
        UserInfoAPIRest.create()
    }

    /**
     * The returned subscription is for the caller to dispose when its view goes away.
     */
    fun getUserInfo(token: String): Disposable {
        // Made per call outside the callback, so each subscription fills its own instance.
        val respUser: User = User()
        return UserInfoAPIServe.getUserInfo(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userDetails ->
                    val user = User()
                    // user takes the agrouser logo and user1 the agro_user logo; each stays an
                    // empty User when its source or logo is null.
                    val user1 = User()
                    // Defaults to the time the response arrives, so a null last login is sent on
                    // as "now" rather than null.
                    var date = Date()
                    if(userDetails.agrouser != null){
                        if (userDetails.agrouser!!.logo != null) {
                            user.setLogo(userDetails.agrouser!!.getLogo())
                        }
                    }
                    if(userDetails.agro_user != null){
                        if (userDetails.agro_user!!.logo != null) {
                            user1.setLogo(userDetails.agro_user!!.getLogo())
                        }
                    }
                    if (userDetails.getLastLogin() != null) {
                        if (userDetails.getLastLogin()!!.toString().contains("GMT-")) {
                            // Date(String) cannot read a text like "Mon Jan 01 12:00:00 GMT-05:00
                            // 2020" (it takes the '-' before the year as a date separator), so the
                            // Date is kept as it came instead of being read back from that text.
                            date = userDetails.getLastLogin()!!
                        } else {
                            val lastLoginText = userDetails.getLastLogin()!!.toString()
                            // Date.toString keeps only whole seconds, so the Date rebuilt from its
                            // text loses any milliseconds of the received value.
                            date = Date(lastLoginText)
                        }
                    }
                    respUser.setApiKey(token).setId(userDetails.getId()).setUsername(userDetails.getUsername()).setEmail(userDetails.getEmail()).setLastLogin(date).setRoles(userDetails.getRoles()).setLogo(userDetails.getLogo()).setAgrouser(user).setAgro_user(user1)
                    view.setUserInfo(respUser)
                },
                { error ->
                    Log.d("Error", error.toString())
                    // Uses the exception's string when it has no message, so the view never
                    // receives null.
                    view.errorUserInfo(error.message ?: error.toString())
                }
            )
    }
}
