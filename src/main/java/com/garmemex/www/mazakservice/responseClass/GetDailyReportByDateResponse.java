/*
 * Gson maps a daily-report JSON object onto these fields by the keys in each SerializedName,
 * writing the fields directly rather than through the setters. Every value stays as delivered:
 * dates and hour counts arrive as strings and are never parsed or checked here, so a caller that
 * sums or compares them must convert them itself. The void setters serve code that builds or edits
 * a record after parsing.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDailyReportByDateResponse {

    /**
     * Boxed Integer ids stay null, not 0, when the key is missing or null in the payload, so
     * callers should null-check before unboxing.
     */
    @SerializedName("DailyReportId")
    @Expose
    private Integer dailyReportId;
    @SerializedName("ReportDate")
    @Expose
    private String reportDate;
    @SerializedName("EngineerId")
    @Expose
    private Integer engineerId;
    @SerializedName("EngineerName")
    @Expose
    private String engineerName;
    @SerializedName("ActivityId")
    @Expose
    private Integer activityId;
    @SerializedName("ActivityName")
    @Expose
    private String activityName;
    /**
     * Hours are kept as text; "2.5" must go through Double.parseDouble before it can be added to
     * travel hours, and a non-numeric string throws NumberFormatException at that point.
     */
    @SerializedName("ActivityHours")
    @Expose
    private String activityHours;
    @SerializedName("TravelHours")
    @Expose
    private String travelHours;
    @SerializedName("Notes")
    @Expose
    private String notes;
    /**
     * The JSON key has an underscore while the field is camel case; the annotation links them, so
     * renaming the field keeps parsing intact but changing the key string breaks it.
     */
    @SerializedName("Tooltip_note")
    @Expose
    private String tooltipNote;
    /**
     * "ReportDate1" is a separate key from "ReportDate"; both strings are kept as received and
     * neither is derived from the other.
     */
    @SerializedName("ReportDate1")
    @Expose
    private String reportDate1;
    @SerializedName("CustName")
    @Expose
    private String custName;

    public Integer getDailyReportId() {
        return dailyReportId;
    }

    public void setDailyReportId(Integer dailyReportId) {
        this.dailyReportId = dailyReportId;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public Integer getEngineerId() {
        return engineerId;
    }

    public void setEngineerId(Integer engineerId) {
        this.engineerId = engineerId;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityHours() {
        return activityHours;
    }

    public void setActivityHours(String activityHours) {
        this.activityHours = activityHours;
    }

    public String getTravelHours() {
        return travelHours;
    }

    public void setTravelHours(String travelHours) {
        this.travelHours = travelHours;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getTooltipNote() {
        return tooltipNote;
    }

    public void setTooltipNote(String tooltipNote) {
        this.tooltipNote = tooltipNote;
    }

    public String getReportDate1() {
        return reportDate1;
    }

    public void setReportDate1(String reportDate1) {
        this.reportDate1 = reportDate1;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }
}
