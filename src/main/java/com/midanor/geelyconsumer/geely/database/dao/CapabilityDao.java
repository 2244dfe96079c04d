/*
 * Keeps the capability list of each vehicle, replacing the whole set per vin on save and reading
 * it back by vin.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;
import android.text.TextUtils;

import com.midanor.geelyconsumer.geely.data.entity.Capability;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class CapabilityDao extends BaseDaoImpl<Capability, Integer> {

  public CapabilityDao(Context context) {
    super(context, Capability.class);
  }

  /**
   * 创建或更新支持的功能
   *
   * @param list capabilities列表
   * @param vin 车辆的id
   */
  public void saveOrUpdate(List<Capability> list, String vin) {
    // An empty or null vin skips both the delete and the save, leaving the table untouched.
    if (!TextUtils.isEmpty(vin)) {
      try {
        DeleteBuilder<Capability, Integer> deleteBuilder = getDao().deleteBuilder();
        deleteBuilder.where().eq("vin", vin);
        // Deleting every row for this vin first makes the save a full replacement: saving two
        // capabilities over three stored ones leaves only the two new ones.
        getDao().delete(deleteBuilder.prepare());
        for (Capability capability : list) {
          capability.setVin(vin);
        }
        save(list);
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 查询已定阅的Capabilities
   *
   * @param vin 车辆的Vin
   * @return 已定阅的Capabilities
   */
  public List<Capability> getCapabilities(String vin) {
    List<Capability> list = null;
    // Returns null for an empty vin or a failed query, and a possibly empty list otherwise.
    if (!TextUtils.isEmpty(vin)) {
      try {
        list = getDao().queryBuilder().where().eq("vin", vin).query();
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
    return list;
  }
}
