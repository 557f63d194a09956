/*
 * One feature made of a type string, polygon geometry and satellite properties, all nullable.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

data class FeaturesModel (
    var type : String?,
    var geometry : GeometrySatelliteModel?,
    var properties : PropertiesSatelliteModel?
)
