/*
 * Holds one pending daily report row read from JSON: report and type ids, the report date, the
 * service report number and notes. Its fields carry no @Expose, so a Gson built to include only
 * exposed fields would skip all of them.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingResponse implements Serializable {

    /**
     * Primitive int: a missing key leaves the value at 0, so 0 cannot be told apart from an absent
     * id.
     */
    @SerializedName("ChargeTypeId")
    int ChargeTypeId;

    @SerializedName("DailyReportId")
    int DailyReportId;

    @SerializedName("Notes")
    String Notes;

    /**
     * The date is kept as the raw JSON string; this class does no parsing or format check.
     */
    @SerializedName("ReportDate")
    String ReportDate;

    @SerializedName("ServiceReportNo")
    String ServiceReportNo;

    @SerializedName("VisitTypeId")
    int VisitTypeId;

    @SerializedName("WarrantyId")
    int WarrantyId;

    /**
     * rownum uses a lowercase key and is held as a string, not a number.
     */
    @SerializedName("rownum")
    String rownum;

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public int getDailyReportId() {
        return DailyReportId;
    }

    public void setDailyReportId(int dailyReportId) {
        DailyReportId = dailyReportId;
    }

    public int getChargeTypeId() {
        return ChargeTypeId;
    }

    public void setChargeTypeId(int chargeTypeId) {
        ChargeTypeId = chargeTypeId;
    }

    public int getVisitTypeId() {
        return VisitTypeId;
    }

    public void setVisitTypeId(int visitTypeId) {
        VisitTypeId = visitTypeId;
    }

    public int getWarrantyId() {
        return WarrantyId;
    }

    public void setWarrantyId(int warrantyId) {
        WarrantyId = warrantyId;
    }

    public String getServiceReportNo() {
        return ServiceReportNo;
    }

    public void setServiceReportNo(String serviceReportNo) {
        ServiceReportNo = serviceReportNo;
    }



    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getReportDate() {
        return ReportDate;
    }

    public void setReportDate(String reportDate) {
        ReportDate = reportDate;
    }
}
