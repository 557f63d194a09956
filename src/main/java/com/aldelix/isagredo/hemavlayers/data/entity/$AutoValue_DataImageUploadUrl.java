/*
 * Converts DataImageUploadUrl values to and from a JSON object with "post_url" and "image_details"
 * keys. The image details are nested in full and handled by the DataImageDetails adapter from the
 * same Gson, which in turn reads an inline field object. A single read here can therefore walk
 * several levels of nested objects. read seeds from defaults, overwrites those whose keys appear,
 * skips the rest and builds an AutoValue_DataImageUploadUrl.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DataImageUploadUrl extends $$AutoValue_DataImageUploadUrl {

  $AutoValue_DataImageUploadUrl(
      String postUrl,
      DataImageDetails imageDetails) {
    super(postUrl, imageDetails);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataImageUploadUrl> {
    private final TypeAdapter<String> postUrlAdapter;
    private final TypeAdapter<DataImageDetails> imageDetailsAdapter;
    private String defaultPostUrl = null;
    private DataImageDetails defaultImageDetails = null;

    public GsonTypeAdapter(Gson gson) {
      this.postUrlAdapter = gson.getAdapter(String.class);
      // Resolved once here; the nested object's key names, such as "lat", "lng" and "s3_url",
      // belong to that delegate and not to this class.
      this.imageDetailsAdapter = gson.getAdapter(DataImageDetails.class);
    }

    public GsonTypeAdapter setDefaultPostUrl(String defaultPostUrl) {
      this.defaultPostUrl = defaultPostUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultImageDetails(DataImageDetails defaultImageDetails) {
      this.defaultImageDetails = defaultImageDetails;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataImageUploadUrl object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The accessors map to snake_case keys, postUrl to "post_url" and imageDetails to
      // "image_details", and read expects the same spelling.
      jsonWriter.name("post_url");
      postUrlAdapter.write(jsonWriter, object.postUrl());
      jsonWriter.name("image_details");
      imageDetailsAdapter.write(jsonWriter, object.imageDetails());
      jsonWriter.endObject();
    }

    @Override
    public DataImageUploadUrl read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"post_url":"u"} reads postUrl "u" and takes imageDetails from the default,
      // which is null unless set.
      String defaultPostUrl = this.defaultPostUrl;
      DataImageDetails defaultImageDetails = this.defaultImageDetails;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "post_url": {
            defaultPostUrl = postUrlAdapter.read(jsonReader);
            break;
          }
          case "image_details": {
            defaultImageDetails = imageDetailsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their values, so only the two known keys affect the
          // result.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataImageUploadUrl(
          defaultPostUrl,
          defaultImageDetails);
    }
  }
}
