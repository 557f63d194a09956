/*
 * Mutable public-field counterpart of DataDeliverableFormat with the same four values.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

public class DeliverablesFormatModel {

    public int id;
    public String name;
    public String icon;
    public String background_color;

}
