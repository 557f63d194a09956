/*
 * Adds a Gson TypeAdapter that writes a LoginRequest as a JSON object with the keys login and
 * password, and reads one back. Reading seeds both values from optional defaults, replaces them
 * with the keys it finds and ignores all other keys. It then constructs the concrete class, which
 * rejects a null login or password.
 */
package com.aldelix.isagredo.hemavlayers.data.entity.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LoginRequest extends $$AutoValue_LoginRequest {

  $AutoValue_LoginRequest(
      String login,
      String password) {
    super(login, password);
  }

  /**
   * The two String delegates come from the Gson instance passed in. The defaults start as null and
   * can be replaced through the chaining setters.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LoginRequest> {
    private final TypeAdapter<String> loginAdapter;
    private final TypeAdapter<String> passwordAdapter;
    private String defaultLogin = null;
    private String defaultPassword = null;

    public GsonTypeAdapter(Gson gson) {
      loginAdapter = gson.getAdapter(String.class);
      passwordAdapter = gson.getAdapter(String.class);
    }

    /**
     * Defaults matter only to read. A default login lets a body without "login" still produce an
     * instance instead of failing in the constructor.
     */
    public GsonTypeAdapter setDefaultLogin(String defaultLogin) {
      this.defaultLogin = defaultLogin;
      return this;
    }

    public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
      this.defaultPassword = defaultPassword;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LoginRequest object) throws IOException {
      // A null request is written as JSON null, which read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("login");
      loginAdapter.write(jsonWriter, object.login());
      jsonWriter.name("password");
      passwordAdapter.write(jsonWriter, object.password());
      jsonWriter.endObject();
    }

    @Override
    public LoginRequest read(JsonReader jsonReader) throws IOException {
      // The null token is consumed so that the reader moves past it before returning.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String login = defaultLogin;
      String password = defaultPassword;
      // Keys may arrive in any order. For example, {"password":"p","login":"u"} gives login "u"
      // and password "p". {"login":"u"} with no default password throws NullPointerException("Null
      // password") once the instance is built.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "login": {
            login = loginAdapter.read(jsonReader);
            break;
          }
          case "password": {
            password = passwordAdapter.read(jsonReader);
            break;
          }
          // Any key other than login and password has its value skipped, so the reader stays
          // aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_LoginRequest(login, password);
    }
  }

}
