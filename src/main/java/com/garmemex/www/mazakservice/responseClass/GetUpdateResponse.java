/*
 * Gson fills one editable daily-report record from JSON. The record covers the report date,
 * machine, engineer, activity, several hour categories, customer, the installation, service, AMC,
 * charge and visit selections, report and invoice numbers, and yes/no flags. Fields are written
 * directly by Gson through the SerializedName keys, so the setters only serve code that changes
 * the record afterward. Two setter styles exist: those near the top return this for chaining, the
 * rest return void, so a chain ends at the first void setter.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUpdateResponse {

    /**
     * Dates stay strings; "ReportDate" and "ReportDate1" are separate keys, and nothing here
     * converts or relates them.
     */
    @SerializedName("ReportDate")
    @Expose
    private String reportDate;
    @SerializedName("MachineDtlId")
    @Expose
    private Integer machineDtlId;
    /**
     * FilePath is kept as the string the server returns; this class neither opens nor checks it.
     */
    @SerializedName("FilePath")
    @Expose
    private String filePath;
    /**
     * Every hour category is text, so totals must be computed by the caller, e.g. parsing "1.5"
     * travel and "2" waiting gives 3.5; a non-numeric value throws NumberFormatException in
     * Double.parseDouble.
     */
    @SerializedName("WaitingHours")
    @Expose
    private String waitingHours;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON token: a string becomes String, a
     * number becomes Double (3 arrives as 3.0), an object a map, and null stays null. Callers must
     * check the type before casting.
     */
    @SerializedName("WarrantyId")
    @Expose
    private Object warrantyId;
    @SerializedName("WarrantyName")
    @Expose
    private Object warrantyName;
    @SerializedName("DailyReportId")
    @Expose
    private Integer dailyReportId;
    @SerializedName("EngineerId")
    @Expose
    private Integer engineerId;
    /**
     * Same Object mapping as the warranty fields; a string name arrives as String, so a cast to
     * String is sound only after an instanceof check.
     */
    @SerializedName("EngineerName")
    @Expose
    private Object engineerName;
    @SerializedName("ActivityId")
    @Expose
    private Integer activityId;
    @SerializedName("ActivityName")
    @Expose
    private String activityName;
    @SerializedName("ActivityHours")
    @Expose
    private String activityHours;
    @SerializedName("DiscussionHours")
    @Expose
    private String discussionHours;
    @SerializedName("OfficeLeaveHours")
    @Expose
    private String officeLeaveHours;
    @SerializedName("OnLineserviceHours")
    @Expose
    private String onLineserviceHours;
    /**
     * The key string must match the server's spelling exactly; Gson ignores a key that differs
     * even by one letter, and the field then stays null.
     */
    @SerializedName("ResidanceOfficeHours")
    @Expose
    private String residanceOfficeHours;
    @SerializedName("SpindleroomDisHours")
    @Expose
    private String spindleroomDisHours;
    @SerializedName("TravelHours")
    @Expose
    private String travelHours;
    @SerializedName("Notes")
    @Expose
    private String notes;
    /**
     * Boxed like the other ids in this class, so an absent customer key yields null, never 0.
     */
    @SerializedName("CustID")
    @Expose
    private Integer custID;
    @SerializedName("ReportDate1")
    @Expose
    private String reportDate1;
    /**
     * The installation, service, AMC, charge and visit selections each arrive as an id plus its
     * label; a caller changing a selection should set both, since nothing here keeps them in step.
     */
    @SerializedName("InstallationTypeId")
    @Expose
    private Integer installationTypeId;
    @SerializedName("InstallationType")
    @Expose
    private String installationType;
    @SerializedName("ServiceTypeId")
    @Expose
    private Integer serviceTypeId;
    @SerializedName("ServiceType")
    @Expose
    private String serviceType;
    /**
     * The field is named AMCTypeId while its text partner is aMCType; both are bound by their
     * SerializedName keys, so these Java names do not affect parsing.
     */
    @SerializedName("AMCTypeId")
    @Expose
    private Integer AMCTypeId;
    @SerializedName("AMCType")
    @Expose
    private String aMCType;
    @SerializedName("ChargeTypeId")
    @Expose
    private Integer chargeTypeId;
    @SerializedName("ChargeType")
    @Expose
    private String chargeType;
    @SerializedName("VisitTypeId")
    @Expose
    private Integer visitTypeId;
    @SerializedName("VisitType")
    @Expose
    private String visitType;
    /**
     * Report and invoice numbers are strings, so leading zeros or letters in them are kept exactly
     * as sent.
     */
    @SerializedName("ServiceReportNo")
    @Expose
    private String ServiceReportNo;
    @SerializedName("ServiceInvoiceNo")
    @Expose
    private String ServiceInvoiceNo;
    /**
     * Flags are boxed Boolean: a missing key gives null, so unboxing one in an if statement throws
     * NullPointerException; Boolean.TRUE.equals treats null as false.
     */
    @SerializedName("RIInfo")
    @Expose
    private Boolean RIInfo;
    @SerializedName("RDService")
    @Expose
    private Boolean RDService;
    @SerializedName("Training")
    @Expose
    private Boolean Training;
    @SerializedName("PM")
    @Expose
    private Boolean PM;
    @SerializedName("AttendedWithOtherEng")
    @Expose
    private Boolean AttendedWithOtherEng;
    @SerializedName("InvoiceConfirmation")
    @Expose
    private Boolean invoiceConfirmation;
    @SerializedName("AddressConfirmation")
    @Expose
    private Boolean AddressConfirmation;
    @SerializedName("MachineConfirmation")
    @Expose
    private Boolean MachineConfirmation;

    public Integer getAMCTypeId() {
        return AMCTypeId;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * GetUpdateResponse().setAMCTypeId(2).setaMCType(label); a void setter placed in the chain
     * ends it.
     */
    public GetUpdateResponse setAMCTypeId(Integer AMCTypeId) {
        this.AMCTypeId = AMCTypeId;
        return this;
    }

    public String getServiceReportNo() {
        return ServiceReportNo;
    }

    public GetUpdateResponse setServiceReportNo(String serviceReportNo) {
        this.ServiceReportNo = serviceReportNo;
        return this;
    }

    public String getServiceInvoiceNo() {
        return ServiceInvoiceNo;
    }

    public GetUpdateResponse setServiceInvoiceNo(String serviceInvoiceNo) {
        this.ServiceInvoiceNo = serviceInvoiceNo;
        return this;
    }

    public Boolean getRIInfo() {
        return RIInfo;
    }

    public GetUpdateResponse setRIInfo(Boolean RIInfo) {
        this.RIInfo = RIInfo;
        return this;
    }

    public Boolean getRDService() {
        return RDService;
    }

    public GetUpdateResponse setRDService(Boolean RDService) {
        this.RDService = RDService;
        return this;
    }

    public Boolean getTraining() {
        return Training;
    }

    public GetUpdateResponse setTraining(Boolean training) {
        this.Training = training;
        return this;
    }

    public Boolean getPM() {
        return PM;
    }

    public GetUpdateResponse setPM(Boolean PM) {
        this.PM = PM;
        return this;
    }

    public Boolean getAttendedWithOtherEng() {
        return AttendedWithOtherEng;
    }

    public GetUpdateResponse setAttendedWithOtherEng(Boolean attendedWithOtherEng) {
        this.AttendedWithOtherEng = attendedWithOtherEng;
        return this;
    }

    /**
     * getaMCType and setaMCType read and write the same aMCType field as getAMCType and setAMCType
     * further down; the only difference is that this setter returns this while the other returns
     * void.
     */
    public String getaMCType() {
        return aMCType;
    }

    public GetUpdateResponse setaMCType(String aMCType) {
        this.aMCType = aMCType;
        return this;
    }


    /**
     * AddressConfirmation and MachineConfirmation have fluent setters here, while
     * invoiceConfirmation, bound to "InvoiceConfirmation", is set through the void setter at the
     * end of the class.
     */
    public Boolean getAddressConfirmation() {
        return AddressConfirmation;
    }

    public GetUpdateResponse setAddressConfirmation(Boolean addressConfirmation) {
        AddressConfirmation = addressConfirmation;
        return this;
    }

    public Boolean getMachineConfirmation() {
        return MachineConfirmation;
    }

    public GetUpdateResponse setMachineConfirmation(Boolean machineConfirmation) {
        MachineConfirmation = machineConfirmation;
        return this;
    }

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

    /**
     * Returns the raw Object that Gson produced; the field's comment lists which Java type to
     * expect.
     */
    public Object getEngineerName() {
        return engineerName;
    }

    public void setEngineerName(Object engineerName) {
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

    public String getDiscussionHours() {
        return discussionHours;
    }

    public void setDiscussionHours(String discussionHours) {
        this.discussionHours = discussionHours;
    }

    public String getOfficeLeaveHours() {
        return officeLeaveHours;
    }

    public void setOfficeLeaveHours(String officeLeaveHours) {
        this.officeLeaveHours = officeLeaveHours;
    }

    public String getOnLineserviceHours() {
        return onLineserviceHours;
    }

    public void setOnLineserviceHours(String onLineserviceHours) {
        this.onLineserviceHours = onLineserviceHours;
    }

    public String getResidanceOfficeHours() {
        return residanceOfficeHours;
    }

    public void setResidanceOfficeHours(String residanceOfficeHours) {
        this.residanceOfficeHours = residanceOfficeHours;
    }

    public String getSpindleroomDisHours() {
        return spindleroomDisHours;
    }

    public void setSpindleroomDisHours(String spindleroomDisHours) {
        this.spindleroomDisHours = spindleroomDisHours;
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

    public Integer getCustID() {
        return custID;
    }

    public void setCustID(Integer custID) {
        this.custID = custID;
    }

    public String getReportDate1() {
        return reportDate1;
    }

    public void setReportDate1(String reportDate1) {
        this.reportDate1 = reportDate1;
    }

    public Integer getMachineDtlId() {
        return machineDtlId;
    }

    public void setMachineDtlId(Integer machineDtlId) {
        this.machineDtlId = machineDtlId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getWaitingHours() {
        return waitingHours;
    }

    public void setWaitingHours(String waitingHours) {
        this.waitingHours = waitingHours;
    }

    /**
     * May be a String, Double, map, list or null, depending on the JSON token.
     */
    public Object getWarrantyId() {
        return warrantyId;
    }

    public void setWarrantyId(Object warrantyId) {
        this.warrantyId = warrantyId;
    }

    public Object getWarrantyName() {
        return warrantyName;
    }

    public void setWarrantyName(Object warrantyName) {
        this.warrantyName = warrantyName;
    }

    public Integer getInstallationTypeId() {
        return installationTypeId;
    }

    public void setInstallationTypeId(Integer installationTypeId) {
        this.installationTypeId = installationTypeId;
    }

    public String getInstallationType() {
        return installationType;
    }

    public void setInstallationType(String installationType) {
        this.installationType = installationType;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Same field as getaMCType; a write through either pair is seen by the other.
     */
    public String getAMCType() {
        return aMCType;
    }

    public void setAMCType(String aMCType) {
        this.aMCType = aMCType;
    }

    public Integer getChargeTypeId() {
        return chargeTypeId;
    }

    public void setChargeTypeId(Integer chargeTypeId) {
        this.chargeTypeId = chargeTypeId;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public Integer getVisitTypeId() {
        return visitTypeId;
    }

    public void setVisitTypeId(Integer visitTypeId) {
        this.visitTypeId = visitTypeId;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    /**
     * Null when the payload omits "InvoiceConfirmation"; callers needing a plain boolean should
     * map null to false explicitly.
     */
    public Boolean getInvoiceConfirmation() {
        return invoiceConfirmation;
    }

    public void setInvoiceConfirmation(Boolean invoiceConfirmation) {
        this.invoiceConfirmation = invoiceConfirmation;
    }


}
