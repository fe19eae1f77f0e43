/*
 * Stand-in for the searchable spinner library (com.toptoche.searchablespinner), which no registry
 * reachable here serves; compiled into the app. A Spinner whose tap opens a SearchableListDialog
 * over its items instead of the drop-down.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    private SearchableListDialog.OnSearchTextChanged onSearchTextChanged;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSearchTextChangedListener(SearchableListDialog.OnSearchTextChanged onSearchTextChanged) {
        this.onSearchTextChanged = onSearchTextChanged;
    }

    @Override
    public boolean performClick() {
        new SearchableListDialog(this, onSearchTextChanged).show();
        return true;
    }
}
