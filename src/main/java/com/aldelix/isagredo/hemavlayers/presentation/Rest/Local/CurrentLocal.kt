/*
 * Keeps the selected snapshot and field in the Paper book "current" under the keys "snapshot" and
 * "field". A save replaces the earlier value, and a get returns null until its matching save has
 * run. Each method initialises Paper itself, so any of them may be called first.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Rest.Local

import android.content.Context

import com.aldelix.isagredo.hemavlayers.domain.entity.Field
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot

import io.paperdb.Paper

class CurrentLocal {

    fun saveCurrentSnapshot(snapshotSelected: Snapshot, context: Context) {
        Paper.init(context)
        Paper.book("current").write("snapshot", snapshotSelected)
    }

    fun saveCurrentField(fieldSelected: Field, context: Context) {
        Paper.init(context)
        Paper.book("current").write("field", fieldSelected)
    }

    fun getCurrentSnapshot(context: Context): Snapshot? {
        Paper.init(context)
        return Paper.book("current").read("snapshot")
    }

    fun getCurrentField(context: Context): Field? {
        Paper.init(context)
        return Paper.book("current").read("field")
    }
}
