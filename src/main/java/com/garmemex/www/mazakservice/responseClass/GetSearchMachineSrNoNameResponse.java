/*
 * Holds one search hit read by Gson, tying two customer ids and a customer name to a machine
 * serial number and a machine id. Most setters return this, while setMachineid returns nothing.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.SerializedName;

public class GetSearchMachineSrNoNameResponse {


    @SerializedName("CustID")
    Integer CustID;
    @SerializedName("CustID1")
    Integer CustID1;
    @SerializedName("CustName")
    String CustName;
    /**
     * Gson matches keys case-sensitively, so only the exact "machineSrNO" spelling fills
     * MachineSrNo; a key spelled "MachineSrNo" would be ignored.
     */
    @SerializedName("machineSrNO")
    String MachineSrNo;
    /**
     * Primitive int: an absent "Machineid" key leaves 0, whereas the boxed CustID fields would be
     * null.
     */
    @SerializedName("Machineid")
    int Machineid;

    public int getMachineid() {
        return Machineid;
    }

    public void setMachineid(int machineid) {
        Machineid = machineid;
    }

    public Integer getCustID() {
        return CustID;
    }

    public GetSearchMachineSrNoNameResponse setCustID(Integer custID) {
        CustID = custID;
        return this;
    }

    public Integer getCustID1() {
        return CustID1;
    }

    public GetSearchMachineSrNoNameResponse setCustID1(Integer custID1) {
        CustID1 = custID1;
        return this;
    }

    public String getCustName() {
        return CustName;
    }

    public GetSearchMachineSrNoNameResponse setCustName(String custName) {
        CustName = custName;
        return this;
    }

    public String getMachineSrNo() {
        return MachineSrNo;
    }

    public GetSearchMachineSrNoNameResponse setMachineSrNo(String machineSrNo) {
        MachineSrNo = machineSrNo;
        return this;
    }
}
