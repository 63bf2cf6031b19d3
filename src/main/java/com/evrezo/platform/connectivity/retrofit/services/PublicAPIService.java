/*
 * Retrofit endpoints that take credentials or targets from the caller for each request. They cover
 * authentication with an explicit Authorization header, password recovery and reset through
 * form-encoded fields, accepting an invitation, and editing a customer with a caller-supplied
 * header. A raw PUT to an absolute upload URL is also declared.
 */
package com.evrezo.platform.connectivity.retrofit.services;

import com.evrezo.platform.connectivity.retrofit.responses.EmptyBean;
import com.evrezo.platform.connectivity.retrofit.responses.EvrezoResponseJson;
import com.evrezo.platform.data.vos.session.CustomerVo;
import com.google.gson.JsonObject;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Url;

public interface PublicAPIService {

    /**
     * Authenticate a user.
     *
     * @param authorization value of the Authorization header
     * @return the authenticated customer.
     */

    @POST("auth")
    Call<EvrezoResponseJson<CustomerVo>> authenticate(@Header("Authorization") String authorization);


    @FormUrlEncoded
    @POST("forgot_password")
    Call<EvrezoResponseJson<EmptyBean>> forgotPassword(@Field("email") String email);

    @POST("accept_invitation")
    Call<EvrezoResponseJson<CustomerVo>> getAcceptInvite(@Body JsonObject body);
    
    @FormUrlEncoded
    @POST("reset_password")
    Call<EvrezoResponseJson<CustomerVo>> resetPassword(@Field("email") String email,
    											 		@Field("password") String password,@Field("token") String token);

    /**
     * Same path as APIService.updateAgent, but the Authorization value is supplied on each call.
     */
    @PUT("customer")
    Call<EvrezoResponseJson<CustomerVo>> editCustomer(@Header("Authorization") String authorization,
												 	   @Body JsonObject body);

    @Headers("x-amz-acl: public-read")
    @PUT
    Call<ResponseBody> getAmazonPictureUploadUrl(@Url String endpoint, @Body RequestBody body);


}
