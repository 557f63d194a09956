/*
 * Wraps the API key from the login answer, read from the key api_key, with equality and hashing
 * over it.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The login answer, holding the API key; the key may be null.
 */
abstract class $$AutoValue_DataLogin extends DataLogin {

  private final String apiKey;

  $$AutoValue_DataLogin(String apiKey) {
    this.apiKey = apiKey;
  }

  @Override
  @SerializedName("api_key")
  public String apiKey() {
    return apiKey;
  }

  @Override
  public String toString() {
    return "DataLogin{"
         + "apiKey=" + apiKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataLogin) {
      DataLogin that = (DataLogin) o;
      // Equal when both keys are null or when the strings match exactly, including case.
      return ((this.apiKey == null) ? (that.apiKey() == null) : this.apiKey.equals(that.apiKey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null key hashes to 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (apiKey == null) ? 0 : this.apiKey.hashCode();
    return h;
  }

}
