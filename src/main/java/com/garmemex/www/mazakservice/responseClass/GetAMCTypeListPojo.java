/*
 * Holds one entry that Gson reads from a JSON object, binding the "AMCTypeId" key to a boxed
 * integer and "AMCType" to a string. Both setters return this, so values can be chained.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAMCTypeListPojo {

    @SerializedName("AMCTypeId")
    @Expose
    private Integer AMCTypeId;

    public Integer getAMCTypeId() {
        return AMCTypeId;
    }

    public GetAMCTypeListPojo setAMCTypeId(Integer AMCTypeId) {
        this.AMCTypeId = AMCTypeId;
        return this;
    }

    @SerializedName("AMCType")
    @Expose
    private String AMCType;

    public String getAMCType() {
        return AMCType;
    }

    public GetAMCTypeListPojo setAMCType(String AMCType) {
        this.AMCType = AMCType;
        return this;
    }
}
