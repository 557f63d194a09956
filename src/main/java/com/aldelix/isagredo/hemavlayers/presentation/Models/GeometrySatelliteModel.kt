/*
 * Coordinates held as Doubles nested four lists deep; nothing here checks that shape.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

data class GeometrySatelliteModel (
    var coordinates : List<List<List<List<Double>>>>
)
