/*
 * Binds one JSON object through Gson, mapping "InstallationTypeId" to a boxed integer that stays
 * null if the key is absent and "InstallationType" to a string. Setters return this, so a caller
 * can build an instance in one chained expression.
 */
package com.garmemex.www.mazakservice.responseClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetInstallationTypeListPojo {
    @SerializedName("InstallationTypeId")
    @Expose
    private Integer InstallationTypeId;

    public Integer getInstallationTypeId() {
        return InstallationTypeId;
    }

    public GetInstallationTypeListPojo setInstallationTypeId(Integer installationTypeId) {
        InstallationTypeId = installationTypeId;
        return this;
    }

    @SerializedName("InstallationType")
    @Expose
    private String InstallationType;

    public String getInstallationType() {
        return InstallationType;
    }

    public GetInstallationTypeListPojo setInstallationType(String installationType) {
        InstallationType = installationType;
        return this;
    }
}
