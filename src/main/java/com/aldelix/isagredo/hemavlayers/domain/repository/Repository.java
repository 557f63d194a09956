/*
 * Declares the data-access contract the app uses for users, fields, field images, snapshots,
 * offline tile deliverables and saved screen state. Every operation returns an RxJava Observable,
 * so the caller decides when to subscribe and on which threads. Getters that take a useLocal flag
 * let the caller choose the store each time rather than fixing it in the implementation.
 */
package com.aldelix.isagredo.hemavlayers.domain.repository;

import com.aldelix.isagredo.hemavlayers.domain.entity.Customer;
import com.aldelix.isagredo.hemavlayers.domain.entity.DeliverableBoundingBox;
import com.aldelix.isagredo.hemavlayers.domain.entity.Field;
import com.aldelix.isagredo.hemavlayers.domain.entity.FieldImage;
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot;
import com.aldelix.isagredo.hemavlayers.domain.entity.TileDownloadInfo;
import com.aldelix.isagredo.hemavlayers.domain.entity.User;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableEmpty;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface Repository {

    Observable<User> loginUserData(User user);

    /**
     * The useLocal flag here and on the other getters asks for the local store instead of the
     * online source.
     */
    Observable<List<Field>> getUserFields(boolean useLocal);

    Observable<List<Customer>> getUsedCustomers();

    Observable<LinkedHashMap<Integer, String>> getFieldTypes(boolean useLocal);

    /**
     * Typed as Observable<Void>. RxJava 2 forbids null items and Void has no instances, so this
     * stream can only signal completion or error.
     */
    Observable<Void> putFirebaseToken(String token);

    /**
     * The element type is RxJava's internal ObservableEmpty class rather than a domain value.
     */
    Observable<ObservableEmpty> logout();

    Observable<Boolean> downloadAndStoreTile(String baseUrl, TileDownloadInfo tile);

    Observable<List<Field>> getOfflineDeliverables();

    Observable<Boolean> deliverableOfflineDeleted(int deliverableId);

    Observable<DeliverableBoundingBox> getDeliverableBoundingBox(String workspace, String storeName, String coverageName);

    Observable<Field> saveField(Field field);

    Observable<Field> getField(int fieldId, boolean useLocal);

    Observable<List<FieldImage>> getFieldImages(int fieldId, boolean useLocal);

    Observable<FieldImage> getFieldImage(int imageId, boolean useLocal);

    Observable<FieldImage> putFieldImage(FieldImage image);

    Observable<List<FieldImage>> uploadPendingFieldImages();

    Observable<List<Snapshot>> getSnapshots(int fieldId, boolean useLocal);

    /**
     * Keyed by screen name, the same key getPreviousState takes. State values are restricted to
     * Serializable.
     */
    Observable<Boolean> saveCurrentState(String screenName, Map<String, Serializable> currentState);

    Observable<Map<String, Serializable>> getPreviousState(String screenName);
}
