/*
 * Tile container: a nullable type string and a nullable mutable list of FeaturesModel entries.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

import java.util.ArrayList

data class TileSatelliteModel(
    var type:String?,
    var features:ArrayList<FeaturesModel>?
)
