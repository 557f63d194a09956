/*
 * Pairs the address an image is sent to with the image record the server made for it. Equality and
 * hashing cover both, and the image record's own equality covers its nested field.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Where to upload an image, with the image record the server created.
 */
abstract class $$AutoValue_DataImageUploadUrl extends DataImageUploadUrl {

  /**
   * Read from the key post_url; it may be null, and toString prints it in full.
   */
  private final String postUrl;
  private final DataImageDetails imageDetails;

  $$AutoValue_DataImageUploadUrl(String postUrl, DataImageDetails imageDetails) {
    this.postUrl = postUrl;
    this.imageDetails = imageDetails;
  }

  @Override
  @SerializedName("post_url")
  public String postUrl() {
    return postUrl;
  }

  @Override
  @SerializedName("image_details")
  public DataImageDetails imageDetails() {
    return imageDetails;
  }

  @Override
  public String toString() {
    return "DataImageUploadUrl{"
         + "postUrl=" + postUrl + ", "
         + "imageDetails=" + imageDetails
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataImageUploadUrl) {
      DataImageUploadUrl that = (DataImageUploadUrl) o;
      // Two answers are equal only when the addresses match and the nested image details are equal
      // field by field, down into the DataField they hold.
      return ((this.postUrl == null) ? (that.postUrl() == null) : this.postUrl.equals(that.postUrl()))
           && ((this.imageDetails == null) ? (that.imageDetails() == null) : this.imageDetails.equals(that.imageDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (postUrl == null) ? 0 : this.postUrl.hashCode();
    h *= 1000003;
    h ^= (imageDetails == null) ? 0 : this.imageDetails.hashCode();
    return h;
  }

}
