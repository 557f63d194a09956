/*
 * Backs a map view's satellite layers. It loads deliverable types from the network or from local
 * storage. It also queries a feature service for satellite tiles over a field's bounding box
 * within one calendar month, and turns each new feature into a satellite Snapshot whose
 * deliverables come from the customer's layer settings. Showing a layer goes through
 * getTileSatellite, which uses a stored tile when one exists and otherwise fills the layer's URL
 * template, downloads the image, stores it in the background and marks the deliverable as offline.
 * The shared yyyy-MM-dd formatter builds request dates, parses feature dates and forms the date
 * part of the tile keys, so these three uses must match.
 */
package com.aldelix.isagredo.hemavlayers.presentation.presenter

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.aldelix.isagredo.hemavlayers.data.repository.datasource.LocalDataStore
import com.aldelix.isagredo.hemavlayers.domain.entity.Deliverable
import com.aldelix.isagredo.hemavlayers.domain.entity.Field
import com.aldelix.isagredo.hemavlayers.domain.entity.Snapshot
import com.aldelix.isagredo.hemavlayers.domain.entity.TypeSnapshot
import com.aldelix.isagredo.hemavlayers.presentation.Interfaces.MapFragmentInterface
import com.aldelix.isagredo.hemavlayers.presentation.Models.TileSatelliteModel
import com.aldelix.isagredo.hemavlayers.presentation.Rest.API.DeliverablesTypesAPIRest
import com.aldelix.isagredo.hemavlayers.presentation.Rest.API.LayersSatAPIRest
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.DeliverablesTypesLocal
import com.aldelix.isagredo.hemavlayers.presentation.Rest.Local.TilesLocal
import com.aldelix.isagredo.hemavlayers.presentation.Utils.DoubleListToLatLong
import com.aldelix.isagredo.hemavlayers.presentation.base.models.DeliverableLayerModifyObject
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import cz.msebera.android.httpclient.Header
import io.paperdb.Paper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Holds no snapshot state of its own: results are pushed to the view, and the only state shared
 * between calls is the helper objects and the formatter below.
 */
class MapFragmentPresenterKotlin(val view: MapFragmentInterface) {

    var formGeometry: DoubleListToLatLong = DoubleListToLatLong()
    var deliverablesTypesLocal: DeliverablesTypesLocal = DeliverablesTypesLocal()
    var tilesLocal: TilesLocal = TilesLocal()
    /**
     * One instance serves requests, parsing and storage keys. SimpleDateFormat is not thread-safe,
     * so its calls are kept on the calling thread or the main thread.
     */
    val format = SimpleDateFormat("yyyy-MM-dd")

    //region Init API Rest to Get Deliverables and Satellites
    val DeliverablesTypesAPIServe: DeliverablesTypesAPIRest by lazy { DeliverablesTypesAPIRest.create() }
    /**
     * Both services are built on first use, so creating the presenter makes no network client.
     */
    val LayerSatAPIServe: LayersSatAPIRest by lazy { LayersSatAPIRest.create() }
    //endregion

