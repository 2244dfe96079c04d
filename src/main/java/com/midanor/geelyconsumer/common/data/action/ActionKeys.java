/*
 * Holds intent action strings; VolleyRequests broadcasts actionMainLoginout when a token refresh
 * fails.
 */
package com.midanor.geelyconsumer.common.data.action;

public class ActionKeys {

    public static String actionRelogin = "action_relogin";
    public static String actionMainLoginout = "action_main_loginout";
    public static String actionMainLogin = "action_main_login";
}
