/*
 * Makes a chosen suggestion fill the field with its "txt" entry.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

import java.util.HashMap;

public class SearchSuggestionAutoComplete extends AppCompatAutoCompleteTextView {

    public SearchSuggestionAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Each adapter item must be a HashMap or the cast throws, and a map lacking "txt" yields
        // null.
        return (CharSequence) ((HashMap) selectedItem).get("txt");
    }
}
