/*
 * Holds one snapshot of a field: its id, date, cloud coverage, its Deliverables and a TypeSnapshot
 * holding a name and icon. Most setters return this, but setDeliverables returns void, so that
 * call must end a chain or stand alone.
 */
package com.aldelix.isagredo.hemavlayers.domain.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Snapshot implements Serializable {

    private int mId;
    /**
     * Stores the caller's Date rather than a copy, and getStringDate reads it each time it is
     * called.
     */
    private Date mDate;
    private int mCloudCoverage;
    private List<Deliverable> mDeliverables;
    private TypeSnapshot mTypeSnapshot;

    public int getId() {
        return mId;
    }

    public Snapshot setId(int id) {
        this.mId = id;
        return this;
    }

    public Date getDate() {
        return mDate;
    }

    public Snapshot setDate(Date date) {
        this.mDate = date;
        return this;
    }

    public int getCloudCoverage() {
        return mCloudCoverage;
    }

    public Snapshot setCloudCoverage(int cloudCoverage) {
        this.mCloudCoverage = cloudCoverage;
        return this;
    }

    public List<Deliverable> getDeliverables() {
        return mDeliverables;
    }

    public void setDeliverables(List<Deliverable> deliverables) {
        this.mDeliverables = deliverables;
    }

    /**
     * 15 March 2024 yields "2024-3-15". Fields are not zero-padded, and a null date throws here.
     */
    public String getStringDate(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);
        // Calendar.MONTH counts from 0, so March reads 2 and the +1 turns it into 3. The fields
        // are read in the default time zone that Calendar.getInstance uses.
        return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
    }

    public TypeSnapshot getTypeSnapshot() {
        return mTypeSnapshot;
    }

    public Snapshot setTypeSnapshot(TypeSnapshot typeSnapshot) {
        this.mTypeSnapshot = typeSnapshot;
        return this;
    }
}
