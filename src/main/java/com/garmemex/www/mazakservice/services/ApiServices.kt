/*
 * Declares the backend's HTTP contract as a Retrofit interface, in which each method names a POST
 * action relative to the base URL of the Retrofit instance that creates it, along with the type
 * its reply body is converted into. The parameterless methods fetch reference lists (customers,
 * activities, warranty, installation, service, AMC, charge, visit and travel types). The
 * form-encoded methods send @Field values for login, search and report lookups, and for saving,
 * updating or deleting daily and expense reports, many of them keyed by DailyReportId. A Call
 * sends nothing until execute or enqueue is called and runs only once, and login alone returns an
 * RxJava Observable.
 */
package com.garmemex.www.mazakservice.services

import com.garmemex.www.mazakservice.responseClass.GetAMCTypeListPojo
import com.garmemex.www.mazakservice.responseClass.GetActivityList
import com.garmemex.www.mazakservice.responseClass.GetChargeTypeListPojo
import com.garmemex.www.mazakservice.responseClass.GetCustomerListResponse
import com.garmemex.www.mazakservice.responseClass.GetDailyReportByDateResponse
import com.garmemex.www.mazakservice.responseClass.GetExpenseDetailsResponse
import com.garmemex.www.mazakservice.responseClass.GetExpenseReportByDateResponse
import com.garmemex.www.mazakservice.responseClass.GetInstallationTypeListPojo
import com.garmemex.www.mazakservice.responseClass.GetModelOfTravelResponse
import com.garmemex.www.mazakservice.responseClass.GetSearchMachineSrNoNameResponse
import com.garmemex.www.mazakservice.responseClass.GetSerialResponse
import com.garmemex.www.mazakservice.responseClass.GetServiceTypeListPojo
import com.garmemex.www.mazakservice.responseClass.GetUpdateResponse
import com.garmemex.www.mazakservice.responseClass.GetVisitTypeListPojo
import com.garmemex.www.mazakservice.responseClass.GetWarrantyResponse
import com.garmemex.www.mazakservice.responseClass.LoginMazakPojo
import com.garmemex.www.mazakservice.responseClass.PendingResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

interface ApiServices {

    /**
     * No form fields are sent, and the JSON array in the reply becomes a list with one
     * GetCustomerListResponse per element.
     */
    @POST("GetCustomerList")
    fun getCustomerList(): Call<ArrayList<GetCustomerListResponse>>

    @FormUrlEncoded
    @POST("GetSearchMachineSrNoName")
    fun getCustomerSerialList(@Field("CustsearchMSrNo") CustsearchMSrNo: String?): Call<ArrayList<GetSearchMachineSrNoNameResponse>>

    /**
     * The path GetActivitysList must stay as written to reach the server action. Each element's
     * ActivityId is the kind of value that the report save and update calls post as ActivityId.
     */
    @POST("GetActivitysList")
    fun getActivityList(): Call<ArrayList<GetActivityList>>

    /**
     * Warranty entries correspond by name to the WarrantyId field posted by the daily report save
     * and update calls.
     */
    @POST("GetWarrantyTypeList")
    fun getWarrantyTypeList(): Call<ArrayList<GetWarrantyResponse>>

    /**
     * Installation types pair with the InstallationId field of the daily report save and update
     * calls.
     */
    @POST("GetInstallationTypeList")
    fun getInstallationTypeList(): Call<ArrayList<GetInstallationTypeListPojo>>

    /**
     * Service types pair with the ServiceTypeId report field.
     */
    @POST("GetServiceTypeList")
    fun getServiceTypeList(): Call<ArrayList<GetServiceTypeListPojo>>

    /**
     * AMC types pair with the AmcTypeId report field.
     */
    @POST("GetAMCTypeList")
    fun getAMCTypeList(): Call<ArrayList<GetAMCTypeListPojo>>

    /**
     * Charge types pair with the ChargeTypeId report field.
     */
    @POST("GetChargeTypeList")
    fun getChargeTypeList(): Call<ArrayList<GetChargeTypeListPojo>>

