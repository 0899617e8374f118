/*
 * Carries nine order fields as Strings, fixed once by the constructor and read back through
 * getters.
 */
package com.calviLio.perfect11.Model;

/**
 * The fields of one payment order.
 */
public class Paytm {

    /**
     * The fields are final and the class has no setters, so an order cannot change after
     * construction.
     */
    private final String mId, channelId, txnAmount, website, callBackUrl, industryTypeId, orderId, custId, merc_unq_ref;

    /**
     * All nine parameters are Strings, so arguments passed in the wrong order still compile;
     * callers must keep this exact order.
     */
    public Paytm(String mId, String channelId, String txnAmount, String website, String callBackUrl,
                 String industryTypeId, String orderId, String custId, String merc_unq_ref) {
        this.mId = mId;
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
        this.orderId = orderId;
        this.custId = custId;
        this.merc_unq_ref = merc_unq_ref;
    }

    public String getmId() {
        return mId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getWebsite() {
        return website;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public String getIndustryTypeId() {
        return industryTypeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCustId() {
        return custId;
    }

    public String getMerc_unq_ref() {
        return merc_unq_ref;
    }
}
