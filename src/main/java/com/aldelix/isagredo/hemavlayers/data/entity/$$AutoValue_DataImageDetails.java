/*
 * Holds what the API reports for one field image: id, position, description, image address, type,
 * date and the owning field. Coordinates come from the keys lat and lng, the address from a key
 * unlike its accessor name, and the image type from the key type. equals and hashCode cover all
 * eight fields and reach into the nested DataImageType and DataField, so comparing two images also
 * compares their whole fields.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A field image as the API describes it; every property may be null.
 */
abstract class $$AutoValue_DataImageDetails extends DataImageDetails {

  private final Integer id;
  /**
   * A boxed Double, so a missing coordinate can be null. Double.equals treats NaN as equal to NaN
   * and 0.0 as different from -0.0.
   */
  private final Double latitude;
  private final Double longitude;
  private final String description;
  private final String getUrl;
  private final DataImageType imageType;
  private final Date date;
  /**
   * The nested field record takes part in this object's equals and hashCode, so a field carrying
   * many snapshots makes both calls cost more.
   */
  private final DataField field;

  $$AutoValue_DataImageDetails(Integer id, Double latitude, Double longitude, String description, String getUrl, DataImageType imageType, Date date, DataField field) {
    this.id = id;
    this.latitude = latitude;
    this.longitude = longitude;
    this.description = description;
    this.getUrl = getUrl;
    this.imageType = imageType;
    this.date = date;
    this.field = field;
  }

  @Override
  @SerializedName("id")
  public Integer id() {
    return id;
  }

  @Override
  @SerializedName("lat")
  public Double latitude() {
    return latitude;
  }

  @Override
  @SerializedName("lng")
  public Double longitude() {
    return longitude;
  }

  @Override
  @SerializedName("description")
  public String description() {
    return description;
  }

  @Override
  @SerializedName("s3_url")
  public String getUrl() {
    return getUrl;
  }

  @Override
  @SerializedName("type")
  public DataImageType imageType() {
    return imageType;
  }

  @Override
  @SerializedName("date")
  public Date date() {
    return date;
  }

  @Override
  @SerializedName("field")
  public DataField field() {
    return field;
  }

  @Override
  public String toString() {
    return "DataImageDetails{"
         + "id=" + id + ", "
         + "latitude=" + latitude + ", "
         + "longitude=" + longitude + ", "
         + "description=" + description + ", "
         + "getUrl=" + getUrl + ", "
         + "imageType=" + imageType + ", "
         + "date=" + date + ", "
         + "field=" + field
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DataImageDetails and reads it through its accessors; each nullable field matches
    // when both sides are null or when this side's equals holds.
    if (o instanceof DataImageDetails) {
      DataImageDetails that = (DataImageDetails) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.latitude == null) ? (that.latitude() == null) : this.latitude.equals(that.latitude()))
           && ((this.longitude == null) ? (that.longitude() == null) : this.longitude.equals(that.longitude()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
           && ((this.getUrl == null) ? (that.getUrl() == null) : this.getUrl.equals(that.getUrl()))
           && ((this.imageType == null) ? (that.imageType() == null) : this.imageType.equals(that.imageType()))
           && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && ((this.field == null) ? (that.field() == null) : this.field.equals(that.field()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the eight fields in declaration order, multiplying by 1000003 before each XOR and
    // using 0 for null; every field that equals compares feeds in, so equal images hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (latitude == null) ? 0 : this.latitude.hashCode();
    h *= 1000003;
    h ^= (longitude == null) ? 0 : this.longitude.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (getUrl == null) ? 0 : this.getUrl.hashCode();
    h *= 1000003;
    h ^= (imageType == null) ? 0 : this.imageType.hashCode();
    h *= 1000003;
    h ^= (date == null) ? 0 : this.date.hashCode();
    h *= 1000003;
    h ^= (field == null) ? 0 : this.field.hashCode();
    return h;
  }

}
