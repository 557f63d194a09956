/*
 * Implements the domain repository by choosing, per call, between the network data store and the
 * local store, based on network availability, the caller's useLocal flag and, for fields, the
 * logged user's offline flag. Network results are mapped to domain entities and then written to
 * the local store in doOnNext, so later local reads return what the server last sent. Field photos
 * are uploaded in two steps, first asking for an upload URL and then sending the file bytes;
 * photos taken offline are stored as pending and re-sent later by uploadPendingFieldImages. Screen
 * state is Java-serialized into an ISO-8859-1 string for storage, and WMS map tiles are downloaded
 * into external storage for offline viewing.
 */
package com.aldelix.isagredo.hemavlayers.data.repository;

import android.database.sqlite.SQLiteException;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.aldelix.isagredo.hemavlayers.data.entity.DeliverablesTypesModel;
import com.aldelix.isagredo.hemavlayers.data.entity.mapper.EntityDomainMapper;
import com.aldelix.isagredo.hemavlayers.data.entity.mapper.EntityRestMapper;
import com.aldelix.isagredo.hemavlayers.data.entity.request.ImageLocationData;
import com.aldelix.isagredo.hemavlayers.data.entity.request.SaveFieldRequest;
import com.aldelix.isagredo.hemavlayers.data.ext.Constant;
import com.aldelix.isagredo.hemavlayers.data.manager.AuthManager;
import com.aldelix.isagredo.hemavlayers.data.manager.NetworkManager;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.NetDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.PreferencesDataStore;
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.SessionDataStore;
import com.aldelix.isagredo.hemavlayers.domain.entity.Customer;
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable;
import com.aldelix.isagredo.hemavlayers.domain.entity.DeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.TileDownloadInfo;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;
import com.aldelix.isagredo.hemavlayers.domain.repository.Repository;

import io.paperdb.Paper;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.vrallev.android.context.AppContext;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;

/**
 * All six collaborators are injected through the constructor and are final, so a single instance
 * always works against the same stores and managers.
 */
public class RepositoryImpl implements Repository {

    // region Variables
    final private LocalDataStore mLocalDataStore;
    final private NetDataStore mNetDataStore;
    final private SessionDataStore mSessionDataStore;
    final private PreferencesDataStore mPreferencesDataStore;
    final private AuthManager mAuthManager;
    /**
     * Network availability is checked when each method is called, not when the returned Observable
     * is subscribed, so the data source is fixed once the method returns.
     */
    final private NetworkManager mNetworkManager;

    // endregion

    @Inject
    public RepositoryImpl(NetDataStore netDataStore,
                          AuthManager authManager,
                          NetworkManager networkManager,
                          LocalDataStore localDataStore,
                          SessionDataStore sessionDataStore,
                          PreferencesDataStore preferencesDataStore) {

        mLocalDataStore = localDataStore;
        mNetDataStore = netDataStore;
        mSessionDataStore = sessionDataStore;
        mPreferencesDataStore = preferencesDataStore;

        this.mAuthManager = authManager;
        this.mNetworkManager = networkManager;

    }

    // region Customers

    @Override
    public Observable<List<Customer>> getUsedCustomers() {

        // The local read is deferred until subscription, and any exception it throws, not only
        // SQLiteException, becomes onError.
        return Observable.create(observer -> {
            try {
                observer.onNext(this.mLocalDataStore.getCustomers());
                observer.onComplete();
            } catch (Exception e) {
                observer.onError(e);
            }
        });

    }

    // endregion

    // region User, Auth and Preferences

    @Override
    public Observable<User> loginUserData(User user) {

        // Offline, login falls back to the user stored locally and never contacts the server;
        // online, the network store handles it.
        if (!this.mNetworkManager.isNetworkAvailable()) {
            return Observable.create(observer -> {
                try {
                    observer.onNext(this.mLocalDataStore.getUser());
                } catch (SQLiteException e) {
                    observer.onError(e);
                }
                observer.onComplete();
            });
        } else {
            return mNetDataStore.userLoginData(user);
        }
    }

