/*
 * One customer from the service list, its id and name, read by Gson.
 */
package com.garmemex.www.mazakservice.responseClass

import com.google.gson.annotations.SerializedName

class GetCustomerListResponse(@SerializedName("CustID") var CustID: Int, @SerializedName("CustName") var CustName: String) {
}
