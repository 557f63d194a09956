/*
 * Formats "yyyy-MM-dd" strings for display as the day, the localised "de" word, the localised
 * month name and the year, and moves such dates forward by five days or one month. Both display
 * methods return "Sin fecha" unless the date splits into exactly three parts.
 */
package com.aldelix.isagredo.hemavlayers.presentation.Utils

import android.content.Context

import com.aldelix.isagredo.hemavlayers.presentation.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class TransformDate() {

    fun transformDate(date : String, context: Context) : String{

        val months = hashMapOf(1 to context.getString(R.string.enero), 2 to context.getString(R.string.febrero), 3 to context.getString(R.string.marzo), 4 to context.getString(R.string.abril), 5 to context.getString(R.string.mayo),
            6 to context.getString(R.string.junio), 7 to context.getString(R.string.julio), 8 to context.getString(R.string.agosto), 9 to context.getString(R.string.septiembre), 10 to context.getString(R.string.octubre), 11 to context.getString(R.string.noviembre), 12
            to context.getString(R.string.diciembre))

        // Anything after "T" is dropped, so "2021-03-07T10:00" gives "07", the "de" word, the
        // March name and "2021", with the leading zero kept. A non-numeric month makes toInt
        // throw, and a month outside 1–12 puts "null" in the text.
        val splitDate = date.split("T").first().split("-")

        if (splitDate.size == 3){
            return splitDate[2] + " " + context.getString(R.string.de) + " " + months[splitDate[1].toInt()] + " " + splitDate.first()
        }
        return "Sin fecha"
    }

    fun transformDateSimple(date : String, context: Context) : String{

        val months = hashMapOf(1 to context.getString(R.string.enero), 2 to context.getString(R.string.febrero), 3 to context.getString(R.string.marzo), 4 to context.getString(R.string.abril), 5 to context.getString(R.string.mayo),
            6 to context.getString(R.string.junio), 7 to context.getString(R.string.julio), 8 to context.getString(R.string.agosto), 9 to context.getString(R.string.septiembre), 10 to context.getString(R.string.octubre), 11 to context.getString(R.string.noviembre), 12
            to context.getString(R.string.diciembre))

        // No "T" split is done here, so a time suffix stays attached to the day part.
        val splitDate = date.split("-")

        if (splitDate.size == 3){
            return splitDate[2] + " " + context.getString(R.string.de) + " " + months[splitDate[1].toInt()] + " " + splitDate.first()
        }
        return "Sin fecha"
    }

    fun sum5days(date : String, context: Context) : String{
        val format = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        try {
            // If parsing fails, the error is only printed and c keeps the current time, so the
            // result is today shifted.
            c.time = format.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Calendar rolls over month and year ends; for example, 2021-02-26 gives 2021-03-03.
        c.add(Calendar.DATE, 5)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(c.getTime())
    }

    fun sum1month(date : String, context: Context) : String{
        val format = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()
        try {
            c.time = format.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // The day is clamped to the target month's length; for example, 2021-01-31 gives
        // 2021-02-28.
        c.add(Calendar.MONTH, 1)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(c.getTime())
    }



}
