/*
 * Checks user-entered text as an email, name, phone, mobile or password, with each rule offered
 * for both Editable and String input.
 */
package com.calviLio.perfect11.util;

import android.text.Editable;
import android.util.Patterns;

import java.util.regex.Pattern;

public class Validation {

    public static boolean validEmail(Editable editable) {
        return Patterns.EMAIL_ADDRESS.matcher(editable.toString().trim()).matches();
    }

    public static boolean validName(Editable editable) {
        // Matches one or more ASCII letters with an optional trailing dot, with no trimming: John
        // and Dr. pass, while Mary Ann and José fail. The pattern is recompiled on every call.
        return Pattern.compile("[a-zA-Z]+\\.?").matcher(editable).matches();
    }

    public static boolean validPhone(Editable editable) {
        // Counts characters, not digits, and both bounds are inclusive: 4 to 16 characters pass,
        // so abcd passes and a 17-digit number fails.
        if (editable.length() <= 16 && editable.length() >= 4)
            return true;
        return false;
    }

    public static boolean validMobile(Editable editable) {
        if (editable.length() <= 16 && editable.length() >= 10)
            return true;
        return false;
    }

    public static boolean validPassword(Editable editable) {
        if (editable.length() >= 6)
            return true;
        return false;
    }

    public static boolean CheckEqual(Editable text, String s) {
        // Trims the entered text but not s, so " abc " equals "abc".
        if(text.toString().trim().equals(s))
        {
            return true;
        }
        return false;
    }


    public static boolean validEmail(String cemail) {

        return Patterns.EMAIL_ADDRESS.matcher(cemail.trim()).matches();

    }

    public static boolean validName(String cusername) {
        return Pattern.compile("[a-zA-Z]+\\.?").matcher(cusername).matches();

    }

    public static boolean validPhone(String cphone) {
        if (cphone.length() <= 16 && cphone.length() >= 4)
            return true;
        return false;
    }

    public static boolean validMobile(String cmobile) {
        if (cmobile.length() <= 16 && cmobile.length() >= 10)
            return true;
        return false;
    }

    public static boolean validPassword(String cpass) {
        if (cpass.length() >= 6)
            return true;
        return false;
    }

    /**
     * Unlike the Editable version, neither side is trimmed.
     */
    public static boolean CheckEqual(String s, String normalPass) {
        if(normalPass.equals(s))
        {
            return true;
        }
        return false;
    }
}
