/*
 * Converts DataFlight values, which carry a single Date, to and from a JSON object with one "date"
 * key. The date's text form is whatever the Gson instance's Date adapter uses. read falls back to
 * the configured default date when the key is missing, and it ignores any other keys.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

abstract class $AutoValue_DataFlight extends $$AutoValue_DataFlight {

  $AutoValue_DataFlight(
      Date date) {
    super(date);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DataFlight> {
    private final TypeAdapter<Date> dateAdapter;
    private Date defaultDate = null;

    public GsonTypeAdapter(Gson gson) {
      // Taken from the given Gson, so any date format or custom Date adapter configured on that
      // Gson applies here.
      this.dateAdapter = gson.getAdapter(Date.class);
    }

    public GsonTypeAdapter setDefaultDate(Date defaultDate) {
      this.defaultDate = defaultDate;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DataFlight object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.date());
      jsonWriter.endObject();
    }

    @Override
    public DataFlight read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the default, so {} reads as a flight whose date is null unless setDefaultDate
      // was called.
      Date defaultDate = this.defaultDate;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "date": {
            defaultDate = dateAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped with their values, so a flight object with more properties
            // still parses.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DataFlight(
          defaultDate);
    }
  }
}
