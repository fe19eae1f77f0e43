/*
 * Callback passing a clicked view with its position, an int code and an object.
 */
package com.garmemex.www.mazakservice.services

import android.view.View

interface ItemClickListener {
    fun itemClick(where: Int, view: View, position: Int, objects: Any)
}
