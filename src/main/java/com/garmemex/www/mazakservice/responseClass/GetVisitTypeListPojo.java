/*
 * Reads one JSON object through Gson, mapping "VisitTypeId" to a boxed integer and "VisitType" to
 * a string. Each stays null if its key is absent, and both setters return this.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVisitTypeListPojo {


    @SerializedName("VisitTypeId")
    @Expose
    private Integer VisitTypeId;

    public Integer getVisitTypeId() {
        return VisitTypeId;
    }

    public GetVisitTypeListPojo setVisitTypeId(Integer VisitTypeId) {
        this.VisitTypeId = VisitTypeId;
        return this;
    }

    @SerializedName("VisitType")
    @Expose
    private String VisitType;

    public String getVisitType() {
        return VisitType;
    }

    public GetVisitTypeListPojo setVisitType(String VisitType) {
        this.VisitType = VisitType;
        return this;
    }
}