    /**
     * Visit types pair with the VisitTypeId report field.
     */
    @POST("GetVisitTypeList")
    fun getVisitTypeList(): Call<ArrayList<GetVisitTypeListPojo>>

    /**
     * Mode-of-travel entries pair with the ModeOfTravelid field posted by SetExpenseDetails and
     * with the ModeOfTravelId key in GetExpenseDetailsResponse.
     */
    @POST("GetModelOfTravel")
    fun getTravelList():Call<ArrayList<GetModelOfTravelResponse>>

    /**
     * An Int field is sent as its decimal text, so CustId 42 is encoded as CustId=42, and a null
     * CustId is left out. The nullable return type makes callers use safe calls or null checks.
     */
    @FormUrlEncoded
    @POST("GetMachineSrNo")
    fun getSerialNoResponse(@Field("CustId") CustomerId:Int?):Call<ArrayList<GetSerialResponse>>?

    @FormUrlEncoded
    @POST("SetDailyReport")
    fun getDailyReportSave(@Field("DailyReportId")DailyReportId :Int?,
                           @Field("ReportDate") ReportDate :String?,
                           @Field("EngineerId")EngineerId :Int?,
                           @Field("ActivityId")ActivityId:Int?,
                           @Field("ActivityHours")ActivityHours:String?,
                           @Field("TravelHours")TravelHours:String?,
                           @Field("CustId")CustId:Int?,
                           @Field("MachineId")MachineId:Int?,
                           @Field("Notes")Notes:String?,
                           @Field("WarrantyId")WarrantyId:Int?,
                           @Field("InstallationId")InstallationId:Int?,
                           @Field("ServiceTypeId")ServiceTypeId:Int?,
                           @Field("AmcTypeId")AmcTypeId :Int?,
                           @Field("ChargeTypeId")ChargeTypeId :Int?,
                           @Field("VisitTypeId")VisitTypeId:Int?,
                           @Field("InvoiceNo")InvoiceNo:String?,
                           @Field("ReportNo")ReportNo:String?,
                           @Field("InvoiceConfirm")InvoiceConfirm :Int?,
                           @Field("OnLineService")OnLineService :String?,
                           @Field("ResidanceOfc")ResidanceOfc:String?,
                           @Field("LeaveOfc")LeaveOfc :String?,
                           @Field("Waiting")Waiting:String?,
                           @Field("Discussion")Discussion :String?,
                           @Field("Spindleroom")Spindleroom :String?,
                           @Field("FUDocument")FUDocument:String,
                           @Field("AddressConfirm")AddressConfirm:Int?,
                           @Field("machineConfirm")machineConfirm:Int?,
                           @Field("AttendedWithOtherEng")AttendedWithOtherEng:Int?,
                           @Field("Pm")Pm:Int?,
                           @Field("Training")Training:Int?,
                           @Field("RIInfo")RIInfo:Int?,
                           @Field("RDService")RDService:Int?):Call<Int>?

    @FormUrlEncoded
    @POST("GetDailyReportByDate")
    fun getDailyReportList(@Field("UserId")UserId:Int?,
                           @Field("FromDate")FromDate :String?,
                           @Field("ToDate")ToDate:String?,
                           @Field("search_User")search_User:String?):Call<ArrayList<GetDailyReportByDateResponse>>?

    @FormUrlEncoded
    @POST("GetDailyReportDetailsById")
    fun getUpdateResponse(@Field("DailyReportId")DailyReportId:Int?):Call<ArrayList<GetUpdateResponse>>?

    @FormUrlEncoded
    @POST("DeleteDailyReportById")
    fun getDeleteReport(@Field("DailyReportId")DailyReportId:Int?):Call<Int>?