    @Override
    public Observable<Void> putFirebaseToken(String token) {
        // A token can only be sent online; offline the caller gets a ConnectException at once and
        // nothing is queued for later.
        if (!this.mNetworkManager.isNetworkAvailable())
            return Observable.error( new ConnectException());
         else
            return mNetDataStore.firebaseToken(token);

    }

    @Override
    public Observable<ObservableEmpty> logout() {

        // The local data is deleted as soon as logout() is called, before anyone subscribes; a
        // failure becomes an error Observable and success completes with no item.
        try {
            this.mLocalDataStore.deleteAll();
        } catch (SQLiteException e) {
            return Observable.error(e);
        }

        return Observable.empty();
    }

    // endregion

    // region Fields, Images and Deliverables

    @Override
    public Observable<FieldImage> putFieldImage(FieldImage fieldImage) {
        // Offline the photo is kept as pending; uploadPendingFieldImages sends it when the network returns.
        if (!this.mNetworkManager.isNetworkAvailable()) {
            mLocalDataStore.insertFieldImage(fieldImage.setUploadPending(true));
            // The photo is already stored as pending at this point, but the caller still receives
            // a ConnectException.
            return Observable.error(new ConnectException());
        }

        // The first request sends the field id, image type and a location payload built from
        // latitude, longitude and description, and the reply is mapped to upload data that carries
        // the image URL, its id and a separate post URL.
        return mNetDataStore.getUploadImageUrl(fieldImage.getFieldId(), fieldImage.getType(),
                ImageLocationData.create(fieldImage.getLatitude(), fieldImage.getLongitude(),
                        fieldImage.getDescription())
                        )
                .map(EntityDomainMapper::dataImageUploadToFieldImage)
                .flatMapSingle(fieldImageUploadData -> {
                    // The caller's FieldImage is updated in place with the server URL and id, so
                    // the instance emitted after the upload carries them.
                    fieldImage.setUrl(fieldImageUploadData.getUrl());
                    fieldImage.setId(fieldImageUploadData.getId());

                    // The body is built from the file at getFilePath and sent as raw octet-stream
                    // bytes to the post URL from the first reply.
                    RequestBody requestFile = RequestBody
                            .create(MediaType.parse("application/octet-stream"), new File(fieldImage.getFilePath()));

                    // uploadImage completes without a value, so toSingleDefault emits the updated
                    // fieldImage once the upload finishes; that image is then stored locally with
                    // uploadPending false, replacing its pending state.
                    return mNetDataStore.uploadImage(fieldImageUploadData.getPostUrl(), requestFile).toSingleDefault(fieldImage);


                })

                .doOnNext(savedFieldImage -> mLocalDataStore.insertFieldImage(savedFieldImage.setUploadPending(false)))
                .doOnError(
                        error -> {
                            System.out.print("Error");
                        }
                );
    }

    @Override
    public Observable<List<Field>> getUserFields(boolean useLocal) {

        // The logged user is read from preferences on each call.
        User user = mPreferencesDataStore.getLoggedUser();

        // With no logged user (a login left with back) there are no fields to give.
        if (user == null) return Observable.empty();

        // For a user flagged offline the local fields are returned regardless of useLocal and
        // network state.
        if (user.getIsOffline()) {
            return Observable.create(observer -> {
                try {
                    observer.onNext(this.mLocalDataStore.getAllFields());
                } catch (SQLiteException e) {
                    observer.onError(e);
                }

                observer.onComplete();
            });

        }

        // Server data is fetched only when the caller allows it and the network is up; otherwise
        // the local copy is returned.
        if (!useLocal && this.mNetworkManager.isNetworkAvailable()) {

            // The WFS reply is converted to a list of fields, and the timeout lets the request run
            // for up to 30 minutes before it fails.
            return mNetDataStore.getUserFields()
                    .timeout(30, TimeUnit.MINUTES)
                    .map(EntityDomainMapper::wfsToFeatureList)
                    .doOnNext(fields -> {
                        // The same deleteAll used by logout runs before the insert, so the stored
                        // fields are replaced by the server list rather than merged with it.
                        mLocalDataStore.deleteAll();
                        mLocalDataStore.insertFields(fields);
                    })
                    .doOnError(
                            error -> {
                                System.out.print("Error");
                            }
                    );


        } else {
            return Observable.create(observer -> {
                try {
                    observer.onNext(this.mLocalDataStore.getAllFields());
                } catch (SQLiteException e) {
                    observer.onError(e);
                }

                observer.onComplete();
            });
        }
    }

