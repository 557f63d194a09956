package com.aldelix.isagredo.hemavlayers.data.ext;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

/**
 * Entry point to the generated Gson type adapter factory for the model classes.
 */
@GsonTypeAdapterFactory
public abstract class AldelixAdapterFactory implements TypeAdapterFactory {

    /**
     * Returns the generated subclass, which must exist before this compiles.
     */
    public static TypeAdapterFactory create() {
        return new AutoValueGson_AldelixAdapterFactory();
    }

}
