/*
 * Fetches the user record for an API key and decodes it with Gson into a User; create() builds the
 * Retrofit client for that call.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Rest.API

import com.aldelix.isagredo.hemavlayers.domain.entity.User

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface UserInfoAPIRest {

    @GET("api/user?")
    fun getUserInfo(@Query("api_key") apiKey: String): Observable<User>


    companion object {

        // Each call builds a new OkHttpClient and Retrofit instance, so callers that keep the
        // returned proxy reuse one client. Connect and read timeouts are 30 seconds each.
        fun create(): UserInfoAPIRest {

            val client = OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()

            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://layers.example/")
                    .client(client)
                    .build()
            return retrofit.create(UserInfoAPIRest::class.java)

        }
    }
}
