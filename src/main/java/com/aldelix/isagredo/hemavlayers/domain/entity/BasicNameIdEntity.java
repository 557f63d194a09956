/*
 * Pairs an int id with a name. The setters return this, so calls can be chained. The two-argument
 * constructor takes the name first and the id second, the reverse of the field order.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

public class BasicNameIdEntity {

    private int mId;
    private String mName;

    public BasicNameIdEntity(){}

    public BasicNameIdEntity(String name, int id) {
        this.mId = id;
        this.mName = name;
    }

    public String getName() {
        return mName;
    }

    public BasicNameIdEntity setName(String name) {
        this.mName = name;
        return this;
    }

    public int getId() {
        return mId;
    }

    public BasicNameIdEntity setId(int id) {
        this.mId = id;
        return this;
    }
}
