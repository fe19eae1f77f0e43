/*
 * Acts as a searchable list dialog's search-text listener; every change of text is left unhandled.
 */
package com.garmemex.www.mazakservice.activity

import com.toptoche.searchablespinnerlibrary.SearchableListDialog

object InstallationTypeSearchListener:SearchableListDialog.OnSearchTextChanged{
    override fun onSearchTextChanged(strText: String?) {

    }
}
