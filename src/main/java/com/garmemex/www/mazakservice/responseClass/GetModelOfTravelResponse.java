/*
 * Gson maps "ModeOfTravelId" and "ModeOfTravel" from a JSON object onto the two fields, and the
 * setters return this for chaining.
 */
package com.garmemex.www.mazakservice.responseClass;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetModelOfTravelResponse {

    @SerializedName("ModeOfTravelId")
    @Expose
    private Integer ModeOfTravelId;
    @SerializedName("ModeOfTravel")
    @Expose
    private String ModeOfTravel;

    @NonNull
    public Integer getModeOfTravelId() {
        return ModeOfTravelId;
    }

    @NonNull
    public GetModelOfTravelResponse setModeOfTravelId(@NonNull Integer ModeOfTravelId) {
        this.ModeOfTravelId = ModeOfTravelId;
        return this;
    }
    @NonNull
    public String getModeOfTravel() {
        return ModeOfTravel;
    }

    @NonNull
    public GetModelOfTravelResponse setModeOfTravel(@NonNull String ModeOfTravel) {
        this.ModeOfTravel = ModeOfTravel;
        return this;
    }

}
