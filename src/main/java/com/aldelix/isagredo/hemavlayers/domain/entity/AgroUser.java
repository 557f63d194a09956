/*
 * Holds a plain mutable record for one user: a numeric id, a weekly target, a code, a commercial
 * name and a visualNacertId. Each field has a plain getter and setter. The setters return void, so
 * unlike the chained setters of Deliverable or Field, the calls cannot be chained. The class does
 * not implement Serializable.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

public class AgroUser {

    private int id;
    private int weeklyTarget;
    private String agroCode;
    private String commercialName;
    private int visualNacertId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWeeklyTarget() {
        return weeklyTarget;
    }

    public void setWeeklyTarget(int weeklyTarget) {
        this.weeklyTarget = weeklyTarget;
    }

    public String getAgroCode() {
        return agroCode;
    }

    public void setAgroCode(String agroCode) {
        this.agroCode = agroCode;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setCommercialName(String commercialName) {
        this.commercialName = commercialName;
    }

    public int getVisualNacertId() {
        return visualNacertId;
    }

    public void setVisualNacertId(int visualNacertId) {
        this.visualNacertId = visualNacertId;
    }
}