    @Override
    public Observable<Field> getField(int fieldId, boolean useLocal) {

        // Convert the stored JSON to the deliverable types model
        Paper.init(AppContext.get());
        // The deliverable types are read from the Paper book each time this method is called, even
        // when the local branch below is taken and the models go unused.
        JsonArray jsonArray = Paper.book("deliverablesTypesinJSON")
                .read("deliverablesTypes");

        Gson gson = new Gson();

        // Gson turns the stored JSON array into model objects, which the mapper uses when it
        // converts the server field's deliverables.
        DeliverablesTypesModel[] models = gson.fromJson(jsonArray, DeliverablesTypesModel[].class);



        if (!useLocal && this.mNetworkManager.isNetworkAvailable()) {

            // The server's field is mapped with the type models and stored locally, so a later
            // call with useLocal true finds this version.
            return mNetDataStore.getField(fieldId)
                    .map(t -> EntityDomainMapper.dataFieldToField(t, models))
                    .doOnNext(field -> mLocalDataStore.insertField(field))
                    .doOnError(
                            error -> {
                                System.out.print("Error");
                            }
                    );


        } else {
            // The local branch looks the field up by id without the type models, using whatever
            // was stored earlier.
            return Observable.create(observer -> {
                try {
                    observer.onNext(this.mLocalDataStore.getFieldById(fieldId));
                } catch (SQLiteException e) {
                    observer.onError(e);
                }

                observer.onComplete();
            });


        }
    }


    @Override
    public Observable<List<Field>> getOfflineDeliverables() {
        // Each stored field keeps only its deliverables stored offline; fields left without any
        // are dropped.
        return Observable.create(observer -> {
            try {
                List<Field> fields = new ArrayList<>();
                for (Field field : this.mLocalDataStore.getAllFields()) {
                    List<Snapshot> snapshots = new ArrayList<>();
                    for (Snapshot snapshot : field.getSnapshots()) {
                        List<Deliverable> deliverables = new ArrayList<>();
                        // For example, a field with snapshot A holding one offline and one online
                        // deliverable and snapshot B holding only online ones keeps A with its
                        // single deliverable, drops B and stays in the list.
                        for (Deliverable deliverable : snapshot.getDeliverables())
                            if (deliverable.hasOffline()) deliverables.add(deliverable);
                        // The field and snapshot objects from the local store are changed in place
                        // before being emitted.
                        snapshot.setDeliverables(deliverables);
                        if (!deliverables.isEmpty()) snapshots.add(snapshot);
                    }
                    field.setSnapshots(snapshots);
                    if (!snapshots.isEmpty()) fields.add(field);
                }
                observer.onNext(fields);
            } catch (SQLiteException e) {
                observer.onError(e);
            }

            observer.onComplete();
        });
    }

    @Override
    public Observable<List<Snapshot>> getSnapshots(int fieldId, boolean useLocal) {
        // useLocal is ignored; snapshots always come from the local store.
        return Observable.create(observer -> {

            try {
                observer.onNext(this.mLocalDataStore.getSnapshots(fieldId));
            } catch (SQLiteException e) {
                observer.onError(e);
            }

            observer.onComplete();

        });
    }

