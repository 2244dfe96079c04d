/*
 * Looks up stored vehicle profiles by vin and extracts single fields from them.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;
import android.text.TextUtils;

import com.midanor.geelyconsumer.geely.data.entity.TcVehicleProfile;

import java.sql.SQLException;

public class TcVehicleProfileDao extends BaseDaoImpl<TcVehicleProfile, Integer> {

    public TcVehicleProfileDao(Context context) {
        super(context, TcVehicleProfile.class);
    }

    /**
     * 通过vin 获取车辆信息
     *
     * @param vin 车辆vin
     * @return TcVehicleProfile
     */
    public TcVehicleProfile getVehicleInfo(String vin) {
        TcVehicleProfile tcVehicleProfile = null;
        // An empty or null vin returns null without touching the database.
        if (TextUtils.isEmpty(vin)) {
            tcVehicleProfile = null;
        } else {
            try {
                // Takes the first row with a matching vin; null if none matches or the query
                // throws.
                tcVehicleProfile = getDao().queryBuilder().where().eq("vin", vin).queryForFirst();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return tcVehicleProfile;
    }

    public String getIhuId(String vin) {
        // Unlike getVehicleInfo, no empty-vin check is made here; the query runs with the given
        // vin, and null is returned when no profile matches or the query fails.
        String ihuId = null;
        try {
            TcVehicleProfile tcVehicleProfile = getDao().queryBuilder().where().eq("vin", vin).queryForFirst();
            if (tcVehicleProfile != null) {
                ihuId = tcVehicleProfile.getIhuId();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return ihuId;
    }
}
