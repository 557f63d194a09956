/*
 * An ArrayList of LatLng points that also declares Serializable. It has a Parcelable.Creator that
 * rebuilds a list from a Parcel and creates empty arrays of the type.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializableListLatLng extends ArrayList<LatLng> implements Serializable {
    public SerializableListLatLng() {
    }

    public static final Parcelable.Creator<SerializableListLatLng> CREATOR = new Parcelable.Creator<SerializableListLatLng>() {
        @Override
        public SerializableListLatLng createFromParcel(Parcel parcel) {
            return new SerializableListLatLng(parcel);
        }

        @Override
        public SerializableListLatLng[] newArray(int i) {
            return new SerializableListLatLng[i];
        }
    };

    protected SerializableListLatLng(Parcel parcel) {
        // Fills this list from the parcel with readList, using this class's class loader to load
        // the element types. The parcel must hold the list at its current read position.
        parcel.readList(this, SerializableListLatLng.class.getClassLoader());
    }
}