    fun getDeliverablesTypes(token: String, context: Context) {
        // The answer is stored locally before the view gets it, so setLocalDeliverablesTypes can
        // later show the same list without the network.
        val obsDeliverablesTypes = DeliverablesTypesAPIServe.getDeliverablesTypes(token)
        obsDeliverablesTypes
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    deliverablesTypesLocal.saveDeliverablesTypes(result, context)
                    view.setDeliverablesTypes(result)
                }, { error ->
                    Log.d("Error", error.message ?: error.toString())
                    view.someError(error.message ?: error.toString())
                })

    }

    /**
     * Shows the stored list only when one exists; with nothing stored the view is left unchanged.
     */
    fun setLocalDeliverablesTypes(context: Context) {
        val deliverables = deliverablesTypesLocal.getDeliverablesTypes(context)
        if (deliverables != null) {
            view.setDeliverablesTypes(deliverables)
        }
    }

    /**
     * Function that constructs the path to get a list of mosaics in time
     **/
    fun downloadSatellite(field: Field, bbox: LatLngBounds, context: Context, month: Int) {
        // The loading indicator is hidden in mappingSatellitetoSnapshot once the new snapshots
        // reach the view.
        view.showLoading()
        val dates = getFirstAndEndDatesOfMonth(month)
        if (dates.size == 2) {
            // A month is requested only when the field has no SATELLITE_TYPE snapshot inside the
            // window, so reloading a month that already has one gives an error instead of a
            // request.
            if (!daybetween(dates.first(), dates.last(), field.snapshots)) {
                // The box is written as south-west latitude, longitude, then north-east latitude,
                // longitude.
                val coordinates = "${bbox.southwest.latitude},${bbox.southwest.longitude},${bbox.northeast.latitude},${bbox.northeast.longitude}"
                // The time argument is start/end/P1D built from the month window. The CRS and
                // output format literals are already percent-encoded.
                LayerSatAPIServe.getLayersSat("2.0.0",
                        "GetFeature",
                        "${this.format.format(dates.first())}/${this.format.format(dates.last())}/P1D",
                        "S2.TILE",
                        "100",
                        "EPSG%3A4326",
                        coordinates,
                        "application%2Fjson")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            if (result.features != null) {
                                mappingSatellitetoSnapshot(result, field, context)
                            } else {
                                view.someError("Error al obtener wfs SHub")
                            }
                        }, { error ->
                            Log.d("Error", error.message ?: error.toString())
                            view.someError("Error al obtener wfs SHub: " + error.message)
                        })
            }else{
                view.someError("Ya existe cargado este mes")
            }

        } else {
            view.someError("Fecha de inicio y fin del mes incorrecta")
        }

    }

    /**
     * Process that at extracting data from Satellite API converts the satellite object into
     * a deliverable of the entity type Snapshot
     **/
    fun mappingSatellitetoSnapshot(satSnapshots: TileSatelliteModel, field: Field, context: Context) {
        // Collects only the snapshots created by this call, and these are what the view receives.
        val listSnapsAdded = ArrayList<Snapshot>()
        val featureLength = satSnapshots.features!!.size
        (0 until featureLength).forEach { indexSatSnap ->
            if (field.snapshots == null) {
                // Creating the list on the field lets the duplicate check below run, and leaves
                // the field with an empty list instead of null.
                field.snapshots = ArrayList()
            }
            // A feature is skipped when the field already has a snapshot whose date equals the
            // feature's date parsed at midnight.
            val findSnapExist = field.snapshots.any{ snap ->
                snap.date == format.parse(satSnapshots.features!![indexSatSnap].properties!!.date!!)
            }

            if (!findSnapExist) {
                val snapshotTemp = Snapshot()
                // The snapshot id is the yyyy-MM-dd text with its dashes removed, so the year,
                // month and day digits become one eight-digit Int.
                snapshotTemp.id = satSnapshots.features!![indexSatSnap].properties!!.date!!.replace("-","").toInt()
                snapshotTemp.date = format.parse(satSnapshots.features!![indexSatSnap].properties!!.date!!)
                snapshotTemp.cloudCoverage = satSnapshots.features!![indexSatSnap].properties!!.cloudCoverPercentage!!.toInt()
                snapshotTemp.typeSnapshot = TypeSnapshot()
                snapshotTemp.typeSnapshot.name = "SATELLITE_TYPE"
                snapshotTemp.deliverables = ArrayList()
                // When the customer has no layer list, the error is reported but the snapshot is
                // still added, with no deliverables.
                if (field.customer.layerSat != null) {
                    val layerSats = field.customer.layerSat
                    (0 until layerSats.size).forEach { indexlayerSat ->
                        val contentLayerSat = field.customer.layerSat[indexlayerSat].contentLayerSat
                        if (contentLayerSat != null && contentLayerSat.fieldType != null) {
                            // A layer applies only when one of its field types has the same id as
                            // this field's type.
                            val find = contentLayerSat.fieldType.any { type ->
                                type.id == field.fieldType.id
                            }
                            if (find) {
                                val auxDeliverable = Deliverable()
                                // The layer index is appended as further digits, so index 3 makes
                                // the deliverable id the snapshot id followed by 3.
                                auxDeliverable.id = "${snapshotTemp.id}$indexlayerSat".toInt()
                                auxDeliverable.rawUrl = contentLayerSat.rawUrl
                                auxDeliverable.geoserverUrl = contentLayerSat.geoserverUrl
                                auxDeliverable.type = contentLayerSat.type
                                auxDeliverable.layerName = contentLayerSat.layerName
                                Paper.init(context)
                                // The offline flag is set when the field's Paper book holds the
                                // tile TilesLocal saved for this date and layer. Paper is
                                // initialised before every read.
                                auxDeliverable.setHasOffline(Paper.book(field.id.toString()).read<ByteArray>(format.format(snapshotTemp.date) + auxDeliverable.layerName + ".png") != null)
                                // Deliverables are built for each matching layer, but only those
                                // whose type format is DYNAMIC_URL are kept; a null format drops
                                // the deliverable.
                                if (auxDeliverable.type.format != null) {
                                    if (auxDeliverable.type.format == "DYNAMIC_URL") snapshotTemp.deliverables.add(auxDeliverable)
                                }
                            }
                        }
                    }
                } else {
                    view.someError("Error layerSat is null")
                }
                listSnapsAdded.add(snapshotTemp)
            }
        }
        view.setSatSnapshot(listSnapsAdded)
        view.hiddenLoading()
    }

    //region Functions to get Tile of Deliverables Dinamic
    fun getTileSatellite(deliverableModified: DeliverableLayerModifyObject, context: Context, field: Field, currentSnapshot: Date) {
        view.showLoading()
        // The date string and layer name form the same key that saveLocalBitmap writes, so a tile
        // fetched once is found here on later calls.
        val byteArrayOfTile = tilesLocal.getTile(context, deliverableModified.layerName, this.format.format(currentSnapshot), field.id)
        if (byteArrayOfTile != null) {
            // Tiles stored on the device skip the network, and the deliverable is marked offline
            // again on each hit.
            val bitmapTile = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeByteArray(byteArrayOfTile, 0, byteArrayOfTile.size))
            // set hasOffline flag ID
            setDeliverableHasOffline(deliverableModified.deliverableId, context)
            // set on Map
            view.setSingleTile(deliverableModified, bitmapTile)
            view.hiddenLoading()
        } else {
            downloadTileSH(field, deliverableModified, currentSnapshot, context)
        }
    }

    fun downloadTileSH(field: Field, deliverableModified: DeliverableLayerModifyObject, currentSnapshot: Date, context: Context) {
        val fieldGeometry = formGeometry.geometryToFormatWKT(field.coordinates)
        // The template placeholders are filled with the key, the snapshot date and the field
        // geometry in WKT form. CRLF pairs are removed so the URL is a single line. The template's
        // image format is kept, since the answer is decoded as a bitmap.
        val url = deliverableModified.baseUrl
                .replace("\${API_KEY}", "YOUR_API_KEY")
                .replace("\${END_DATE}", this.format.format(currentSnapshot))
                .replace("EPSG%3A3857", "EPSG:4326")
                .replace("\${FIELD_GEOMETRY}", "MULTIPOLYGON$fieldGeometry")
                .replace("\r\n", "")

        // Downloading, storing, flagging and drawing all continue in getBitMap's callbacks.
        getBitMap(url, context, deliverableModified.layerName, deliverableModified, currentSnapshot, field.id)

    }

    /***
     * FUNCTION THAT IS RESPONSIBLE FOR SENDING AS A TILE
     *
     * @param url
     * @param context
     */
    fun getBitMap(url: String, context: Context, nameLayer: String, deliverableModified: DeliverableLayerModifyObject, currentSnapshot: Date, fieldID: Int) {
        // A new client is made for each tile, so requests don't share settings or state.
        val client = AsyncHttpClient()
        // This timeout, in milliseconds (300 s), applies to the whole tile download.
        client.setTimeout(300 * 1000)
        client.get(url, object : AsyncHttpResponseHandler() {
            override fun onStart() {}
            override fun onRetry(retryNo: Int) {}
            override fun onFailure(statusCode: Int, headers: Array<Header>?, responseBody: ByteArray?, error: Throwable) {
                view.someError("Error al obtener tile SHub: " + error.message)
            }

            // An empty body ends the call without an error, and the loading indicator stays shown.
            override fun onSuccess(statusCode: Int, headers: Array<Header>, responseBody: ByteArray?) {
                if (responseBody != null) {
                    // Storage starts first on an IO thread. The same byte array is then decoded
                    // again here for the map, so display does not wait for the write.
                    saveLocalBitmap(responseBody, currentSnapshot, context, nameLayer, fieldID)
                    val bitmapTile = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.size))
                    // Añadir como la imagen se ha guardado
                    setDeliverableHasOffline(deliverableModified.deliverableId, context)
                    view.setSingleTile(deliverableModified, bitmapTile)
                    view.hiddenLoading()
                }
            }
        })
    }

    /**
     * Decodes the image and writes it through TilesLocal off the main thread, under the layer
     * name, date and field id.
     */
    fun saveLocalBitmap(responseBody: ByteArray, currentSnapshot: Date, context: Context, nameLayer: String, fieldID: Int) {
        // The date key is formatted here, on the caller's thread, as the formatter is shared.
        val snapshotKey = this.format.format(currentSnapshot)
        // The single item only serves to run the save on the IO scheduler. The subscription is not
        // kept, so the save cannot be cancelled.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { _ -> Log.d("save", "Bitmap $nameLayer sucessful") }
                .subscribe { _ ->
                    val bitmapToSave = BitmapFactory.decodeByteArray(responseBody, 0, responseBody.size)
                    tilesLocal.saveTileSingle(bitmapToSave, context, nameLayer, snapshotKey, fieldID)
                }
    }

    fun setDeliverableHasOffline(deliverableID: Int, context: Context) {
        // Only ever sets the flag to true, opening a new LocalDataStore on each call.
        LocalDataStore(context).setDeliverableHasOffline(deliverableID, true)
    }

    /**
     * Always returns two dates: the window's start and its end.
     */
    private fun getFirstAndEndDatesOfMonth(numberMonth: Int): List<Date> {
        val cal = Calendar.getInstance()
        // The month is an offset from the current month: 0 means this month and -1 means the
        // previous one. The window runs from midnight of the first day to the end of the last.
        cal.add(Calendar.MONTH, numberMonth)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val firstDateOfMonth = cal.time
        val dates = ArrayList<Date>()
        dates.add(firstDateOfMonth)
        // getActualMaximum gives 28 to 31 for the chosen month. Milliseconds stay 0 from the
        // earlier set, so the end is 23:59:59.000 of the last day.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        val lastDayOfMonth = cal.time
        dates.add(lastDayOfMonth)
        return dates
    }

    /**
     * Returns true as soon as one SATELLITE_TYPE snapshot falls in the inclusive range from date1
     * to date2. A null or empty list gives false.
     */
    fun daybetween(date1: Date, date2: Date, listSnapshots: List<Snapshot>?): Boolean {
        listSnapshots?.forEach { snapshot ->
            if (snapshot.date >= date1 && snapshot.date <= date2) {
                // Snapshots of other types inside the range don't count, so a month holding only
                // other snapshots can still be downloaded.
                if (snapshot.typeSnapshot.name == "SATELLITE_TYPE")
                    return true
            }
        }
        return false
    }

}
