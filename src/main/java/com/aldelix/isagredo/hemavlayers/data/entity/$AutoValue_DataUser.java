/*
 * Converts user records between JSON and value objects with Gson. GsonTypeAdapter.write emits
 * every property under a fixed key. read walks an object's keys, filling locals that start from
 * the adapter's defaults, then hands them to the AutoValue_DataUser constructor. The constructor
 * of this abstract class only passes the eight values to its superclass. Default setters change
 * state shared by every later read, so they belong before the adapter is used; two properties hold
 * nested users, so reading and writing recurse through Gson's DataUser adapter.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.List;

abstract class $AutoValue_DataUser extends $$AutoValue_DataUser {

  $AutoValue_DataUser(int id, String username, String email, Date lastLogin, List<String> roles,
      String logo, DataUser agrouser, DataUser agro_user) {
    super(id, username, email, lastLogin, roles, logo, agrouser, agro_user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataUser> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> usernameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<Date> lastLoginAdapter;
    private final TypeAdapter<List<String>> rolesAdapter;
    private final TypeAdapter<String> logoAdapter;
    private final TypeAdapter<DataUser> agrouserAdapter;
    private final TypeAdapter<DataUser> agro_userAdapter;
    /**
     * Fallback values apply only when a key is absent from the JSON object; an explicit JSON null
     * under a key still replaces them with whatever the field adapter returns.
     */
    private int defaultId = 0;
    private String defaultUsername = null;
    private String defaultEmail = null;
    private Date defaultLastLogin = null;
    private List<String> defaultRoles = null;
    private String defaultLogo = null;
    private DataUser defaultAgrouser = null;
    private DataUser defaultAgro_user = null;

    public GsonTypeAdapter(Gson gson) {
      // The int id goes through the boxed Integer adapter and is unboxed on read, so a JSON null
      // under "id" throws NullPointerException instead of keeping defaultId.
      this.idAdapter = gson.getAdapter(Integer.class);
      this.usernameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.lastLoginAdapter = gson.getAdapter(Date.class);
      this.rolesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.logoAdapter = gson.getAdapter(String.class);
      // Both nested users use Gson's adapter for DataUser itself, so a nested object is handled by
      // the same recursive path; agrouser and agro_user are separate keys and each is filled only
      // from its own key.
      this.agrouserAdapter = gson.getAdapter(DataUser.class);
      this.agro_userAdapter = gson.getAdapter(DataUser.class);
    }

    /**
     * Each setter returns this so defaults can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultRoles(list); reads started afterwards begin
     * from those values.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
      this.defaultUsername = defaultUsername;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultLastLogin(Date defaultLastLogin) {
      this.defaultLastLogin = defaultLastLogin;
      return this;
    }

    public GsonTypeAdapter setDefaultRoles(List<String> defaultRoles) {
      this.defaultRoles = defaultRoles;
      return this;
    }

    public GsonTypeAdapter setDefaultLogo(String defaultLogo) {
      this.defaultLogo = defaultLogo;
      return this;
    }

    public GsonTypeAdapter setDefaultAgrouser(DataUser defaultAgrouser) {
      this.defaultAgrouser = defaultAgrouser;
      return this;
    }

    public GsonTypeAdapter setDefaultAgro_user(DataUser defaultAgro_user) {
      this.defaultAgro_user = defaultAgro_user;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataUser object) throws IOException {
      // A null user becomes a JSON null rather than an empty object, which is the case read checks
      // for first.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("username");
      usernameAdapter.write(jsonWriter, object.username());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      // The JSON key is last_login while the accessor is lastLogin; read matches the same key, so
      // a written user reads back with its login date.
      jsonWriter.name("last_login");
      lastLoginAdapter.write(jsonWriter, object.lastLogin());
      jsonWriter.name("roles");
      rolesAdapter.write(jsonWriter, object.roles());
      jsonWriter.name("logo");
      logoAdapter.write(jsonWriter, object.logo());
      jsonWriter.name("agrouser");
      agrouserAdapter.write(jsonWriter, object.agrouser());
      jsonWriter.name("agro_user");
      agro_userAdapter.write(jsonWriter, object.agro_user());
      jsonWriter.endObject();
    }

    @Override
    public DataUser read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults so a missing key keeps its default; e.g. {"username":"a"}
      // yields id 0, username "a" and every other field null unless a setter changed it.
      int id = defaultId;
      String username = defaultUsername;
      String email = defaultEmail;
      Date lastLogin = defaultLastLogin;
      List<String> roles = defaultRoles;
      String logo = defaultLogo;
      DataUser agrouser = defaultAgrouser;
      DataUser agro_user = defaultAgro_user;
      while (jsonReader.hasNext()) {
        // Keys may come in any order; if a key repeats, the last value wins because each case just
        // overwrites its local.
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "username": {
            username = usernameAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          case "last_login": {
            lastLogin = lastLoginAdapter.read(jsonReader);
            break;
          }
          case "roles": {
            roles = rolesAdapter.read(jsonReader);
            break;
          }
          case "logo": {
            logo = logoAdapter.read(jsonReader);
            break;
          }
          case "agrouser": {
            agrouser = agrouserAdapter.read(jsonReader);
            break;
          }
          case "agro_user": {
            agro_user = agro_userAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra fields do not fail the parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consuming the closing brace leaves the reader positioned on the next value, such as the
      // next element of an enclosing list.
      jsonReader.endObject();
      return new AutoValue_DataUser(
          id,
          username,
          email,
          lastLogin,
          roles,
          logo,
          agrouser,
          agro_user);
    }
  }

}
