/*
 * Pairs a display name with any selected object, so callers must cast getSelection back to the
 * type they stored.
 */
package com.aldelix.isagredo.hemavlayers.presentation.model;

public class DialogSelection {

    private String mNameField;
    private Object mSelection;

    public DialogSelection(String nameField, Object selection) {
        this.mSelection = selection;
        this.mNameField = nameField;
    }

    public String getNameField() {
        return mNameField;
    }

    public Object getSelection() {
        return mSelection;
    }

    public DialogSelection setNameField(String nameField) {
        this.mNameField = nameField;
        return this;
    }

    public DialogSelection setSelection(Object selection) {
        this.mSelection = selection;
        return this;
    }
}
