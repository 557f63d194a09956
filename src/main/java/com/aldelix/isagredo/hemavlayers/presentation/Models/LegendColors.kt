/*
 * Legend entry made of an id, a name, a colour string and an integer order_by value.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

data class LegendColors (
    var id:Int,
    var name:String,
    var color:String,
    var order_by:Int
)
