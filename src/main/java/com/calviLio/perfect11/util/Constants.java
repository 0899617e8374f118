/*
 * Supplies fixed payment order fields, purchase SKU and request code, plus mutable order values
 * for the current process.
 */
package com.calviLio.perfect11.util;

import java.util.UUID;

public class Constants {
    public static final boolean TEST_BUILD = true;

    public static final String SKU_SUBSCRIPTION = "android.test.purchased";

    public static final int REQUEST_BUY_SUBSCRIPTION = 500;
    public static final String SKU_TEST = "android.test.purchased";

    // Payment order fields sent to the checksum server and the payment SDK
    public static final String M_ID = "PERFECT11MERCHANT";
    public static final String CHANNEL_ID = "WAP";
    public static final String WEBSITE = "DEFAULT";
    public static final String INDUSTRY_TYPE_ID = "Retail";
    public static final String CALLBACK_URL = "https://payments.example/callback";
    public static String TXN_AMOUNT;
    public static String PAY_FROM_PAYTM;
    /**
     * Both ids are created once at class load, so every order in one process reuses them until
     * reassigned; a UUID minus its four hyphens gives 32 hex characters.
     */
    public static String ORDERID = generateRandomString();
    public static String CUSTID = generateRandomString();

    public static String generateRandomString() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
