/*
 * Retrofit declarations for the backend REST API. Most calls pass the key as an api_key query
 * parameter and fetch or save users, fields, field types and images. Login takes a request body
 * with no key. uploadImage sends JPEG bytes by PUT to a URL supplied at call time, also without
 * api_key.
 */
package com.aldelix.isagredo.hemavlayers.data.net;

import com.aldelix.isagredo.hemavlayers.data.entity.DataAgroUser;
import com.aldelix.isagredo.hemavlayers.data.entity.DataField;
import com.aldelix.isagredo.hemavlayers.data.entity.DataFieldType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageDetails;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageUploadUrl;
import com.aldelix.isagredo.hemavlayers.data.entity.DataLogin;
import com.aldelix.isagredo.hemavlayers.data.entity.DataUser;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfs;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfsFeature;
import com.aldelix.isagredo.hemavlayers.data.entity.request.ImageLocationData;
import com.aldelix.isagredo.hemavlayers.data.entity.request.LoginRequest;
import com.aldelix.isagredo.hemavlayers.data.entity.request.SaveFieldRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AldelixApi {
    /**
     * This is the only call here that carries neither an api_key nor a caller-supplied URL.
     */
    @POST("api/getApiKey")
    Observable<DataLogin> login(@Body LoginRequest loginRequest);

    @GET("api/user")
    Observable<DataUser> user(@Query("api_key")String apiKey);

    @GET("api/agrousers/")
    Observable<DataAgroUser> getUser(@Query("api_key")String apiKey);

    /**
     * geojson=true is fixed in the path and Retrofit appends api_key after it, so key K gives
     * api/fields?geojson=true&api_key=K.
     */
    @GET("api/fields?geojson=true")
    Observable<DataWfs> getWfsFieldFeatures(@Query("api_key") String apiKey);

    /**
     * fieldKey fills {fieldId}, so 12 with key K gives api/fields/12?geojson=true&api_key=K.
     */
    @GET("api/fields/{fieldId}?geojson=true")
    Observable<DataWfsFeature> getField(@Path("fieldId") int fieldKey, @Query("api_key") String apiKey);

    @POST("api/fields/")
    Observable<DataField> newField(@Body SaveFieldRequest saveFieldRequest, @Query("api_key") String apiKey);

    /**
     * New fields are POSTed to the collection, while existing ones are PATCHed at their id with
     * the same request type.
     */
    @PATCH("api/fields/{fieldId}")
    Observable<DataField> updateField(@Path("fieldId") int fieldKey, @Body SaveFieldRequest saveFieldRequest, @Query("api_key") String apiKey);

    /**
     * As a Completable, this call reports only success or failure, with the token sent as the
     * body.
     */
    @POST("api/firebaseToken/")
    Completable firebaseToken(@Body String firebaseToken, @Query("api_key") String apiKey);

    /**
     * typeId is a string path segment, unlike the integer fieldId.
     */
    @POST("api/fields/{fieldId}/image/{typeId}")
    Observable<DataImageUploadUrl> getUploadImageUrl(@Path("fieldId") int fieldId,
                                                     @Path("typeId") String typeId,
                                                     @Body ImageLocationData imageLocationData,
                                                     @Query("api_key") String apiKey);

    @Headers("Content-Type: image/jpeg")
    @PUT
    Completable uploadImage(@Url String uploadUrl, @Body RequestBody image);

    @GET("api/fieldTypes")
    Observable<List<DataFieldType>> getFieldTypes(@Query("api_key") String apiKey);

    @GET("api/fields/{fieldId}/images")
    Observable<List<DataImageDetails>> getFieldImages(@Path("fieldId") int fieldId, @Query("api_key") String apiKey);

    /**
     * Images are listed per field but fetched singly by image id alone.
     */
    @GET("api/images/{imageId}")
    Observable<DataImageDetails> getFieldImage(@Path("imageId") int imageId, @Query("api_key") String apiKey);

}
