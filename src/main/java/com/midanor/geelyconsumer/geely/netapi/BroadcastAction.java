/*
 * Intent action strings for login broadcasts; HttpServiceManager sends ACTION_RELOGIN on error
 * code 30008.
 */
package com.midanor.geelyconsumer.geely.netapi;

public class BroadcastAction {
    public static String ACTION_RELOGIN = "action_relogin";
    public static String ACTION_MAIN_LOGINOUT = "action_main_loginout";
    public static String ACTION_MAIN_LOGIN = "action_main_login";
}
