/*
 * Stores and reads user-to-vehicle bindings as BindVehicleInfo rows, using the inherited
 * createOrUpdate and the entity Dao's query builder. The save methods log and drop any
 * SQLException, and the lookup returns null when no row matches or the query fails.
 */
package com.midanor.geelyconsumer.common.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.common.geely.data.entity.BindVehicleInfo;

import java.sql.SQLException;

/**
 * 绑车关系数据操作。
 */
public class BindVehicleInfoDao extends EntityDao<BindVehicleInfo, Integer> {
    /**
     * 构造方法。
     *
     * @param context Android上下文 。
     */
    public BindVehicleInfoDao(Context context) {
        super(context, BindVehicleInfo.class);
    }

    /**
     * 持久化清空绑车信息。
     *
     * @param userId 用户Id。
     */
    public void saveUserBinding(String userId) {
        try {
            // Writes a binding for userId whose vin is the empty string, so findVinByUserId later
            // returns "" for this user rather than null.
            createOrUpdate(new BindVehicleInfo(userId, ""));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 持久化绑车信息。
     *
     * @param userId 用户Id。
     * @param vin    车架号。
     */
    public void saveBinding(String userId, String vin) {
        try {
            createOrUpdate(new BindVehicleInfo(userId, vin));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询本地绑定车架号。
     *
     * @param userId 用户Id。
     * @return 车架号。
     */
    public String findVinByUserId(String userId) {
        try {
            // Only the first row with this userId is read; the column name must match the entity's
            // userId column.
            BindVehicleInfo info = getDao().queryBuilder().where().eq("userId", userId).queryForFirst();
            if (info != null) {
                return info.getVin();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
