/*
 * Dagger module, scoped to AppScope, that builds the HTTP stack: a logging interceptor and a disk
 * cache feed one OkHttpClient, which together with the Gson instance backs two Retrofit objects
 * told apart by the names "aldelix" and "geo", and each Retrofit creates one API interface. Both
 * Retrofits use the same client, so they share its cache and logging.
 */
package com.aldelix.isagredo.hemavlayers.presentation.di.module;

import android.content.Context;

import com.aldelix.isagredo.hemavlayers.data.ext.Constant;
import com.aldelix.isagredo.hemavlayers.data.net.AldelixApi;
import com.aldelix.isagredo.hemavlayers.data.net.GeoApi;
import com.aldelix.isagredo.hemavlayers.presentation.BuildConfig;
import com.aldelix.isagredo.hemavlayers.presentation.di.scope.AppScope;
import com.google.gson.Gson;

import java.io.File;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module for the shared HTTP client and the two Retrofit clients: the API and the geo server.
 */
@Module
public class NetworkModule {

    public NetworkModule(){}

    @Provides @AppScope
    HttpLoggingInterceptor httpLoggingInterceptor(){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Logs full request and response bodies only in debug builds; release builds log nothing.
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides @AppScope
    Cache cache(Context context){
        // The cache lives in a subdirectory of the app cache directory, with the size limit from
        // Constant.
        return new Cache(new File(context.getCacheDir(), Constant.HTTP_CACHE_DIR), Constant.HTTP_CACHE_SIZE);
    }

    @Provides @AppScope
    OkHttpClient okHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, Cache cache){
        return new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .cache(cache)
                .build();
    }

    @Provides @AppScope @Named("aldelix")
    Retrofit retrofitAldelix(OkHttpClient okHttpClient, Gson gson){
        return retrofit(BuildConfig.API_URL, okHttpClient, gson);
    }

    @Provides @AppScope @Named("geo")
    Retrofit retrofitGeo(OkHttpClient okHttpClient, Gson gson){
        return retrofit(BuildConfig.GEO_API_URL, okHttpClient, gson);
    }

    @Provides @AppScope
    AldelixApi aldelixApi(@Named("aldelix") Retrofit retrofit){
        return retrofit.create(AldelixApi.class);
    }

    @Provides @AppScope
    GeoApi geoApi(@Named("geo") Retrofit retrofit){
        return retrofit.create(GeoApi.class);
    }

    /**
     * Shared builder: Gson converts bodies, and the RxJava2 call adapter lets API methods return
     * Rx types.
     */
    private Retrofit retrofit(String baseUrl, OkHttpClient okHttpClient, Gson gson){
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
