/*
 * Holds one warranty entry, an id and a name, filled from the JSON keys WarrantyId and
 * WarrantyName; each setter returns the same object so calls can be chained.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetWarrantyResponse {

    /**
     * Boxed Integer, so it stays null when the key is absent instead of defaulting to 0.
     */
    @Expose
    @SerializedName("WarrantyId")
    private Integer WarrantyId;

    @Expose
    @SerializedName("WarrantyName")
    private String WarrantyName;

    public Integer getWarrantyId() {
        return WarrantyId;
    }

    public GetWarrantyResponse setWarrantyId(Integer warrantyId) {
        WarrantyId = warrantyId;
        return this;
    }

    public String getWarrantyName() {
        return WarrantyName;
    }

    public GetWarrantyResponse setWarrantyName(String warrantyName) {
        WarrantyName = warrantyName;
        return this;
    }
}
