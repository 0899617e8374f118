package com.calviLio.perfect11.util;

public class Constants {
    public static final boolean TEST_BUILD = true;

    public static final String SKU_SUBSCRIPTION = "android.test.purchased";

    public static final int REQUEST_BUY_SUBSCRIPTION = 500;
    public static final String SKU_TEST = "android.test.purchased";
}
