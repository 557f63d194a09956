/*
 * Option for a deliverable type, carrying an integer id, a name and a key_name string.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

data class OptionsTypeDeliverables (
    var id:Int,
    var name:String,
    var key_name:String
)
