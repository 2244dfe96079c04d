/*
 * Holds a member's profile: names, mobile, avatar URL, birth date, email, invitation code and
 * gender. There are no setters and no constructor that takes values, so the fields keep their
 * defaults unless set by reflection.
 */
package com.midanor.geelyconsumer.common.bean;

/**
 * A member's personal details (api/member/app/getAppMemberDetail).
 */
public class PersonalDetailsBean {

    private String realName;
    private String nickname;
    private String mobile;
    private String imgUrl;
    private String birth;
    private String email;
    private String invitationCode;
    /**
     * Stays 0 when never set, so an unset gender reads the same as 0.
     */
    private int gender;

    public String getRealName() {
        return realName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getGender() {
        return gender;
    }
}
