/*
 * Holds a user profile: real name, nickname, gender, birth, invitation code, mobile, image address
 * and email, with direct accessors and no validation.
 */
package com.midanor.geelyconsumer.midanor.moduleuser.bean;

import java.io.Serializable;

public class PersonalDetailsBean implements Serializable {
    private String realName;
    private String nickname;
    /**
     * A primitive int, so it reads 0 when unset; this class defines no mapping from numbers to
     * values.
     */
    private int gender;
    /**
     * Kept as a string with no date parsing or format check.
     */
    private String birth;
    private String invitationCode;
    private String mobile;
    /**
     * Stored as a plain string; nothing here checks that it is a well-formed URL.
     */
    private String imgUrl;
    private String email;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