    @FormUrlEncoded
    @POST("DeleteExpenseReportByID")
    fun getDeleteExpenseReport(@Field("DailyReportId")DailyReportId:Int?):Call<Int>?
    @FormUrlEncoded
    @POST("UpdateDailyReport")
    fun getUpdateReport(@Field("DailyReportId") DailyReportId: Int?,
                        @Field("ReportDate") ReportDate: String?,
                        @Field("EngineerId")EngineerId :Int?,
                        @Field("ActivityId")ActivityId:Int?,
                        @Field("ActivityHours")ActivityHours:Double?,
                        @Field("TravelHours")TravelHours:Double?,
                        @Field("CustId")CustId:Int?,
                        @Field("MachineId")MachineId:Int?,
                        @Field("Notes")Notes:String?,
                        @Field("WarrantyId")WarrantyId:Int?,
                        @Field("InstallationId")InstallationId:Int?,
                        @Field("ServiceTypeId")ServiceTypeId:Int?,
                        @Field("AmcTypeId")AmcTypeId:Int?,
                        @Field("ChargeTypeId")ChargeTypeId:Int?,
                        @Field("VisitTypeId")VisitTypeId:Int?,
                        @Field("InvoiceNo")InvoiceNo:String?,
                        @Field("ReportNo")ReportNo:String?,
                        @Field("InvoiceConfirm")InvoiceConfirm:Int?,
                        @Field("OnLineService")OnLineService:String?,
                        @Field("ResidanceOfc")ResidanceOfc:String?,
                        @Field("LeaveOfc")LeaveOfc:String?,
                        @Field("Waiting")Waiting:String?,
                        @Field("Discussion")Discussion:String?,
                        @Field("Spindleroom")Spindleroom:String?,
                        @Field("FUDocument")FUDocument:String?,
                        @Field("AddressConfirm")AddressConfirm:Int?,
                        @Field("machineConfirm")machineConfirm:Int?,
                        @Field("AttendedWithOtherEng")AttendedWithOtherEng:Int?,
                        @Field("Pm")Pm:Int?,
                        @Field("Training")Training:Int?,
                        @Field("RIInfo")RIInfo:Int?,
                        @Field("RDService")RDService:Int?):Call<Int>?

    @FormUrlEncoded
    @POST("GetPendingInvoiceNo")
    fun getPendingInvoiceNo(@Field("UserId") UserId:Int?):Call<ArrayList<PendingResponse>>?

    @FormUrlEncoded
    @POST("GetPendingReportNo")
    fun getGetPendingReportNo(@Field("UserId") UserId:Int?):Call<ArrayList<PendingResponse>>?

    @FormUrlEncoded
    @POST("GetExpenseReportDetailsByDate")
    fun getExpenseDailyReportList(@Field("UserId")UserId:Int?,
                                  @Field("FromDate")FromDate :String?,
                                  @Field("ToDate")ToDate:String?):Call<ArrayList<GetExpenseReportByDateResponse>>?

    @FormUrlEncoded
    @POST("SetExpenseDetails")
    fun getSaveExpenseReport(@Field("DailyReportId") DailyReportId: Int?,
                             @Field("ModeOfTravelid") ModeOfTravelId: Int?,
                             @Field("TotalKm") TotalKm: Double?,
                             @Field("RsperKm")RsPerKm :Double?,
                             @Field("AirTicket")AirTicket:Double?,
                             @Field("Tolparking")TollParking:Double?,
                             @Field("DA")DA:Double?,
                             @Field("HotelOwnArrangement")HotelOwnArrangement:Double?,
                             @Field("Entertainment")Entertainment:Double?,
                             @Field("others")Others:Double?,
                             @Field("Route")Route:String?):Call<Int>?

    @FormUrlEncoded
    @POST("GetUserLogin")
    fun getLoginMazak(@Field("UserName") UserName: String?,@Field("Password") Pass:String?):Observable<LoginMazakPojo>?

    @FormUrlEncoded
    @POST("GetExpenseReportDetailsById")
    fun getExpenseDetails(@Field("DailyReportId")DailyReportId:Int?):Call<ArrayList<GetExpenseDetailsResponse>>

}
