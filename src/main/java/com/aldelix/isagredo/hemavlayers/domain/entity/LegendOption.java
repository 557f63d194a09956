package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;

/**
 * A legend option of a field type, tagged with its kind ("default", or "range" in the subclass)
 * and a title.
 */
public class LegendOption implements Serializable {

    /**
     * Both fields stay null until their setters run, and they are serialised with the option.
     */
    private String mType;
    private String mTitle;

    public void setType(String type) {
        this.mType = type;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
