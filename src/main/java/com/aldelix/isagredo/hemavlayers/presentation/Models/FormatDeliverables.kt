/*
 * Deliverable format entry: id, name, and nullable icon and background colour strings.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

data class FormatDeliverables (
    var id: Int,
    var name:String,
    var icon:String?,
    var background_color:String?
)
