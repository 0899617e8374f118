/*
 * Wraps one SharedPreferences file, named by AppConstants.PREFS_FILE_NAME_PARAM, behind a lazily
 * created single instance with typed getter and setter pairs. Each getter returns a fixed default
 * when the key is missing. Each setter writes at once with commit, which blocks until the value is
 * on disk. clearCache wipes every key in the file.
 */
package com.calviLio.perfect11.util;

import android.content.Context;
import android.content.SharedPreferences;

public class LibFile {

    /**
     * Shared by all callers for the life of the process.
     */
    private static LibFile instance = null;

    Context context;
    SharedPreferences settings;

    /**
     * The first call creates the instance with the context it is given; later calls return that
     * same instance and ignore their context argument.
     */
    public static LibFile getInstance(Context context) {
        if (instance == null) {
            instance = new LibFile(context);
        }
        return instance;
    }

    private LibFile(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app; the same name always yields the same file, so
        // values survive restarts.
        settings = context.getSharedPreferences(AppConstants.PREFS_FILE_NAME_PARAM, Context.MODE_PRIVATE);
    }

    public boolean isGujarati() {
        return settings.getBoolean("IS_GUJARATI", false);
    }

    public void setGujarati(boolean value) {
        settings.edit().putBoolean("IS_GUJARATI", value).commit();
    }

    public String getUserId() {
        return settings.getString("user_id", "");
    }

    public void setUserId(String value) {
        settings.edit().putString("user_id", value).commit();
    }

    public String getUserToken() {
        return settings.getString("user_token", "");
    }

    public void setUserToken(String value) {
        settings.edit().putString("user_token", value).commit();
    }


    public String getEmailId() {
        return settings.getString("email_id", "");
    }

    public void setEmailId(String value) {
        settings.edit().putString("email_id", value).commit();
    }

    public String getMobile() {
        return settings.getString("mobile", "");
    }

    public void setMobile(String value) {
        settings.edit().putString("mobile", value).commit();
    }

    public String getPassword() {
        return settings.getString("password", "");
    }

    public void setPassword(String value) {
        settings.edit().putString("password", value).commit();
    }

    public boolean isFbLogin() {
        return settings.getBoolean("IS_FB_LOGIN", false);
    }

    public void setFbLogin(boolean value) {
        settings.edit().putBoolean("IS_FB_LOGIN", value).commit();
    }

    public String getDeviceId() {
        return settings.getString("device_id", "");
    }

    public void setDeviceId(String value) {
        settings.edit().putString("device_id", value).commit();
    }

    /**
     * Unlike most string getters here, which default to empty text, this returns 123456 when no
     * token has been stored, so an empty result means an empty token was set.
     */
    public String getDeviceToken() {
        return settings.getString("device_token", "123456");
    }

    public void setDeviceToken(String value) {
        settings.edit().putString("device_token", value).commit();
    }

    public String getOSVersion() {
        return settings.getString("OS_version", "");
    }

    public void setOSVersion(String value) {
        settings.edit().putString("OS_version", value).commit();
    }

    public String getVersion() {
        return settings.getString("version","0");
    }

    public void setVersion(String value) {
        settings.edit().putString("version", value).commit();
    }

    public int getVersionCode() {
        return settings.getInt("version_code",1);
    }

    public void setVersionCode(int value) {
        settings.edit().putInt("version_code", value).commit();
    }

    /**
     * Coordinates are stored as strings, so callers must parse them; unset values read as 0.00000.
     */
    public String getLatitude() {
        return settings.getString("latitude", "0.00000");
    }

    public void setLatitude(String value) {
        settings.edit().putString("latitude", value).commit();
    }

    public String getLongitude() {
        return settings.getString("longitude", "0.00000");
    }

    public void setLongitude(String value) {
        settings.edit().putString("longitude", value).commit();
    }

    public String getOrderId() {
        return settings.getString("order_id", "");
    }

    public void setOrderId(String value) {
        settings.edit().putString("order_id", value).commit();
    }

    public String getAppointmentId() {
        return settings.getString("appointment_id", "");
    }

    public void setAppointmentId(String value) {
        settings.edit().putString("appointment_id", value).commit();
    }

    /**
     * Removes every key in this file, not just cached data, so the user id, token, password and
     * all other settings return to their defaults afterward.
     */
    public void clearCache() {
        settings.edit().clear().commit();
    }
}
