/*
 * Gson-mapped model for one activity entry, holding its id and name.
 */
package com.garmemex.www.mazakservice.responseClass

import com.google.gson.annotations.SerializedName

class GetActivityList(@SerializedName("ActivityId") var ActivityId :Int,@SerializedName("ActivityName") var ActivityName:String) {
}
