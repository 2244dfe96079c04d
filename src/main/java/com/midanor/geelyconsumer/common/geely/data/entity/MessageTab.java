package com.midanor.geelyconsumer.common.geely.data.entity;

/**
 * A tab of the message inbox: its title and the push group it shows.
 */
public class MessageTab {
    private String title;
    private Integer groupId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
