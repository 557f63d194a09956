/*
 * Concrete SaveFieldRequest that flattens itself into an Android Parcel as eight flag-prefixed
 * entries, one per value in declaration order, and rebuilds itself through CREATOR. It is also the
 * class the JSON adapter creates.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SaveFieldRequest extends $AutoValue_SaveFieldRequest {

  AutoValue_SaveFieldRequest(
      String name,
      Integer customerId,
      Integer typeId,
      String plantationYear,
      Float production,
      Double surface,
      String comment,
      String coords) {
    super(name, customerId, typeId, plantationYear, production, surface, comment, coords);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Every value uses the same encoding: an int flag of 1 for null, or a flag of 0 followed by
    // the value. For example, a null name and a customerId of 7 write 1, then 0 and 7.
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (customerId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      // Boxed values are unboxed only inside the non-null branch. This is what keeps a null
      // customerId, typeId, production or surface from throwing.
      dest.writeInt(customerId());
    }
    if (typeId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(typeId());
    }
    if (plantationYear() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(plantationYear());
    }
    if (production() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeFloat(production());
    }
    if (surface() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeDouble(surface());
    }
    if (comment() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(comment());
    }
    if (coords() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(coords());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_SaveFieldRequest> CREATOR = new Parcelable.Creator<AutoValue_SaveFieldRequest>() {
    @Override
    public AutoValue_SaveFieldRequest createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each flag read is followed by its value's read
      // before the next flag, reproducing the write order. Reordering an argument, or changing a
      // value's type on one side only, misaligns every value after it. Each ternary boxes its
      // result back to the field's type, or gives null when the flag is 1.
      return new AutoValue_SaveFieldRequest(
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readInt() : null, 
          in.readInt() == 0 ? in.readInt() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readFloat() : null, 
          in.readInt() == 0 ? in.readDouble() : null, 
          in.readInt() == 0 ? in.readString() : null, 
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_SaveFieldRequest[] newArray(int size) {
      // Returns an array of the requested size with every slot null, as Parcelable.Creator
      // requires.
      return new AutoValue_SaveFieldRequest[size];
    }
  };

}
