/*
 * Reads JSON text from classpath resources and turns it into Gson trees or an id-to-name map.
 * getStringFromFile and convertStreamToString load a resource into one string, the two read
 * methods parse it, and getHashMapFromJson maps each array element to DataGenericNameId through
 * the generated adapter factory. Read failures print a stack trace and yield null.
 */
package com.aldelix.isagredo.hemavlayers.data.ext;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.aldelix.isagredo.hemavlayers.data.entity.DataGenericNameId;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonUtils {

    /**
     * Returns null when the resource can't be read or isn't a JSON array; otherwise it returns one
     * Gson JsonObject per element, each taken as text from org.json and parsed again by Gson.
     */
    public static List<JsonObject> readJsonArrayFromFile(String str) {
        String jsonStr;
        try {
            // A missing resource gives a null string, and that path also ends in null.
            jsonStr = getStringFromFile(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (jsonStr == null) {
            return null;
        }

        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        List<JsonObject> jsonObjectList = new ArrayList<>();
        JsonParser parser = new JsonParser();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An element that raises JSONException is skipped after its trace is printed, so
                // the list can hold fewer items than the array.
                jsonObjectList.add((JsonObject) parser.parse(jsonArray.getString(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObjectList;
    }

    public static JsonObject readJsonFile(String str) {
        String jsonStr;
        try {
            jsonStr = getStringFromFile(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        JsonParser parser = new JsonParser();
        return parser.parse(jsonStr).getAsJsonObject();
    }


    /**
     * The path is resolved by this class's class loader, so it is taken from the classpath root
     * without a leading slash.
     */
    private static String getStringFromFile(String filePath) throws Exception {

        InputStream stream = JsonUtils.class.getClassLoader().getResourceAsStream(filePath);
        if (stream == null) {
            return null;
        }
        String ret = convertStreamToString(stream);
        stream.close();

        return ret;
    }

    private static String convertStreamToString(InputStream is) throws Exception {

        // No charset is given, so the platform default charset decodes the bytes.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // readLine drops each line terminator and "\n" is appended to every line, the last one
            // too: "a\r\nb" comes back as "a\nb\n".
            sb.append(line).append("\n");
        }
        reader.close();

        return sb.toString();
    }


    /**
     * Maps each element's id to its name; when two elements share an id, the later name replaces
     * the earlier one, and the HashMap keeps no order.
     */
    public static HashMap<Integer, String> getHashMapFromJson(String str) {

        List<JsonObject> listJsonObjects = JsonUtils.readJsonArrayFromFile(str);
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new AutoValueGson_AldelixAdapterFactory()).create();
        final HashMap<Integer, String> hashMap = new HashMap<>();

        for (JsonObject jo : listJsonObjects) {
            DataGenericNameId data = gson.fromJson(jo, new TypeToken<DataGenericNameId>() {
            }.getType());
            hashMap.put(data.id(), data.name());
        }

        return hashMap;
    }

}
