package com.midanor.geelyconsumer.common.geely.data.entity;

/**
 * A pick-up invitation: its id and the link shared with the friend.
 */
public class PickupEntity {
    private int id;
    private String link;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
