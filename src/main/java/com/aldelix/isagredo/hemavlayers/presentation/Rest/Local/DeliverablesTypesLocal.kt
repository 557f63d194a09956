/*
 * Stores the deliverable types list twice, both under the key "deliverablesTypes": as objects in
 * the book "deliverablesTypes", and as a Gson JSON array in the book "deliverablesTypesinJSON".
 * Only the object copy is read back here.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Rest.Local

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.aldelix.isagredo.hemavlayers.presentation.Models.TypesDeliverablesModel

import io.paperdb.Paper

import java.util.ArrayList

class DeliverablesTypesLocal {

    fun saveDeliverablesTypes(deliverablesTypes: List<TypesDeliverablesModel>, context: Context) {
        Paper.init(context)
        Paper.book("deliverablesTypes").write("deliverablesTypes", deliverablesTypes)
        // Writing the JSON copy on every save keeps both books holding the same list.
        saveDeliverablesTypesinJSON(deliverablesTypes, context)
    }

    fun saveDeliverablesTypesinJSON(deliverablesTypes: List<TypesDeliverablesModel>, context: Context) {
        Paper.init(context)
        val gson = GsonBuilder().create()
        // A List serialises to a JSON array, so asJsonArray holds for any list, including an empty
        // one.
        val jsonArray: JsonArray = gson.toJsonTree(deliverablesTypes).asJsonArray
        Paper.book("deliverablesTypesinJSON").write("deliverablesTypes", jsonArray)

    }

    fun getDeliverablesTypes(context: Context): ArrayList<TypesDeliverablesModel>? {
        Paper.init(context)
        return Paper.book("deliverablesTypes").read("deliverablesTypes")
    }
}
