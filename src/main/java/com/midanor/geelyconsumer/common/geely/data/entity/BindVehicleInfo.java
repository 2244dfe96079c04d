/*
 * An ORMLite row linking a user id to a VIN. The no-argument constructor serves ORMLite and the
 * two-argument one builds rows; with no setters, a row's values change only by building a new
 * object.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The VIN last bound by a car-net user, one row per user.
 */
@DatabaseTable(tableName = "BindVehicleInfo")
public class BindVehicleInfo {
    @DatabaseField(id = true, columnName = "userId")
    private String userId;
    @DatabaseField(columnName = "vin")
    private String vin;

    public BindVehicleInfo() {
    }

    public BindVehicleInfo(String userId, String vin) {
        this.userId = userId;
        this.vin = vin;
    }

    public String getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }
}
