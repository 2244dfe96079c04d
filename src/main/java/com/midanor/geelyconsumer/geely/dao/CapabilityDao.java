/*
 * Stores capability rows for each vehicle, keyed by VIN, through the shared entity DAO.
 */
package com.midanor.geelyconsumer.geely.dao;

import android.content.Context;
import android.text.TextUtils;

import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.database.dao.EntityDao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class CapabilityDao extends EntityDao<Capability, Integer> {

    public CapabilityDao(Context context) {
        super(context, Capability.class);
    }

    /**
     * Replaces the saved set for a VIN. It deletes the rows with that VIN, stamps each given item
     * with the VIN, then creates or updates them all. An empty or null VIN does nothing, and SQL
     * errors are only printed.
     */
    public void saveForVin(List<Capability> capabilities, String vin) {
        if (TextUtils.isEmpty(vin))
            return;
        try {
            DeleteBuilder<Capability, Integer> builder = getDao().deleteBuilder();
            builder.where().eq("vin", vin);
            getDao().delete(builder.prepare());
            for (Capability capability : capabilities) {
                capability.setVin(vin);
            }
            createOrUpdateAll(capabilities);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<Capability> queryByVin(String Vin) {
        // Returns null for an empty VIN or on a SQL error, and the matching list otherwise.
        List<Capability> capabilities = null;
        if (TextUtils.isEmpty(Vin))
            return capabilities;
        try {
            capabilities = getDao().queryBuilder().where().eq("vin", Vin).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return capabilities;
    }

}
