/*
 * Holds a snapshot type's name and icon string. It can be built with both values in the
 * constructor, or built empty and filled through setters that return this. Snapshot holds one
 * through setTypeSnapshot.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;

public class TypeSnapshot implements Serializable {

    private String mName;
    private String mIcon;

    public TypeSnapshot() {}

    public TypeSnapshot(String name, String icon) {
        this.mName = name;
        this.mIcon = icon;
    }

    public String getName() {
        return mName;
    }

    public TypeSnapshot setName(String name) {
        this.mName = name;
        return this;
    }

    public String getIcon() {
        return mIcon;
    }

    public TypeSnapshot setIcon(String icon) {
        this.mIcon = icon;
        return this;
    }
}
