/*
 * Describes an HTTP GET that lists deliverable types for an API key and builds a Retrofit client
 * for it. Gson decodes the response body into a list of TypesDeliverablesModel, which the
 * Observable emits.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Rest.API

import com.aldelix.isagredo.hemavlayers.presentation.Models.TypesDeliverablesModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface DeliverablesTypesAPIRest {

    /**
     * The key is sent as the api_key query parameter. The request runs only when the Observable is
     * subscribed, and it runs on the subscribing thread.
     */
    @GET("api/deliverables/types?")
    fun getDeliverablesTypes(@Query("api_key") apiKey: String): Observable<List<TypesDeliverablesModel>>


    companion object {

        fun create(): DeliverablesTypesAPIRest {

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
            return retrofit.create(DeliverablesTypesAPIRest::class.java)

        }
    }
}
