/*
 * Converts coordinate lists in two ways: [x, y] pairs become LatLng points, and nested polygon
 * arrays become a WKT-style string built by bracketing each level and then rewriting the joins.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Utils

import com.google.android.gms.maps.model.LatLng

class DoubleListToLatLong {

    fun listDoubleToListLatLng(listPoints: List<List<Double>>) : List<LatLng>{
        val listLatLng = arrayListOf<LatLng>()
        listPoints.forEach {
            // Entries without exactly two numbers are dropped, and [x, y] maps to LatLng(y, x), so
            // [2.0, 41.0] gives latitude 41.0.
            if (it.size == 2){
                listLatLng.add(LatLng(it[1], it[0]))
            }
        }

        return listLatLng
    }

    fun geometryToFormatWKT(listPoints: List<List<List<DoubleArray>>>) : String {

        var wkt = ""
        listPoints.forEach { square ->

            wkt += "("

            square.forEach { coordinates ->

                wkt += "("

                coordinates.forEach {

                    wkt += "("

                    for (coordinate in it) {
                        wkt += "$coordinate "
                    }

                    wkt += ")"

                }

                wkt += ")"

            }

            wkt += ")"

        }

        // For example, one ring with points [1.0, 2.0] and [3.0, 4.0] starts as "(((1.0 2.0 )(3.0
        // 4.0 )))". These replaces turn it into "((1.0 2.0,3.0 4.0)),", and the cut plus the wrap
        // yield "(((1.0 2.0,3.0 4.0)))".
        wkt = wkt.replace(" )(", ",").replace(" )))", ")))").replace(" )))", ")))")
        wkt = wkt.replace("(((", "((")
        wkt = wkt.replace(")))", ")),").replace(" ))", ")),")
        // An empty listPoints leaves wkt empty, which makes the end index negative and throws.
        wkt =
            wkt.substring(0, wkt.length - 2) // Eliminar última , que no se usa e introducir el WKT en el punto de geografía

        wkt = "($wkt))"

        return wkt
    }

}
