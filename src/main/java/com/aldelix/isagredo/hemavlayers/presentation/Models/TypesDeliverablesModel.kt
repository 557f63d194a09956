/*
 * Holds one deliverable type as decoded by Gson from the deliverables-types endpoint; its
 * snake_case property names are the JSON keys a default Gson parser matches.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Models

data class TypesDeliverablesModel(
        var id: Int,
        var name: String,
        var base_file_name: String?,
        var front_end_visibility: Boolean?,
        var download_visibility: Boolean?,
        var extension: String?,
        var order_by: Int?,
        var legend_colors: MutableList<LegendColors>,
        var format: FormatDeliverables?,
        var options: ArrayList<OptionsTypeDeliverables> = ArrayList()
)
