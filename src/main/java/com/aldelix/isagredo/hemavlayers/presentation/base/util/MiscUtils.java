package com.aldelix.isagredo.hemavlayers.presentation.base.util;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Quelques transformations utilisées dans l'application.
 */
public class MiscUtils {

    /**
     * Converti une liste de double en liste de latitude/longitude
     *
     * @param points
     * @return la liste de coordonnées
     */
    public static List<LatLng> listDoubleToListLatLng(List<double[]> points) {
        List<LatLng> latLngList = new ArrayList<>();

        for (double[] point : points) {
            // Any entry without exactly two values is skipped rather than failing.
            if (point.length != 2) continue;
            // Stored pairs are {longitude, latitude}, so the indices are swapped here.
            latLngList.add(new LatLng(point[1], point[0]));
        }

        return latLngList;
    }

    /**
     * Converti une liste de latidude/longitude en liste de doubles
     *
     * @param listLatLng
     * @return la liste de latitudes de longitudes
     */
    public static List<double[]> listLatLngToListDoubles(List<LatLng> listLatLng) {
        List<double[]> points = new ArrayList<>();
        // A null list gives an empty result.
        if (listLatLng != null)
            for (LatLng latLng : listLatLng) {
                points.add(new double[]{latLng.longitude, latLng.latitude});
            }

        return points;
    }

    /**
     * @param centre (latitude et longitude)
     * @param radius (en mètres)
     * @return liste de latitude et longitude
     */
    public static List<double[]> circlePoints(LatLng centre, double radius) {

        if (centre == null) return null;

        // About one point every 5 m of circumference, capped at 500: a 100 m radius gives 125
        // points.
        int nbPoints = (int) ((2 * Math.PI * radius) / 5);
        if (nbPoints > 500) nbPoints = 500;

        double r = radius; // metres

        double y0 = centre.latitude;
        double x0 = centre.longitude;
        // Turns the radius into an angle on a sphere of 6371 km, so the result is approximate.
        double rd = r / 6371000.0; // R est le rayon terrestre
        // Calcul coordonnées x et y
        rd = Math.toDegrees(rd);
        // conversion en degrés
        double rx = rd / Math.cos(Math.toRadians(y0));
        // Plus la latitude augmente plus le rayon est petit
        double y, x;
        double pointAngle;
        List<double[]> polyPoints = new ArrayList<>(nbPoints);
        for (int ii = 0; ii < nbPoints; ii++) {
            pointAngle = ii * (2 * Math.PI / nbPoints);
            x = x0 + rx * Math.cos(pointAngle);
            y = y0 + rd * Math.sin(pointAngle);
            polyPoints.add(new double[]{x, y});
        }

        return polyPoints;
    }

    /**
     * @param points
     * @return rectangle englobant les points
     */
    public static LatLngBounds getBounds(final List<LatLng> points) {
        // An empty list gives null, since LatLngBounds.Builder cannot build without any point.
        if (!points.isEmpty()) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (LatLng point : points) {
                bounds.include(point);
            }

            return bounds.build();
        } else {
            return null;
        }

    }

    /**
     * @param points
     * @return rectangle englobant les points
     */
    public static LatLngBounds getBoundsFromDoubles(List<double[]> points) {
        // Expects {longitude, latitude} pairs and at least one point, or build throws.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (double[] point : points) {
            bounds.include(new LatLng(point[1], point[0]));
        }

        return bounds.build();
    }

    /**
     * @param polygons
     * @return rectangle englobant les points
     */
    public static LatLngBounds getPolygonsBounds(List<Polygon> polygons) {
        // Holes are ignored; only outer points count. An empty list, or polygons with no points,
        // make build throw.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Polygon polygon : polygons) {
            for (LatLng point : polygon.getPoints()) {
                builder.include(point);
            }
        }

        return builder.build();
    }

    /**
     * @param color
     * @param ratio
     * @return la couleur avec la nouvelle valeur alpha */
    public static int adjustColorAlpha(int color, float ratio) {
        // Alpha is ratio times 255, whatever the colour's own alpha was: a ratio of 0.5 gives 128.
        int alpha = Math.round(Color.alpha(0xffffffff) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    /**
     * Conversion latitude/longitude décimales en coordonnées d'exif.
     * @param decimalDegree (latitude/longitude)
     * @return la conversion
     */
    public static String convertDecimalDegree(double decimalDegree) {
        // FORMAT_SECONDS yields "degrees:minutes:seconds", so the split gives three parts.
        String sourceLocation = Location.convert(decimalDegree, Location.FORMAT_SECONDS);
        String[] minSec = sourceLocation.split(":");

        // Some locales write the decimal with a comma; it becomes a dot so the next split works.
        minSec[2] = minSec[2].replace(',', '.'); //Formattage europeen -> ameriquois
        String seconds;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            seconds =  minSec[2].split("\\.")[0];
        } else {
            seconds = minSec[2];
        }

        // Builds EXIF rational values: degrees/1, minutes/1, hundredths of a second/100.
        return minSec[0] + "/1," + minSec[1] + "/1," + Math.round(Double.parseDouble(seconds) * 100) + "/100";
    }

    /**
     * Recherche d'un élément parent.
     * @param child
     * @param idParent
     * @return l'élément parent ViewParent */
    public static ViewParent findParentRecursively(View child, int idParent){
        // The child itself counts as a match when it has the id.
        if(child.getId() == idParent){
            return (ViewParent)child;
        }
        // Walks up the tree; a parent that is not a View (or none) means no parent had the id.
        ViewParent view = child.getParent();

        if(!(view instanceof View)){
            return null;
        }else{
            return findParentRecursively((View) view, idParent);
        }
    }

    /**
     * Converts dp to pixels with the screen density: 8 dp at density 2 gives 16 px.
     */
    public static float dpToPx(final Context context, final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Retourne si un certain point (latitude et longitude) est bien contenue
     * dans une forme (liste de point).
     *
     * @param latitude         de la coordonnée
     * @param longitude
     * @param positions        (liste de point)
     * @param isWGS84Projected
     * @return si forme contient bien la coordonnée (latitude et longitude)
     */
    public static boolean checkIfPointInShape(double latitude, double longitude, List<double[]> positions, boolean isWGS84Projected) {
        // Positions are {longitude, latitude} pairs; malformed entries are dropped before the
        // test.
        List<LatLng> resList = listDoubleToListLatLng(positions);
        return PolyUtil.containsLocation(latitude, longitude, resList, isWGS84Projected);
    }
}
