/*
 * Keeps the login state in preferences under fixed keys.
 */
package com.sydador.app.cache;

import android.content.Context;

import com.sydador.util.PreferenceUtils;

public class LoginSession {

    public static boolean isLoggedIn(Context context){
        return PreferenceUtils.getBoolean(context,"login",false);
    }

    public static void login(Context context){
        // Only the flag is set here; the token and real name are written elsewhere.
        PreferenceUtils.putBoolean(context,"login",true);
    }

    public static String getToken(Context context){
        return PreferenceUtils.getString(context,"token",null);
    }

    public static String getRealName(Context context){
        return PreferenceUtils.getString(context,"realname",null);
    }

    /**
     * Values are blanked to empty strings rather than removed, so after logout `getToken` returns
     * an empty string, not its null default.
     */
    public static void logout(Context context){
        PreferenceUtils.putBoolean(context,"login",false);
        PreferenceUtils.putString(context,"imgUrl","");
        PreferenceUtils.putString(context,"token","");
        PreferenceUtils.putString(context,"realname","");
    }

}
