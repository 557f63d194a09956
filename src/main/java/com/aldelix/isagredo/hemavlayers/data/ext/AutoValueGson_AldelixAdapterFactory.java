/*
 * Dispatches Gson's adapter lookups to the model classes. For a requested type it returns the
 * adapter from the first listed model class that the type's raw class is or extends, and returns
 * null otherwise so Gson keeps asking its other factories. JsonUtils registers it on a
 * GsonBuilder, after which reading or writing a listed model goes through that class's own static
 * typeAdapter. No state is kept between calls.
 */
package com.aldelix.isagredo.hemavlayers.data.ext;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.aldelix.isagredo.hemavlayers.data.entity.DataAgroUser;
import com.aldelix.isagredo.hemavlayers.data.entity.DataContent;
import com.aldelix.isagredo.hemavlayers.data.entity.DataCustomer;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverable;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableColor;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableCoverage;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableCoverageResponse;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableFormat;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverableType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliverablesTypes;
import com.aldelix.isagredo.hemavlayers.data.entity.DataDeliveryOption;
import com.aldelix.isagredo.hemavlayers.data.entity.DataField;
import com.aldelix.isagredo.hemavlayers.data.entity.DataFieldType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataFlight;
import com.aldelix.isagredo.hemavlayers.data.entity.DataGenericNameId;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageDetails;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataImageUploadUrl;
import com.aldelix.isagredo.hemavlayers.data.entity.DataLatLonBoundingBox;
import com.aldelix.isagredo.hemavlayers.data.entity.DataLayerSat;
import com.aldelix.isagredo.hemavlayers.data.entity.DataLegend;
import com.aldelix.isagredo.hemavlayers.data.entity.DataLogin;
import com.aldelix.isagredo.hemavlayers.data.entity.DataMosaic;
import com.aldelix.isagredo.hemavlayers.data.entity.DataSnapshot;
import com.aldelix.isagredo.hemavlayers.data.entity.DataSnapshotType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataType;
import com.aldelix.isagredo.hemavlayers.data.entity.DataUser;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfs;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfsFeature;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfsGeometry;
import com.aldelix.isagredo.hemavlayers.data.entity.DataWfsProperties;
import com.aldelix.isagredo.hemavlayers.data.entity.request.ImageLocationData;
import com.aldelix.isagredo.hemavlayers.data.entity.request.LoginRequest;
import com.aldelix.isagredo.hemavlayers.data.entity.request.SaveFieldRequest;

/**
 * Gson type adapter factory that hands out the adapter of each known model class,
 * or {@code null} for any other type.
 */
public final class AutoValueGson_AldelixAdapterFactory extends AldelixAdapterFactory {

    /**
     * Gson calls this with each type it needs an adapter for and passes itself along, so each
     * model adapter works with the same Gson. The cast is unchecked because typeAdapter is typed
     * for the model class, not for T.
     */
    @SuppressWarnings("unchecked") @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // Only the erased class is compared, so the type arguments of a generic type token play no
        // part in which adapter is picked.
        Class<? super T> rawType = type.getRawType();

        // isAssignableFrom holds for the listed class itself and for any subclass, so an object
        // whose runtime class is a generated subclass, such as AutoValue_SaveFieldRequest from
        // SaveFieldRequest.create, matches its base class here. Checks run top to bottom and the
        // first match returns.
        if (DataGenericNameId.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataGenericNameId.typeAdapter(gson);
        }

        if (DataUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataUser.typeAdapter(gson);
        }

        if (DataAgroUser.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataAgroUser.typeAdapter(gson);
        }

        if (DataMosaic.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataMosaic.typeAdapter(gson);
        }

        // Because the first match wins, moving a check above another changes the result for any
        // type assignable to both classes, so reordering or inserting entries is not neutral.
        if (DataDeliverableCoverageResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliverableCoverageResponse.typeAdapter(gson);
        }

        if (DataCustomer.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataCustomer.typeAdapter(gson);
        }

        if (DataLegend.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataLegend.typeAdapter(gson);
        }

        if (DataDeliveryOption.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliveryOption.typeAdapter(gson);
        }

        if (DataImageDetails.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataImageDetails.typeAdapter(gson);
        }

        if (DataType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataType.typeAdapter(gson);
        }

        if (DataContent.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataContent.typeAdapter(gson);
        }

        if (DataWfs.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataWfs.typeAdapter(gson);
        }

        if (DataLatLonBoundingBox.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataLatLonBoundingBox.typeAdapter(gson);
        }

        if (DataDeliverableType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliverableType.typeAdapter(gson);
        }

        if (DataDeliverablesTypes.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliverablesTypes.typeAdapter(gson);
        }

        if (DataLogin.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataLogin.typeAdapter(gson);
        }

        if (DataDeliverableCoverage.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliverableCoverage.typeAdapter(gson);
        }

        if (DataFieldType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataFieldType.typeAdapter(gson);
        }

        if (DataImageUploadUrl.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataImageUploadUrl.typeAdapter(gson);
        }

        if (DataLayerSat.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataLayerSat.typeAdapter(gson);
        }

        if (DataSnapshot.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataSnapshot.typeAdapter(gson);
        }

        if (DataDeliverable.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliverable.typeAdapter(gson);
        }

        if (DataWfsFeature.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataWfsFeature.typeAdapter(gson);
        }

        if (DataDeliverableColor.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliverableColor.typeAdapter(gson);
        }

        if (DataSnapshotType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataSnapshotType.typeAdapter(gson);
        }

        if (DataWfsProperties.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataWfsProperties.typeAdapter(gson);
        }

        // SaveFieldRequest.typeAdapter builds a new AutoValue_SaveFieldRequest.GsonTypeAdapter
        // around the Gson given here on every call.
        if (SaveFieldRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SaveFieldRequest.typeAdapter(gson);
        }

        // Request and entity classes share this one list; their position sets only precedence, not
        // grouping.
        if (LoginRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) LoginRequest.typeAdapter(gson);
        }

        if (ImageLocationData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ImageLocationData.typeAdapter(gson);
        }

        // A model class is served only once a check for it is listed here; without one, its type
        // falls through to null like any unknown type.
        if (DataField.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataField.typeAdapter(gson);
        }

        if (DataDeliverableFormat.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataDeliverableFormat.typeAdapter(gson);
        }

        if (DataImageType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataImageType.typeAdapter(gson);
        }

        if (DataFlight.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataFlight.typeAdapter(gson);
        }

        if (DataWfsGeometry.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) DataWfsGeometry.typeAdapter(gson);
        }

        // Returning null rather than throwing tells Gson this factory has no adapter for the type,
        // so Gson goes on to its other factories; a String or List token, for example, reaches
        // this line.
        return null;
    }

}
