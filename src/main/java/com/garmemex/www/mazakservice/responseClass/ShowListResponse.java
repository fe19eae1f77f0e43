/*
 * Plain holder for one listed activity line: date, activity name, hours, notes and engineer name,
 * all strings, with setters that return this for chaining.
 */
package com.garmemex.www.mazakservice.responseClass;

public class ShowListResponse {
    /**
     * Has no serialization annotations; if it is passed to Gson, the field names themselves become
     * the JSON keys.
     */
    String reportDate;
    String activityName;
    /**
     * Hours are kept as text, so summing or sorting them needs parsing by the caller.
     */
    String activityHr;
    String notes;

    String engName;

    public String getReportDate() {
        return reportDate;
    }

    public ShowListResponse setReportDate(String reportDate) {
        this.reportDate = reportDate;
        return this;
    }

    public String getActivityName() {
        return activityName;
    }

    public ShowListResponse setActivityName(String activityName) {
        this.activityName = activityName;
        return this;
    }

    public String getActivityHr() {
        return activityHr;
    }

    public ShowListResponse setActivityHr(String activityHr) {
        this.activityHr = activityHr;
        return this;
    }

    public String getNotes() {
        return notes;
    }

    public ShowListResponse setNotes(String notes) {
        this.notes = notes;
        return this;
    }

    public String getEngName() {
        return engName;
    }

    public ShowListResponse setEngName(String engName) {
        this.engName = engName;
        return this;
    }
}
