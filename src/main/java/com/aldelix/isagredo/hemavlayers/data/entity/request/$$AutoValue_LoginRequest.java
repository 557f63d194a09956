/*
 * Immutable pair of a login string and a password string, both required, with equality based on
 * their values. The subclasses add JSON and Parcel conversion, and both conversions handle the
 * values in the order login, then password.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_LoginRequest extends LoginRequest {

  private final String login;
  private final String password;

  $$AutoValue_LoginRequest(
      String login,
      String password) {
    // A null for either value throws NullPointerException here. Every instance therefore holds two
    // non-null strings, including instances built by the JSON reader.
    if (login == null) {
      throw new NullPointerException("Null login");
    }
    this.login = login;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
  }

  @SerializedName("login")
  @Override
  public String login() {
    return login;
  }

  @SerializedName("password")
  @Override
  public String password() {
    return password;
  }

  @Override
  public String toString() {
    return "LoginRequest{"
        + "login=" + login + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginRequest) {
      LoginRequest that = (LoginRequest) o;
      return (this.login.equals(that.login()))
           && (this.password.equals(that.password()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR mixing as the other request types. Neither value
    // can be null, so no null guard is needed.
    int h = 1;
    h *= 1000003;
    h ^= this.login.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    return h;
  }

}
