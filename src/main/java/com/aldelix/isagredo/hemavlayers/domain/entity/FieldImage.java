/*
 * Records one image tied to a field: its id, owning field id, latitude and longitude, date, URL,
 * post URL, type name and type id, description, a local file path and an upload-pending flag. The
 * setters return this for chaining. Before any setter runs, the field id is -1, the post URL is an
 * empty string and the upload-pending flag is false.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.Date;

public class FieldImage implements Serializable {

    private int mId;
    private int mFieldId = -1;
    private double mLatitude;
    private double mLongitude;
    /**
     * Stores the caller's Date object, not a copy, so changing that object later changes this
     * image's date.
     */
    private Date mDate;
    private String mUrl;
    /**
     * Starts as an empty string, so getPostUrl returns a non-null value until null is set.
     */
    private String mPostUrl = "";
    private String mType;
    private String mDescription;
    private int mTypeId;
    /**
     * Holds whatever setUploadPending was given; this class does not tie it to whether either URL
     * is set.
     */
    private boolean mUploadPending = false;
    /**
     * Read and written only through getFilePath and setFilePath.
     */
    private String mFiledPath;

    public int getId() {
        return mId;
    }

    public FieldImage setId(int id) {
        this.mId = id;
        return this;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public FieldImage setLatitude(double latitude) {
        this.mLatitude = latitude;
        return this;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public FieldImage setLongitude(double longitude) {
        this.mLongitude = longitude;
        return this;
    }

    public Date getDate() {
        return mDate;
    }

    public FieldImage setDate(Date date) {
        this.mDate = date;
        return this;
    }

    public String getType() {
        return mType;
    }

    public FieldImage setType(String type) {
        this.mType = type;
        return this;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public FieldImage setTypeId(int typeId) {
        this.mTypeId = typeId;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public FieldImage setUrl(String url) {
        this.mUrl = url;
        return this;
    }

    public String getPostUrl() {
        return mPostUrl;
    }

    public FieldImage setPostUrl(String postUrl) {
        this.mPostUrl = postUrl;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    public FieldImage setDescription(String description) {
        this.mDescription = description;
        return this;
    }

    public int getFieldId() {
        return mFieldId;
    }

    public FieldImage setFieldId(int id) {
        this.mFieldId = id;
        return this;
    }

    public boolean isUploadPending() {
        return mUploadPending;
    }

    public FieldImage setUploadPending(boolean uploadPending) {
        this.mUploadPending = uploadPending;
        return this;
    }

    public String getFilePath() {
        return mFiledPath;
    }

    public FieldImage setFilePath(String filePath) {
        this.mFiledPath = filePath;
        return this;
    }
}