    // region Save Field

    @Override
    public Observable<Field> saveField(Field field) {
        // Saving needs the server, so offline it fails with ConnectException and nothing is stored
        // locally.
        if (!this.mNetworkManager.isNetworkAvailable()) {

            return Observable.error(new ConnectException());

        } else {

            // Convert the stored JSON to the deliverable types model
            Paper.init(AppContext.get());
            // The type models are loaded exactly as in getField so the server's reply can be
            // mapped back to a domain field.
            JsonArray jsonArray = Paper.book("deliverablesTypesinJSON")
                    .read("deliverablesTypes");

            Gson gson = new Gson();

            DeliverablesTypesModel[] models = gson.fromJson(jsonArray, DeliverablesTypesModel[].class);

            // The same request body serves both the update and the create call.
            SaveFieldRequest saveFieldRequest = EntityRestMapper.fieldToSaveFieldRequest(field);

            // A positive id marks a field the server already knows, so id 12 sends an update for
            // 12, while id 0 or a negative id creates a new field.
            if (field.getId() > 0)
                return mNetDataStore.updateField(field.getId(), saveFieldRequest)
                        .map(t -> EntityDomainMapper.dataFieldToField(t, models))
                        .doOnNext(updatedField -> {
                            // The server's version of the field, not the one passed in, is what
                            // gets stored locally.
                            mLocalDataStore.insertField(updatedField);
                        })
                        .doOnError(
                                error -> {
                                    System.out.print("Error");
                                }
                        );
            else
                return mNetDataStore.newField(saveFieldRequest)
                        .map(t -> EntityDomainMapper.dataFieldToField(t, models))
                        .doOnNext(updatedField -> {
                            // A newly created field is stored locally with whatever id the server
                            // gave it.
                            mLocalDataStore.insertField(updatedField);
                        })
                        .doOnError(
                                error -> {
                                    System.out.print("Error");
                                }
                        );

        }

    }

    // endregion

    // region Field Images

    @Override
    public Observable<List<FieldImage>> getFieldImages(int fieldId, boolean useLocal) {
        if (!useLocal && this.mNetworkManager.isNetworkAvailable()) {

            // The fetched images are stored locally under this field id so the local branch can
            // return them later.
            return mNetDataStore.getFieldImages(fieldId).map(EntityDomainMapper::dataFieldImages)
                    .doOnNext(fieldImages -> mLocalDataStore.insertImages(fieldId, fieldImages))
                    .doOnError(
                            error -> {
                                System.out.print("Error");
                            }
                    );

        } else {
            // Offline, or when useLocal is true, the images last stored for the field are
            // returned.
            return Observable.create(observer -> {
                try {
                    observer.onNext(this.mLocalDataStore.getFieldImages(fieldId));
                } catch (SQLiteException e) {
                    observer.onError(e);
                }

                observer.onComplete();
            });


        }

    }

    @Override
    public Observable<FieldImage> getFieldImage(int imageId, boolean useLocal) {
        // useLocal is ignored; an image id with no stored image completes without emitting an
        // item.
        return Observable.create(observer -> {
            try {
                // Only local layer, no network
                FieldImage fieldImage = this.mLocalDataStore.getFieldImage(imageId);
                if (fieldImage != null) {
                    observer.onNext(fieldImage);
                }
            } catch (SQLiteException e) {
                observer.onError(e);
            }

            observer.onComplete();
        });

    }

    // endregion

    // region Current Data

