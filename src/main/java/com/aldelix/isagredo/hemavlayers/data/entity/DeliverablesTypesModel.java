/*
 * Mutable public-field counterpart of DataDeliverablesTypes, using DeliverablesFormatModel for its
 * format and Booleans for both flags.
 */
package com.aldelix.isagredo.hemavlayers.data.entity;

import java.util.List;

public class DeliverablesTypesModel {

    public int id;
    public String name;
    public DeliverablesFormatModel format;
    public List<DataDeliverableColor> legend_color;
    public String extension;
    public String base_file_name;
    public Boolean front_end_visibility;
    public Boolean is_temporal;
}
