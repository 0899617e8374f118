/*
 * Holds string constants used as preference key names; the class has no behavior of its own.
 */
package com.calviLio.perfect11.util;

public class AppPreference {
    /**
     * These first four keys are not final, so code can reassign them at runtime, and any value
     * stored under the old key would then no longer be found.
     */
    public static String PREF_DEVICE_TOKEN = "pref_device_token";
    public static String PREF_IS_LOGIN = "2";
    public static String PREF_IS_REGI = "pref_is_regi";
    public static String PREF_OS_NAME = "pref_os_name";

    /**
     * From here on the keys are final compile-time constants, so the compiler inlines their text
     * into callers, and changing one requires those callers to be recompiled.
     */
    public static final String PREF_USER_ID = "pref_user_id";
    public static final String PREF_GET_MATCHTITLE = "pref_get_matchtitle";
    public static final String PREF_GET_START_DATE = "pref_get_startdate";
    public static final String PREF_GET_START_TIME = "pref_get_starttime";

    public static final String PREF_GET_TEAM1_IMG = "pref_get_team1_img";
    public static final String PREF_GET_TEAM2_IMG = "pref_get_team2_img";
    public static final String PREF_BACKGROUND_DISPLAY = "pref_background_display";
    public static final String PREF_BACKGROUND_IMG_URL = "pref_background_img_url";
    public static final String PREF_CURRENT_DATE = "pref_current_date";
    public static final String PREF_DEVICE_MODEL_NAME = "pref_device_model_name";
    public static final String PREF_IS_LOGGED_IN_USER_REGI = "pref_is_logged_in_user_regi";
    public static final String PREF_IS_CRENDENTIAL_CREATED = "pref_is_crendential_created";

    public static final String PREF_WHATSAPP_GROUP_URL = "PREF_WHATSAPP_GROUP_URL";

    public static final String PREF_PRIVACY_POLICY = "PREF_PRIVACY_POLICY";
    public static final String PREF_DISCLAIMER = "PREF_DISCLAIMER";
    public static final String PREF_ABOUT_US = "PREF_ABOUT_US";
    public static final String PREF_UPDATE_APP = "PREF_UPDATE_APP";
    public static final String PREF_TERMS_AND_CONDITION = "PREF_TERMS_AND_CONDITION";

    public static final String PREF_UPDATE_APP_URL = "PREF_UPDATE_APP_URL";
    /**
     * Same text as the key LibFile uses for its device id, so both name one entry only if written
     * to the same preferences file.
     */
    public static final String PREF_DEVICE_ID = "device_id";
    /**
     * Distinct from AppConstants.FACEBOOK_URL, whose text is facebook_url, so the two keys never
     * share a stored value.
     */
    public static final String PREF_FACEBOOK_URL = "PREF_FACEBOOK_URL";
    public static final String PREF_TELEGRAM_URL = "PREF_TELEGRAM_URL";
    public static final String PREF_YOU_TUBE_URL = "PREF_YOU_TUBE_URL";
    public static final String PREF_TWITTER_URL = "PREF_TWITTER_URL";

    public static final String PREF_ADMIN_CONTACT_NO = "PREF_ADMIN_CONTACT_NO";
    public static final String PREF_ADMIN_EMAIL = "PREF_ADMIN_EMAIL";
    public static final String PREF_ADMIN_ADDRESS = "PREF_ADMIN_ADDRESS";
    public static final String PREF_BACK_FIXTURE_FROM = "pref_back_fixture_from";
    public static final String PREF_PREMIUM_USER = "pref_premium_user";
    public static final String PREF_USER_ADVERTISEMENT = "pref_user_advertisement";
    public static final String PREF_ADVERTISEMENT_SOURCE = "pref_advertisement_source";

}
