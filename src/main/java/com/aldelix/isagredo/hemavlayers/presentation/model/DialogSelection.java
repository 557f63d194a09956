package com.aldelix.isagredo.hemavlayers.presentation.model;

public class DialogSelection {

    private String mNameField;
    private Object mSelection;

    /**
     * The selection is an untyped Object, so callers must cast it to whatever type they stored.
     */
    public DialogSelection(String mNameField, Object mSelection) {
        this.mSelection = mSelection;
        this.mNameField = mNameField;
    }

    public String getNameField() {
        return mNameField;
    }

    public Object getSelection() {
        return mSelection;
    }

    public DialogSelection setNameField(String mNameField) {
        this.mNameField = mNameField;
        return this;
    }

    /**
     * Replaces the same value that getSelection returns.
     */
    public DialogSelection setPositionSelected(Object mSelection) {
        this.mSelection = mSelection;
        return this;
    }
}
