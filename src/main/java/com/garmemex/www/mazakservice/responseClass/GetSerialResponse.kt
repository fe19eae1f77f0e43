/*
 * One machine of a customer, its id and serial number, read by Gson.
 */
package com.garmemex.www.mazakservice.responseClass

import com.google.gson.annotations.SerializedName

class GetSerialResponse(@SerializedName("Machineid") var Machineid: Int, @SerializedName("MachineSrNo") var MachineSrNo: String) {
}
