/*
 * Looks up stored vehicle profiles by vin, returning the first matching TcVehicleProfile or its
 * ihuId. Null comes back when nothing matches or the query fails.
 */
package com.midanor.geelyconsumer.common.geely.database.dao;

import android.content.Context;
import android.text.TextUtils;

import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;

import java.sql.SQLException;

/**
 * 车辆信息数据操作。
 */
public class TcVehicleProfileDao extends EntityDao<TcVehicleProfile, Integer> {
    /**
     * 构造方法。
     *
     * @param context 应用上下文。
     */
    public TcVehicleProfileDao(Context context) {
        super(context, TcVehicleProfile.class);
    }

    /**
     * 通过车架号查询车辆信息。
     *
     * @param vin 车架号。
     * @return 车辆信息。
     */
    public TcVehicleProfile findByVin(String vin) {
        TcVehicleProfile model;
        // A null or empty vin returns null without touching the database.
        if (TextUtils.isEmpty(vin)) {
            model = null;
        } else {
            try {
                model = getDao().queryBuilder().where().eq("vin", vin).queryForFirst();
            } catch (SQLException e) {
                model = null;
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * 通过车架号查询车机Id。
     *
     * @param vin 车架号。
     * @return 车机Id。
     */
    public String getIhuIdByVin(String vin) {
        String result;
        try {
            // The query uses vin exactly as given, null or empty included; the ihuId of the first
            // matching profile is returned, or null when none matches or the query fails.
            TcVehicleProfile model = getDao().queryBuilder().where().eq("vin", vin).queryForFirst();
            result = model == null ? null : model.getIhuId();
        } catch (SQLException e) {
            result = null;
            e.printStackTrace();
        }
        return result;
    }
}
