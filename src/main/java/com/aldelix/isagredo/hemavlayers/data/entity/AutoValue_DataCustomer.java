/*
 * Writes a customer record to an Android Parcel and reads it back through CREATOR. Its two
 * optional values are each preceded by a presence flag, and the list of layer items comes last.
 * The read order in createFromParcel has to mirror writeToParcel exactly.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_DataCustomer extends $AutoValue_DataCustomer {
    AutoValue_DataCustomer(Integer id, Integer visualNacertCustomerId, String name, List<DataLayerSat> layerSat) {
        super(id, visualNacertCustomerId, name, layerSat);
    }

    public static final Parcelable.Creator<AutoValue_DataCustomer> CREATOR = new Parcelable.Creator<AutoValue_DataCustomer>() {

        public AutoValue_DataCustomer createFromParcel(Parcel in) {
            // Each flag read decides whether the next value is consumed. Flag 0 reads the value;
            // flag 1 yields null and reads nothing, which keeps later fields aligned with what was
            // written.
            return new AutoValue_DataCustomer(
                    in.readInt(),
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(DataLayerSat.class.getClassLoader())
            );
        }

        public AutoValue_DataCustomer[] newArray(int size) {
            return new AutoValue_DataCustomer[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id());
        if (visualNacertCustomerId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(visualNacertCustomerId());
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        dest.writeList(layerSat());
    }
}
