/*
 * Nullable satellite metadata strings plus a Float cloudCoverPercentage; date and time are kept as
 * separate strings.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

data class PropertiesSatelliteModel (
    var id : String?,
    var date : String?,
    var time : String?,
    var crs : String?,
    var mbr : String?,
    var cloudCoverPercentage : Float?
)
