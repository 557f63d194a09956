/*
 * Wraps a single coverage object for Android Parcel transport: writeToParcel writes it as a nested
 * Parcelable, and CREATOR reads it back using the coverage class's loader.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DataDeliverableCoverageResponse extends $AutoValue_DataDeliverableCoverageResponse {
    AutoValue_DataDeliverableCoverageResponse(DataDeliverableCoverage coverage) {
        super(coverage);
    }

    public static final Parcelable.Creator<AutoValue_DataDeliverableCoverageResponse> CREATOR = new Parcelable.Creator<AutoValue_DataDeliverableCoverageResponse>() {

        // The class loader passed here resolves the nested coverage class named in the parcel; a
        // loader that cannot see that class would fail to find its CREATOR.
        public AutoValue_DataDeliverableCoverageResponse createFromParcel(Parcel in) {
            return new AutoValue_DataDeliverableCoverageResponse(
                    in.<DataDeliverableCoverage>readParcelable(DataDeliverableCoverage.class.getClassLoader())
            );
        }

        public AutoValue_DataDeliverableCoverageResponse[] newArray(int size) {
            return new AutoValue_DataDeliverableCoverageResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(coverage(), flags);
    }
}
