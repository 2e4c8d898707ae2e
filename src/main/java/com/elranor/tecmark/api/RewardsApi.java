package com.elranor.tecmark.api;

import com.elranor.tecmark.api.models.Advertisement;
import com.elranor.tecmark.api.models.BrandingDetails;
import com.elranor.tecmark.api.models.ProgramInfo;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * The rewards API. Members are known by their user token, programs by their program token.
 */
public interface RewardsApi {

    @GET("clients/{clientId}/branding")
    Call<BrandingDetails> getClientBranding(@Path("clientId") String clientId);

    @GET("program/branding")
    Call<BrandingDetails> getProgramBranding(@Header("Program-Token") String programAccessToken);

    /**
     * The member's info, with the User's field names.
     */
    @GET("member")
    Call<JsonObject> getMemberInfo(@Header("User-Token") String userAccessToken,
                                   @Header("Program-Token") String programAccessToken);

    @GET("programs/{programCode}")
    Call<ProgramInfo> getProgramInfo(@Path("programCode") String programCode);

    @GET("program/advertisements")
    Call<List<Advertisement>> getAdvertisements(@Header("Program-Token") String programAccessToken);
}