    @Override
    public Observable<Map<String, Serializable>> getPreviousState(String screenName) {
        // Stored state is read only from the local store and decoded back into the map saved by
        // saveCurrentState.
        return Observable.create(observer -> {
            try {
                // Only current layer, no request to net
                String status = mLocalDataStore.getPreviousStatus(screenName);
                // An empty string is what saveCurrentState stores for an empty map, so it
                // completes without emitting an item.
                if (!status.equals("")) {
                    try {
                        // ISO-8859-1 maps each character back to exactly one byte from 0 to 255,
                        // which recovers the serialized bytes unchanged.
                        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(
                                status.getBytes("ISO-8859-1")));
                        // The cast is unchecked; a stored object of another type only fails later,
                        // where the map's entries are used.
                        Map<String, Serializable> result =
                                (Map<String, Serializable>) in.readObject();
                        observer.onNext(result);

                    } catch (Exception e) {
                        e.printStackTrace();
                        observer.onError(e);
                    }
                }

                observer.onComplete();

            } catch (SQLiteException e) {
                observer.onError(e);
            } catch (Exception e) {
                observer.onError(e);
            }

            observer.onComplete();
        });

    }
    // endregion

    // region WMS

    @Override
    public Observable<DeliverableBoundingBox> getDeliverableBoundingBox(String workspace, String storeName, String coverageName) {

        // The bounding box always comes from the server, with no network check, and is built from
        // the coverage part of the response.
        return mNetDataStore.getDeliverableCoverage(workspace,storeName, coverageName)
                .map(t -> EntityDomainMapper.dataDeliverableCoverageToDeliverableBoundingBox(t.coverage()));
    }

    // endregion

    // region Image Offline Storage

    private void createNoMediaFile() {
        // The .nomedia file in the offline base folder tells the Android media scanner to skip
        // that folder, so cached tiles are not listed as pictures.
        File noMediaFile = new File(Environment.getExternalStorageDirectory() + Constant.OFFLINE_BASE_PATH + File.separator + ".nomedia");

        if (!noMediaFile.exists()) {
            try {
                // Parent folders are created first because createNewFile fails when its folder
                // does not exist.
                noMediaFile.getParentFile().mkdirs();
                noMediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public Observable<Boolean> downloadAndStoreTile(String baseUrl, TileDownloadInfo tileDownloadInfo) {

        // baseUrl is joined with a leading ampersand, so it is expected to already carry a query
        // string; the request asks for a transparent 256 by 256 PNG in EPSG:3857 with four
        // bounding box values.
        String box = baseUrl + "&tiled=true&version=1.1.1&width=256&height=256&service=WMS&transparent=true&srs=EPSG:3857&format=image/png&bbox=%f,%f,%f,%f&request=GetMap";

        // Locale.US keeps a decimal point in the numbers whatever the device locale, and %f writes
        // six decimals, so -1.5 becomes -1.500000.
        String remoteAddr = String.format(Locale.US,
                box, tileDownloadInfo.getBoundingBox()[0], tileDownloadInfo.getBoundingBox()[1], tileDownloadInfo.getBoundingBox()[2], tileDownloadInfo.getBoundingBox()[3]);

        createNoMediaFile();

        return mNetDataStore.downloadTile(remoteAddr)
                .map(
                        response -> {

                            // The folder path comes from the offline deliverables format filled
                            // with layer name, zoom and x, and the tile file is named after y, so
                            // y 37 is saved as 37.png.
                            String localFilePath = Environment.getExternalStorageDirectory() + String.format(Locale.US, Constant.OFFLINE_DELIVERABLES, tileDownloadInfo.getLayerName(), tileDownloadInfo.getZoom(), tileDownloadInfo.getX());

                            File directory = new File(localFilePath);
                            File file = new File(directory, tileDownloadInfo.getY() + ".png");

                            // The tile is written only if its folder exists or can be created;
                            // otherwise the result is false.
                            if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {

                                response.body().byteStream();
                                BufferedSink sink = null;
                                try {
                                    // The whole response body is streamed into the file through
                                    // Okio, and the body and the file are closed on both the
                                    // success and the IOException path so the connection and the
                                    // file are released.
                                    sink = Okio.buffer(Okio.sink(file));
                                    sink.writeAll(response.body().source());
                                    sink.close();
                                    response.body().close();
                                    // true is returned only after the whole body has been written
                                    // and both streams closed.
                                    return true;
                                } catch (IOException e) {
                                    Util.closeQuietly(sink);
                                    response.body().close();
                                    e.printStackTrace();
                                }

                            }
                            // A folder that cannot be made or a write failure yields false instead
                            // of an error, so the stream still completes.
                            return false;

                        }
                )
                .doOnNext(stored -> {
                    // Only a tile that was written marks the deliverable as available offline.
                    if (stored) mLocalDataStore.setDeliverableHasOffline(tileDownloadInfo.getDeliverableId(), true);
                });
    }

    @Override
    public Observable<Boolean> deliverableOfflineDeleted(int deliverableId) {

        // The offline flag is cleared when this method is called, and the result is true only if
        // the update changed at least one row; tile files are not removed here.
        return Observable.just(mLocalDataStore.setDeliverableHasOffline(deliverableId, false) > 0);

    }


    // endregion

    // region State

    @Override
    public Observable<Boolean> saveCurrentState(String screenName, Map<String, Serializable> statusData) {

        // An empty map is stored as an empty string, which getPreviousState treats as no saved
        // state.
        String statusS = "";

        if( !statusData.isEmpty() ) {

            //Serialize Object to String
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            try {
                // Every value in the map must be serializable; a failure here is returned as an
                // error Observable without touching the store.
                ObjectOutputStream out = new ObjectOutputStream(baos);
                out.writeObject(statusData);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                return Observable.error(e);
            }

            try {
                // Each serialized byte becomes one ISO-8859-1 character, the encoding
                // getPreviousState uses to turn the string back into bytes.
                statusS = new String(baos.toByteArray(), "ISO-8859-1");
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The lambda below needs an effectively final copy of the string.
        String finalStatusS = statusS;

        return Observable.create(observer -> {
            try {
                // The Boolean reported by the local store's insert is what the caller receives.
                observer.onNext(this.mLocalDataStore.insertStatusData(screenName, finalStatusS));
                observer.onComplete();
            } catch (Exception e) {
                observer.onError(e);
            }
        });




    }

    // endregion

    // region Field Types


    @Override
    public Observable<LinkedHashMap<Integer, String>> getFieldTypes(boolean useLocal) {

        if (!useLocal && this.mNetworkManager.isNetworkAvailable()) {
            // Field types are fetched from the server, turned into an id-to-name map whose
            // insertion order is kept, and stored locally.
            return mNetDataStore
                    .getFieldTypes()
                    .map(EntityDomainMapper::dataFieldTypesToLinkedHashMap)
                    .doOnNext(fieldTypes -> mLocalDataStore.insertFieldTypes(fieldTypes))
                    .doOnError(
                            error -> {
                                System.out.print("Error");
                            }
                    );
        } else {
            // The local branch reads the field types map stored by an earlier network call.
            return Observable.create(
                    observer -> {
                        try {
                            observer.onNext(this.mLocalDataStore.getAllFieldTypes());
                            observer.onComplete();
                        } catch (Exception e) {
                            observer.onError(e);
                        }
                    }
            );
        }
    }

    // endregion

    // region Repository


    @Override
    public Observable<List<FieldImage>> uploadPendingFieldImages() {

        // The pending list is read when this method is called, not on subscription.
        List<FieldImage> pendingFieldImages = mLocalDataStore.getPendingUploadFieldImages();

        if (!pendingFieldImages.isEmpty()) {

            // Each pending image goes through putFieldImage again, which re-stores it as pending
            // and fails with ConnectException if the network is down; flatMap runs the uploads
            // together without keeping their order, and toList emits once after all succeed, so
            // any single failure fails the whole batch.
            return Observable.fromIterable(pendingFieldImages)
                    .flatMap(this::putFieldImage)
                    .toList().toObservable();

        } else {
            // With nothing pending the Observable completes without emitting a list.
            return Observable.empty();
        }


    }
    // endregion

}
