/*
 * Builds the server endpoint URLs by appending each path to a host read from the perfect11.host
 * system property or its default.
 */
package com.calviLio.perfect11.util;

public class Const {

    public static String HOST = System.getProperty("perfect11.host", "https://203.0.113.10/app/index.php/api/");
    /**
     * Each URL is concatenated once when the class initializes, so assigning a new HOST later
     * leaves these values on the old host unless they are reassigned too.
     */
    public static String USER_REGISTER = HOST + "Teamcode8_User/user_register";
    public static String ABOUT_US_DETAILS = HOST + "Teamcode8_User/about_us_details";
    public static String GET_MATCH_DETAILS=HOST+"Teamcode8_User/get_match_details_v1";
    public static String FOOTBALL_MATCH_LIST=HOST+"Teamcode8_User/football_match_list";
    public static String KABADDI_MATCH_LIST=HOST+"Teamcode8_User/kabaddi_match_list";
    public static String INSERT_TRANSACTION_DETAILS=HOST+"Teamcode8_User/insert_transaction_details";

    public static String GET_GL_TEAM_IMAGES_AND_TIPS=HOST+"Teamcode8_User/get_gl_team_images_and_tips_v1";
    public static String GL_USER_LOGIN=HOST+"Teamcode8_User/gl_user_login";
    public static String GL_USER_REGISTER=HOST+"Teamcode8_User/gl_user_register";
    public static String FORGOT_GL_LOGIN_PIN=HOST+"Teamcode8_User/forgot_gl_login_pin";


}
