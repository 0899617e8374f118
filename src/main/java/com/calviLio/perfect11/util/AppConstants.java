/*
 * Holds app-wide static values. Most are key strings for stored settings, a few are fixed version
 * and package text, and four lists plus one flag act as shared in-memory state that any class can
 * read or replace. Only the preferences file name is final, so any other field can be reassigned
 * at runtime.
 */
package com.calviLio.perfect11.util;

import com.calviLio.perfect11.BeanDetails.BeanMatchListRegi;
import com.calviLio.perfect11.BeanDetails.BeanMoreLinks;

import java.util.ArrayList;

public class AppConstants {
    public static String PREF_FREE_CRICKET_TIPS = "pref_free_tips";
    public static String FREE_TIPS = "free_tips";
    public static String PREMIUM_USER = "premium_user";
    public static String CRICKET_PREMIUM_OPTION = "cricket_premium_option";
    public static String PREMIUM_AMOUNT = "premium_amount";
    public static String CRICKET_TIPS_AMOUNT = "tips_amount";
    public static String PREMIUM_EXPIRY_DATE = "premium_expiry_date";
    /**
     * These four lists start as null and stay null until some code assigns them, so readers must
     * check for null before iterating.
     */
    public static ArrayList<BeanMoreLinks.LinksList> MARRAYLIST;
    public static ArrayList<BeanMatchListRegi.MatchList> array_user_app_matchlist;
    public static ArrayList<BeanMatchListRegi.UserDetail> array_user_regi;
    public static ArrayList<BeanMatchListRegi.AppSettingDatum> array_user_app_setting;

    /**
     * Starts false on each process start, since static fields are not persisted.
     */
    public static boolean IS_MATCH_DATA_LOADED = false;
    public static String ADMIN_WHATSAPP_NO = "admin_whatsapp_no";
    public static String GET_MATCH_DETAIL_NOTI_DETAIL = "no";
    public static String APP_PACKAGE_NAME = "com.calviLio.perfect11";
    public static String APP_VERSION_SETTING_GRADLE = "7.0";
    public static String APP_VERSION_NAME = "7.0";
    public static String MATCH_LISTDATA_CRICKET = "match_listdata_cricket";
    /**
     * Kept as text, so a count must be parsed before arithmetic; for example,
     * Integer.parseInt(SET_COUNT) gives 0.
     */
    public static String SET_COUNT = "0";
    public static String MATCH_ID_CREATE = "match_id_create";
    public static String FOOTBALL_PREMIUM_OPTION = "football_premium_option";
    public static String FOOTBALL_TIPS_AMOUNT = "football_premium_amount";
    public static String FOOTBALL_PREMIUM_EXPIRY_DATE = "football_premium_expiry_date";
    public static String PREF_FREE_FOOTBALL_TIPS = "pref_free_football_tips";
    public static String PREF_FREE_KABADDI_TIPS = "pref_free_kabaddi_tips";
    public static String PREMIUM_FOOTBALL_USER = "premium_football_user";
    public static String PREMIUM_KABADDI_USER = "premium_kabaddi_user";
    //Analysis view and Switch based
    public static String PLAYER_ANALYSIS_DISPLAY_SWITCH = "player_analysis_display_switch";
    public static String PLAYER_PERFORMANCE_ANALYSIS_DETAILS = "player_performance_analysis_details";
    public static String PLAYER_PERFORMANCE_FROM = "player_performance_from";
    public static String BACK_FIXTURE_FROM = "backfixturefrom";
    public static String BACK_FIXTURE_FROM_MATCH = "match";
    public static String KABADDI_PREMIUM_OPTION = "kabaddi_premium_option";
    public static String KABADDI_PREMIUM_AMOUNT = "kabaddi_premium_amount";
    public static String KABADDI_PREMIUM_EXPIRY_DATE = "kabaddi_premium_expiry_date";
    //GL ON OFF CONSTRAINS
    public static String GL_ON_OFF = "gl_on_off";
    public static String PREF_GL_CRICKET_REDEEM_TIPS = "pref_gl_cricket_redeem_tips";
    public static String PREMIUM_GL_REDEEM_ACTIVATE = "premium_gl_redeem_activate";

    public static String FACEBOOK_URL = "facebook_url";
    public static String ADVERTISEMENT_PREMIUM_OPTION = "advertisement_premium_option";

    /**
     * Name of the SharedPreferences file that LibFile opens; renaming it makes LibFile read a
     * fresh, empty file and lose values stored under the old name.
     */
    public static final String PREFS_FILE_NAME_PARAM = "DREAM_11_PREDICTIONGURU.PREF";
}
