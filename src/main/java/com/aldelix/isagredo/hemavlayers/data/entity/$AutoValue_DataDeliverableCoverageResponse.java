/*
 * Converts the response wrapper to and from a JSON object that holds a single coverage key. The
 * inner object is delegated to whatever adapter Gson supplies for DataDeliverableCoverage. When
 * the key is absent, read falls back to defaultCoverage, which is null unless it has been set.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

 abstract class $AutoValue_DataDeliverableCoverageResponse extends $$AutoValue_DataDeliverableCoverageResponse {
 /**
  * Passes the single coverage value up to $$AutoValue_DataDeliverableCoverageResponse.
  */
 $AutoValue_DataDeliverableCoverageResponse(DataDeliverableCoverage coverage) {
super(coverage);
}

/** GsonTypeAdapter for converting JSON to {@link DataDeliverableCoverageResponse} and back. */

public static final class GsonTypeAdapter extends TypeAdapter<DataDeliverableCoverageResponse> {
private final TypeAdapter<DataDeliverableCoverage> coverageAdapter;
private DataDeliverableCoverage defaultCoverage = null;

public GsonTypeAdapter(Gson gson) {
    this.coverageAdapter = gson.getAdapter(DataDeliverableCoverage.class);
  }

  /**
   * Affects read only, and returns this so calls can be chained.
   */
  public GsonTypeAdapter setDefaultCoverage(DataDeliverableCoverage defaultCoverage) {
    this.defaultCoverage = defaultCoverage;
    return this;
  }

  @Override
  public void write(JsonWriter jsonWriter, DataDeliverableCoverageResponse object) throws IOException {
    // A null response is written as a JSON null, matching how read handles a NULL token.
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    jsonWriter.beginObject();
    jsonWriter.name("coverage"); //$NON-NLS-1$
    coverageAdapter.write(jsonWriter, object.coverage());
    jsonWriter.endObject();
  }

  @Override
  public DataDeliverableCoverageResponse read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.nextNull();
      return null;
    }
    jsonReader.beginObject();
    DataDeliverableCoverage coverage = this.defaultCoverage;
    while (jsonReader.hasNext()) {
      String _name = jsonReader.nextName();
      switch (_name) {
        
        case "coverage": //$NON-NLS-1$
        coverage = coverageAdapter.read(jsonReader);
        break;
        
        // Any key other than coverage is skipped whole, so the reader stays aligned for the next
        // name.
        default:
        jsonReader.skipValue();
      }
    }
    jsonReader.endObject();
    return new AutoValue_DataDeliverableCoverageResponse(
        coverage);
  }
}
 
}
