/*
 * Network data source for logins, fields, images, field types and map data. Most methods pass the
 * API key held by AuthManager to an AldelixApi call and hand back its Rx stream unchanged;
 * coverage lookups go to GeoApi with a fixed key, and tile downloads use the OkHttp client
 * directly. Logging in chains two calls: the login response supplies the API key, which then
 * fetches the user profile, and both results are merged into one User.
 */
package com.aldelix.isagredo.hemavlayers.data.repository.datasource;

import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableCoverageResponse;
import com.aldelix.isagredo.hemavlayers.data.entity.DataField;
import com.aldelix.isagredo.hemavlayers.data.entity.DataFieldType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageDetails;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageUploadUrl;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfs;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfsFeature;
import com.aldelix.isagredo.hemavlayers.data.entity.mapper.EntityRestMapper;
import com.aldelix.isagredo.hemavlayers.data.entity.request.ImageLocationData;
import com.aldelix.isagredo.hemavlayers.data.entity.request.LoginRequest;
import com.aldelix.isagredo.hemavlayers.data.entity.request.SaveFieldRequest;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.net.GeoApi;
import com.aldelix.isagredo.hemavlayers.data.net.AldelixApi;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetDataStore implements UserDataStore {

    private final AldelixApi mAldelixApi;
    private final GeoApi mGeoApi;
    private final OkHttpClient mOkHttpClient;
    private AuthManager mAuthManager;

    private static final String sGeoServerApiKey = "YOUR_GEOSERVER_API_KEY";

    @Inject
    public NetDataStore(OkHttpClient okHttpClient, AldelixApi aldelixApi, GeoApi geoApi, AuthManager authManager) {
        this.mAldelixApi=aldelixApi;
        this.mGeoApi=geoApi;
        this.mOkHttpClient=okHttpClient;
        this.mAuthManager = authManager;
    }

    /*
     * Method to make a request to login API and then load the user's data
     *
     * @param data the user with the login credentials
     * @return the Observable to obtain the logged User if success or an error
     */
    @Override
    public Observable<User> userLoginData(User data) {

        LoginRequest loginRequest = EntityRestMapper.userToLogin(data);
        User user = new User();

        return mAldelixApi.login(loginRequest).flatMap(response -> {

            // The profile request takes the key straight from the login response; mAuthManager is
            // not read here.
            return mAldelixApi.user(response.apiKey()).flatMap(dataUser -> {

                // userAgro takes the agrouser logo and agroUser the agro_user logo; each stays an
                // empty User when its nested object or logo is null.
                User agroUser = new User();
                User userAgro = new User();
                // Falls back to the current time when the response carries no last-login date.
                Date lastLogin = new Date();

                if(dataUser.agrouser() != null) {
                    if(dataUser.agrouser().logo()!=null)
                        userAgro.setLogo(dataUser.agrouser().logo());
                }

                if(dataUser.agro_user() != null) {
                    if(dataUser.agro_user().logo()!=null)
                        agroUser.setLogo(dataUser.agro_user().logo());
                }

                if(dataUser.lastLogin() !=null) {

                    // Gson has already parsed the value into a Date, offset included; reparsing
                    // its toString() text would lose or misread the device's zone.
                    lastLogin = dataUser.lastLogin();
                }

                return Observable.just(user
                        .setApiKey(response.apiKey())
                        .setId(dataUser.id())
                        .setUsername(dataUser.username())
                        .setEmail(dataUser.email())
                        .setLastLogin(lastLogin)
                        .setRoles(dataUser.roles())
                        .setLogo(dataUser.logo())
                        .setAgrouser(userAgro)
                        .setAgro_user(agroUser));
            });
        });
    }

    public Observable<Void> firebaseToken(String firebaseToken) {
        // Sends the token with the stored API key; toObservable turns the API's result into the
        // Observable<Void> callers get.
        return mAldelixApi.firebaseToken(firebaseToken, mAuthManager.getApiKey()).toObservable();
    }

    public Observable<DataDeliverableCoverageResponse> getDeliverableCoverage(String workspace, String storeName, String coverageName) {
        // Store and coverage names are upper-cased but the workspace is not, so "field_7" is sent
        // as "FIELD_7".
        return mGeoApi.getCoverage(
                workspace,
                storeName.toUpperCase(),
                coverageName.toUpperCase(),
                sGeoServerApiKey);
    }

    public Observable<DataWfs> getUserFields() {

        // doOnError only prints the error to standard output; the error still reaches the
        // subscriber.
        return mAldelixApi.getWfsFieldFeatures(mAuthManager.getApiKey()).doOnError(System.out::print);
    }

    public Observable<DataImageUploadUrl> getUploadImageUrl(int fieldId, String typeId, ImageLocationData location) {
        return mAldelixApi.getUploadImageUrl(fieldId, typeId, location, mAuthManager.getApiKey());
    }

    public Completable uploadImage(String url, RequestBody body) {
        // Sends the body to the given URL as is; unlike the other calls, no API key is added.
        return mAldelixApi.uploadImage(url, body);
    }

    public Observable<List<DataFieldType>> getFieldTypes() {
        return mAldelixApi.getFieldTypes(mAuthManager.getApiKey());
    }

    public Observable<DataWfsFeature> getField(int fieldId) {
        return mAldelixApi.getField(fieldId, mAuthManager.getApiKey());
    }

    public Observable<List<DataImageDetails>> getFieldImages(int fieldId) {
        return mAldelixApi.getFieldImages(fieldId, mAuthManager.getApiKey());
    }

    public Observable<DataImageDetails> getFieldImage(int imageId) {
        return mAldelixApi.getFieldImage(imageId, mAuthManager.getApiKey());
    }

    public Observable<DataField> updateField(int fieldId, SaveFieldRequest field) {
        return mAldelixApi.updateField(fieldId, field, mAuthManager.getApiKey());
    }

    public Observable<DataField> newField(SaveFieldRequest field) {
        return mAldelixApi.newField(field, mAuthManager.getApiKey());
    }

    public Observable<Response> downloadTile(String url) {

        // The request runs synchronously on whichever thread subscribes, and an IOException from
        // execute reaches onError.
        return Observable.create(emitter -> {
            Request request = new Request.Builder().url(url).build();

            Response response = mOkHttpClient.newCall(request).execute();
            emitter.onNext(response);
            // The response is closed as soon as onNext returns, so subscribers must read the body
            // inside onNext.
            response.close();
            emitter.onComplete();});
    }
}
