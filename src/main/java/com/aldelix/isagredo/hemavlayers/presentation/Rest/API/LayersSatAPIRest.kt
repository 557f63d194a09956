/*
 * Requests satellite tile features from a WFS endpoint and decodes the response into a
 * TileSatelliteModel. The caller passes every request parameter as a preformatted string. Each
 * call to create() builds a new client with long timeouts.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Rest.API

import com.aldelix.isagredo.hemavlayers.presentation.Models.TileSatelliteModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface LayersSatAPIRest {

    /**
     * service=WFS is fixed in the path, and Retrofit appends the eight query parameters after it.
     * Because Gson parses the body, outputformat must request JSON.
     */
    @GET("ogc/wfs/YOUR_INSTANCE_ID?service=WFS")
    fun getLayersSat(
            @Query("version") version: String,
            @Query("request") request: String,
            @Query("time") time: String,
            @Query("typenames") typenames: String,
            @Query("maxfeatures") maxfeatures: String,
            @Query("srsname") srsname: String,
            @Query("bbox") bbox: String,
            @Query("outputformat") outputformat: String
    ): Observable<TileSatelliteModel>


    companion object {

        fun create(): LayersSatAPIRest {

            // Connecting and reading may each take up to 300 seconds before the Observable signals
            // an error, compared with 30 seconds for the other clients.
            val client = OkHttpClient.Builder()
                    .connectTimeout(300, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS)
                    .build()

            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://services.sentinel-hub.com/")
                    .client(client)
                    .build()
            return retrofit.create(LayersSatAPIRest::class.java)

        }
    }
}
