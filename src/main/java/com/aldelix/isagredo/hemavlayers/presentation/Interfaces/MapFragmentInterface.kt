/*
 * Callback contract a map screen implements to receive snapshot lists, deliverable types, single
 * tile images, loading show and hide, and error messages.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Interfaces

import com.google.android.gms.maps.model.BitmapDescriptor
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot
import com.aldelix.isagredo.hemavlayers.presentation.Models.TypesDeliverablesModel
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableLayerModifyObject

interface MapFragmentInterface {
    fun setTotalSnapshot(snapshotSat : List<Snapshot>)
    fun setDeliverablesTypes(deliverablesTypes : List<TypesDeliverablesModel>)
    /**
     * Delivers one tile as a Google Maps BitmapDescriptor together with the deliverable layer
     * change it belongs to.
     */
    fun setSingleTile(deliverableModified : DeliverableLayerModifyObject,bitmap : BitmapDescriptor)
    fun hiddenLoading()
    fun someError (errorMessage:String)
    fun showLoading()
    fun setSatSnapshot(satSnapshots : List<Snapshot>)
}
