/*
 * An ORMLite row holding one address string under an integer id that ORMLite generates on insert.
 * The id has no accessor, and the one-argument constructor leaves it 0 until that insert.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A server address offered on the environment screen.
 */
@DatabaseTable(tableName = "IpAddr")
public class IpAddr {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "ip")
    private String ip;

    public IpAddr() {
    }

    public IpAddr(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }
}
