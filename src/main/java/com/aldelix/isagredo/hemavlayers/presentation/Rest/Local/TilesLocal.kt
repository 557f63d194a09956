/*
 * Caches map tile images as PNG bytes in one Paper book per field, named after the field id, under
 * the key date + layer name + ".png". comprobeTile reports whether that field's book holds any key
 * at all, and getTile returns null for a tile never saved.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Rest.Local

import android.content.Context
import android.graphics.Bitmap

import io.paperdb.Paper

import java.io.ByteArrayOutputStream

class TilesLocal {


    fun comprobeTile(context: Context, fieldID : Int): Boolean {
        Paper.init(context)
        val book = Paper.book(fieldID.toString())
        val stats = book.allKeys
        return  stats != null && stats.size > 0
    }

    fun getTile(context: Context, nameLayer: String, dateLayer: String, fieldID : Int): ByteArray?{
        Paper.init(context)
        return Paper.book(fieldID.toString()).read(dateLayer+nameLayer+".png")
    }


    fun saveTileSingle(tile: Bitmap, context: Context, nameLayer: String, dateLayer: String, fieldID: Int) {
        Paper.init(context)

        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 90 is ignored.
        tile.compress(Bitmap.CompressFormat.PNG, 90, stream)
        val byteArray = stream.toByteArray()

        Paper.book(fieldID.toString()).write(dateLayer+nameLayer+".png", byteArray)

    }

}
