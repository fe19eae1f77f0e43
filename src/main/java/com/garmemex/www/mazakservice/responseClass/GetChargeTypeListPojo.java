/*
 * Carries one JSON object read by Gson, mapping "ChargeTypeId" to a boxed integer and "ChargeType"
 * to a string. The setters return this for chained building.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChargeTypeListPojo {

    @SerializedName("ChargeTypeId")
    @Expose
    private Integer ChargeTypeId;

    public Integer getChargeTypeId() {
        return ChargeTypeId;
    }

    public GetChargeTypeListPojo setChargeTypeId(Integer chargeTypeId) {
        ChargeTypeId = chargeTypeId;
        return this;
    }

    @SerializedName("ChargeType")
    @Expose
    private String ChargeType;

    public String getChargeType() {
        return ChargeType;
    }

    public GetChargeTypeListPojo setChargeType(String chargeType) {
        ChargeType = chargeType;
        return this;
    }
}
