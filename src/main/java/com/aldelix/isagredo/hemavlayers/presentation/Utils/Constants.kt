/*
 * Holds a base URL, ending in "/", that each instance can reassign.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Utils

class Constants {

    var url_realTime_deliverable = "https://processingapi.example:443/"
}
