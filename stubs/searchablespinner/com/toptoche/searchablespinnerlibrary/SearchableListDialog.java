/*
 * Stand-in for the searchable spinner library's list dialog (see SearchableSpinner): a search box
 * over the spinner's items. Typing filters the list and goes to the OnSearchTextChanged listener;
 * tapping an item selects it in the spinner.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub builds a plain AlertDialog around the spinner, unlike the library, where the list
 * dialog is a DialogFragment shown through a fragment manager.
 */
public class SearchableListDialog {

    public interface OnSearchTextChanged {
        void onSearchTextChanged(String strText);
    }

    private final AlertDialog dialog;

    SearchableListDialog(final Spinner spinner, final OnSearchTextChanged onSearchTextChanged) {
        final List<Object> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i));
        }
        final ArrayAdapter<Object> adapter = new ArrayAdapter<>(spinner.getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<>(items));
        EditText search = new EditText(spinner.getContext());
        search.setHint("Search");
        ListView list = new ListView(spinner.getContext());
        list.setAdapter(adapter);
        LinearLayout layout = new LinearLayout(spinner.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);
        dialog = new AlertDialog.Builder(spinner.getContext())
                .setTitle(spinner.getPrompt())
                .setView(layout)
                .setNegativeButton("Close", null)
                .create();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s);
                if (onSearchTextChanged != null) {
                    onSearchTextChanged.onSearchTextChanged(s.toString());
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spinner.setSelection(items.indexOf(adapter.getItem(position)));
                dialog.dismiss();
            }
        });
    }

    void show() {
        dialog.show();
    }
}
