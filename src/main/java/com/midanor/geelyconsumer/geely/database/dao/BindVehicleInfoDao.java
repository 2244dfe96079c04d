/*
 * Stores and reads the vehicle bound to each user as BindVehicleInfo rows looked up by userId;
 * unbinding writes an empty vin rather than removing the row.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.geely.data.entity.BindVehicleInfo;

import java.sql.SQLException;

public class BindVehicleInfoDao extends BaseDaoImpl<BindVehicleInfo, Integer> {

    public BindVehicleInfoDao(Context context) {
        super(context, BindVehicleInfo.class);
    }

    /**
     * 解除绑定
     *
     * @param userId 用户id
     */
    public void unbind(String userId) {
        try {
            // Saving an empty vin means getBindVin then yields an empty string, whereas a user
            // with no row at all yields null.
            BindVehicleInfo info = new BindVehicleInfo(userId, "");
            saveOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定车辆
     *
     * @param userId 用户id
     * @param vin    车辆vin
     */
    public void bind(String userId, String vin) {
        try {
            BindVehicleInfo info = new BindVehicleInfo(userId, vin);
            saveOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取绑定车辆的vin
     *
     * @param userId 用户id
     * @return 车辆vin
     */
    public String getBindVin(String userId) {
        String vin = null;
        try {
            // Takes the first row whose userId column matches; a query failure is logged and null
            // is returned.
            BindVehicleInfo info = getDao().queryBuilder().where().eq("userId", userId).queryForFirst();
            if (info != null) {
                vin = info.getVin();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return vin;
    }
}
