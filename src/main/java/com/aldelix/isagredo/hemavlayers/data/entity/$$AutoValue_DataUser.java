/*
 * Holds one user record of eight properties, two of which are further DataUser instances, so a
 * user can nest other users. Accessors return the stored references. toString, equals and hashCode
 * all descend into the nested users, so the work each one does grows with how deeply users nest.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

abstract class $$AutoValue_DataUser extends DataUser {

  private final int id;
  private final String username;
  private final String email;
  private final Date lastLogin;
  private final List<String> roles;
  private final String logo;
  private final DataUser agrouser;
  private final DataUser agro_user;



  /**
   * Nothing is copied: lastLogin is a mutable Date and roles is a list, both kept by reference, so
   * changing either afterwards alters equals and hashCode results for this user.
   */
  $$AutoValue_DataUser(
      int id,
      String username,
      String email,
      Date lastLogin,
      List<String> roles,
      String logo,
      DataUser agrouser,
      DataUser agro_user) {
    this.id = id;
    this.username = username;
    this.email = email;
    this.lastLogin = lastLogin;
    this.roles = roles;
    this.logo = logo;
    this.agrouser = agrouser;
    this.agro_user = agro_user;
  }

  @SerializedName("id")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("username")
  @Override
  public String username() {
    return username;
  }

  @SerializedName("email")
  @Override
  public String email() {
    return email;
  }

  /**
   * The Java name lastLogin carries the key name "last_login".
   */
  @SerializedName("last_login")
  @Override
  public Date lastLogin() {
    return lastLogin;
  }

  @SerializedName("roles")
  @Override
  public List<String> roles() {
    return roles;
  }

  @SerializedName("logo")
  @Override
  public String logo() {
    return logo;
  }

  /**
   * agrouser and agro_user are separate properties with separate keys; each is stored, compared
   * and hashed on its own, and either may be null.
   */
  @SerializedName("agrouser")
  @Override
  public DataUser agrouser() {
    return agrouser;
  }

  @SerializedName("agro_user")
  @Override
  public DataUser agro_user() {
    return agro_user;
  }

  @Override
  public String toString() {
    return "DataUser{"
        + "id=" + id
        + ", username=" + username
        + ", email=" + email
        + ", lastLogin=" + lastLogin
        + ", roles=" + roles
        + ", logo=" + logo
        + ", agrouser=" + agrouser
        + ", agro_user=" + agro_user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataUser) {
      DataUser that = (DataUser) o;
      // Compares against any DataUser through its accessors; id uses == because it is a primitive,
      // and the rest use equals, with null matching only null.
      return (this.id == that.id())
           && (this.username == null ? that.username() == null : this.username.equals(that.username()))
           && (this.email == null ? that.email() == null : this.email.equals(that.email()))
           && (this.lastLogin == null ? that.lastLogin() == null : this.lastLogin.equals(that.lastLogin()))
           && (this.roles == null ? that.roles() == null : this.roles.equals(that.roles()))
           && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
           && (this.agrouser == null ? that.agrouser() == null : this.agrouser.equals(that.agrouser()))
           && (this.agro_user == null ? that.agro_user() == null : this.agro_user.equals(that.agro_user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Eight rounds of multiply-by-1000003 then XOR, one per field in declaration order; int
    // overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= (username == null) ? 0 : username.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (lastLogin == null) ? 0 : lastLogin.hashCode();
    h$ *= 1000003;
    h$ ^= (roles == null) ? 0 : roles.hashCode();
    h$ *= 1000003;
    h$ ^= (logo == null) ? 0 : logo.hashCode();
    h$ *= 1000003;
    h$ ^= (agrouser == null) ? 0 : agrouser.hashCode();
    h$ *= 1000003;
    h$ ^= (agro_user == null) ? 0 : agro_user.hashCode();
    return h$;
  }

}
