package com.midanor.geelyconsumer.common.bean;

/**
 * The after-sales session id (customer/getAuthz) and the user it belongs to.
 */
public class UserSidBean {

    private String svcsid;
    private UserProfile userProfile;

    public String getSvcsid() {
        return svcsid;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public static class UserProfile {

        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
