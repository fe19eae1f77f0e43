/*
 * Receives one JSON object via Gson, mapping "ServiceTypeId" to a boxed integer and "ServiceType"
 * to a string, each null when its key is absent. Setters return this for chaining.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetServiceTypeListPojo {
    @SerializedName("ServiceTypeId")
    @Expose
    private Integer ServiceTypeId;

    public Integer getServiceTypeId() {
        return ServiceTypeId;
    }

    public GetServiceTypeListPojo setServiceTypeId(Integer serviceTypeId) {
        ServiceTypeId = serviceTypeId;
        return this;
    }

    /**
     * The field is declared below the first getter pair, but Gson binds by annotation, not by
     * declaration order.
     */
    @SerializedName("ServiceType")
    @Expose
    private String ServiceType;

    public String getServiceType() {
        return ServiceType;
    }

    public GetServiceTypeListPojo setServiceType(String serviceType) {
        ServiceType = serviceType;
        return this;
    }
}
