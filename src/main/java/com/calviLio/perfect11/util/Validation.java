package com.calviLio.perfect11.util;

import android.text.Editable;
import android.util.Patterns;

import java.util.regex.Pattern;

public class Validation {

    public static boolean validEmail(Editable editable) {
        boolean matches = Patterns.EMAIL_ADDRESS.matcher(editable.toString().trim()).matches();
        return matches;
    }

    public static boolean validName(Editable editable) {
        Pattern compile = Pattern.compile("[a-zA-Z]+\\.?");
        boolean matches = compile.matcher(editable).matches();
        return matches;
    }

    public static boolean validPhone(Editable editable) {
        boolean flag = false;
        if (editable.length() <= 16 && editable.length() >= 4)
            return true;
        return flag;
    }

    public static boolean validMobile(Editable editable) {
        boolean flag = false;
        if (editable.length() <= 16 && editable.length() >= 10)
            return true;
        return flag;
    }

    public static boolean validPassword(Editable editable) {
        boolean flag = false;
        if (editable.length() >= 6)
            return true;
        return flag;
    }

    public static boolean CheckEqual(Editable text, String s) {
        if(text.toString().trim().equals(s))
        {
            return true;
        }
        return false;
    }


    public static boolean validEmail(String cemail) {

        boolean matches = Patterns.EMAIL_ADDRESS.matcher(cemail.trim()).matches();
        return matches;

    }

    public static boolean validName(String cusername) {
        Pattern compile = Pattern.compile(
                "[a-zA-Z]+\\.?"
        );
        boolean matches = compile.matcher(cusername).matches();
        return matches;

    }

    public static boolean validPhone(String cphone) {
        boolean flag = false;
        if (cphone.length() <= 16 && cphone.length() >= 4)
            return true;
        return flag;
    }

    public static boolean validMobile(String cmobile) {
        boolean flag = false;
        if (cmobile.length() <= 16 && cmobile.length() >= 10)
            return true;
        return flag;
    }

    public static boolean validPassword(String cpass) {
        boolean flag = false;
        if (cpass.length() >= 6)
            return true;
        return flag;
    }

    public static boolean CheckEqual(String s, String normalPass) {
        if(normalPass.equals(s))
        {
            return true;
        }
        return false;
    }
}
