/*
 * A request body that can only be built with an account and a password, since there is no
 * no-argument constructor. language, registrationId and vin stay null until their setters run. The
 * password is stored exactly as passed, so any encryption must happen before construction.
 */
package com.midanor.geelyconsumer.common.geely.data.requset;

/**
 * Body of POST user/login: the account, its encrypted password, the app language, the push registration id and the last VIN.
 */
public class LoginRequest {
    private String account;
    private String password;
    private String language;
    private String registrationId;
    private String vin;

    /**
     * Neither argument is checked, so null or empty values are kept as they are.
     */
    public LoginRequest(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
