/*
 * Immutable holder that bundles the request code, result code and Intent of an activity result so
 * they can be passed on as one value.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import android.content.Intent;

/**
 * The arguments of one onActivityResult call; the data may be null.
 */
public class ActivityResponseObject {
    private final int mRequestCode;
    private final int mResultCode;
    /**
     * Stored as given; getData returns whatever was passed, including null.
     */
    private final Intent mData;

    public ActivityResponseObject(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public Intent getData() {
        return mData;
    }
}
