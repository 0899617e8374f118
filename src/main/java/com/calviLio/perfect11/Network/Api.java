/*
 * Declares a Retrofit service that sends one payment order as a form-encoded POST to
 * newGenerateChecksum.php and parses the reply into a Checksum; callers get back a Call to run.
 */
package com.calviLio.perfect11.Network;

import com.calviLio.perfect11.Model.Checksum;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {

    /**
     * Read once from the perfect11.checksum system property, falling back to the default, so the
     * property must be set before this interface is first used.
     */
    String BASE_URL=System.getProperty("perfect11.checksum", "https://checksum-server.example/dream11/paytm/");

    @FormUrlEncoded
    @POST("newGenerateChecksum.php")
    Call<Checksum> getChecksum(@Field("MID") String MID,
                               @Field("ORDER_ID") String ORDER_ID,
                               @Field("CUST_ID") String CUST_ID,
                               @Field("INDUSTRY_TYPE_ID") String INDUSTRY_TYPE_ID,
                               @Field("CHANNEL_ID") String CHANNEL_ID,
                               @Field("TXN_AMOUNT") String TXN_AMOUNT,
                               @Field("WEBSITE") String WEBSITE,
                               @Field("CALLBACK_URL") String CALLBACK_URL,
                               @Field("MERC_UNQ_REF") String MERC_UNQ_REF);



}
