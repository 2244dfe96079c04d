/*
 * Stores map search history as TipHistory rows, built either from a Tip or from a plain keyword.
 * Reads return them as TipHistory rows or converted back to Tip objects, most recent updateDate
 * first.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.midanor.geelyconsumer.geely.data.entity.TipHistory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TipHistoryDao extends BaseDaoImpl<TipHistory, Integer> {

    public TipHistoryDao(Context context) {
        super(context, TipHistory.class);
    }

    @Override
    public List<TipHistory> queryAll() {
        List<TipHistory> mHistoryList = null;
        try {
            // Sorted descending by updateDate; null on failure, unlike queryAllMap, which returns
            // an empty list.
            mHistoryList = getDao().queryBuilder().orderBy("updateDate", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mHistoryList;
    }

    /**
     * 查询收搜历史
     *
     * @return Tip的列表
     */
    public List<Tip> queryAllMap() {
        ArrayList<Tip> mList = new ArrayList<>();
        try {
            List<TipHistory> mHistoryList = getDao().queryBuilder().orderBy("updateDate", false).query();
            if (mHistoryList != null) {
                for (TipHistory tiphistory : mHistoryList) {
                    // Each row is converted with getTip, keeping the newest-first order.
                    mList.add(tiphistory.getTip());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * 存搜索历史
     */
    public void saveOrUpdate(Tip tip) {
        TipHistory tipHistory = new TipHistory(tip);
        try {
            saveOrUpdate(tipHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存搜索历史
     */
    public void saveOrUpdate(String key) {
        TipHistory tipHistory;
        try {
            // A keyword already stored under this name is reused rather than a new TipHistory
            // being built.
            tipHistory = getDao().queryBuilder().where().eq("name", key).queryForFirst();
            if (tipHistory == null) {
                tipHistory = new TipHistory(key);
                // A new keyword row gets a random UUID string as its poiID.
                tipHistory.setPoiID(UUID.randomUUID().toString());
            } else {
                // Refreshing the date moves an existing keyword to the top of both query results.
                tipHistory.setUpdateDate(new Date());
            }
            saveOrUpdate(tipHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
