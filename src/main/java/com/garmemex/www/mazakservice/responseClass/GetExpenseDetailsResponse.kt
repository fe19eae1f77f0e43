/*
 * Gson-mapped row of expense details for one daily report, read from the
 * GetExpenseReportDetailsById reply. Gson fills each property from the JSON key named in its
 * @SerializedName, so that annotation value, not the Kotlin name, must match the server.
 */
package com.garmemex.www.mazakservice.responseClass

import com.google.gson.annotations.SerializedName

/**
 * Only ModeOfTravelId is numeric. Distances and amounts arrive as strings and must be parsed
 * before they are posted back through getSaveExpenseReport, which takes Double values.
 */
class GetExpenseDetailsResponse(@SerializedName("CustName") val CustName:String,
                                @SerializedName("DailyReportId") val DailyReportId:String,
                                @SerializedName("ModeOfTravelId") val ModeOfTravelId:Int,
                                @SerializedName("TotalKm") val TotalKm:String,
                                @SerializedName("RsPerKm") val RsPerKm:String,
                                @SerializedName("AirTicket") val AirTicket:String,
                                @SerializedName("TollParking") val TollParking:String,
                                @SerializedName("Entertainment") val Entertainment:String,
                                @SerializedName("HotelOwnArrangement") val HotelOwnArrangement:String,
                                @SerializedName("DA") val DA:String,
                                @SerializedName("Others") val Others:String,
                                @SerializedName("TravelAmt") val TravelAmt:String,
                                @SerializedName("Route") val Route:String) {
}
