/*
 * Gson fills one expense-report row from JSON, matching keys through the SerializedName values.
 * Every amount, distance and rate is a string, and the class does no arithmetic: TotalExp and
 * TravelAmount come from the payload as-is rather than being computed from TotalKm, RsPerKm or the
 * other parts. Fields have package access, so code in this package can also read or write them
 * directly, bypassing the accessors. Most setters return this for chaining; setRoute returns
 * nothing.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.SerializedName;

public class GetExpenseReportByDateResponse {


    @SerializedName("DA")
    String DA;
    /**
     * Primitive int, so a missing or null "DailyReportId" leaves 0 rather than null, and 0 cannot
     * be told apart from a real id of 0.
     */
    @SerializedName("DailyReportId")
    int DailyReportId;
    @SerializedName("ReportDate")
    String ReportDate;
    @SerializedName("CustName")
    String CustName;

    @SerializedName("Route")
    String Route;
    @SerializedName("ModeOfTravel")
    String ModeOfTravel;
    @SerializedName("TotalKm")
    String TotalKm;
    /**
     * Rate and distance are text: a caller recomputing travel cost must parse both, e.g. "120" km
     * at "8.5" per km gives 1020.0, which need not equal TravelAmount since nothing here compares
     * them.
     */
    @SerializedName("RsPerKm")
    String RsPerKm;
    @SerializedName("TravelAmount")
    String TravelAmount;
    @SerializedName("AirTicket")
    String AirTicket;
    @SerializedName("TollParking")
    String TollParking;
    @SerializedName("HotelOwnArrangement")
    String HotelOwnArrangement;
    @SerializedName("Entertainment")
    String Entertainment;
    @SerializedName("Others")
    String Others;
    /**
     * The total is whatever the server sent; calling a component setter does not change it.
     */
    @SerializedName("TotalExp")
    String TotalExp;


    public String getRoute() {
        return Route;
    }

    public void setRoute(String route) {
        Route = route;
    }

    public String getDA() {
        return DA;
    }

    public GetExpenseReportByDateResponse setDA(String DA) {
        this.DA = DA;
        return this;
    }

    public int getDailyReportId() {
        return DailyReportId;
    }

    public GetExpenseReportByDateResponse setDailyReportId(int dailyReportId) {
        this.DailyReportId = dailyReportId;
        return this;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public GetExpenseReportByDateResponse setReportDate(String reportDate) {
        this.ReportDate = reportDate;
        return this;
    }

    public String getCustName() {
        return CustName;
    }

    public GetExpenseReportByDateResponse setCustName(String custName) {
        this.CustName = custName;
        return this;
    }


    public String getModeOfTravel() {
        return ModeOfTravel;
    }

    public GetExpenseReportByDateResponse setModeOfTravel(String modeOfTravel) {
        this.ModeOfTravel = modeOfTravel;
        return this;
    }

    public String getTotalKm() {
        return TotalKm;
    }

    public GetExpenseReportByDateResponse setTotalKm(String totalKm) {
        this.TotalKm = totalKm;
        return this;
    }

    public String getRsPerKm() {
        return RsPerKm;
    }

    public GetExpenseReportByDateResponse setRsPerKm(String rsPerKm) {
        this.RsPerKm = rsPerKm;
        return this;
    }

    public String getTravelAmount() {
        return TravelAmount;
    }

    public GetExpenseReportByDateResponse setTravelAmount(String travelAmount) {
        this.TravelAmount = travelAmount;
        return this;
    }

    public String getAirTicket() {
        return AirTicket;
    }

    public GetExpenseReportByDateResponse setAirTicket(String airTicket) {
        this.AirTicket = airTicket;
        return this;
    }

    public String getTollParking() {
        return TollParking;
    }

    public GetExpenseReportByDateResponse setTollParking(String tollParking) {
        this.TollParking = tollParking;
        return this;
    }

    public String getHotelOwnArrangement() {
        return HotelOwnArrangement;
    }

    public GetExpenseReportByDateResponse setHotelOwnArrangement(String hotelOwnArrangement) {
        this.HotelOwnArrangement = hotelOwnArrangement;
        return this;
    }

    public String getEntertainment() {
        return Entertainment;
    }

    public GetExpenseReportByDateResponse setEntertainment(String entertainment) {
        this.Entertainment = entertainment;
        return this;
    }

    public String getOthers() {
        return Others;
    }

    public GetExpenseReportByDateResponse setOthers(String others) {
        this.Others = others;
        return this;
    }

    public String getTotalExp() {
        return TotalExp;
    }

    public GetExpenseReportByDateResponse setTotalExp(String totalExp) {
        this.TotalExp = totalExp;
        return this;
    }
}
