/*
 * Keeps a history of search tips with the most recently updated entry first. queryAll returns the
 * stored rows, and getTips turns them into Tip objects in the same order.
 */
package com.midanor.geelyconsumer.geely.dao;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.midanor.geelyconsumer.common.geely.data.entity.TipHistory;
import com.midanor.geelyconsumer.common.geely.database.dao.EntityDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TipHistoryDao extends EntityDao<TipHistory, Integer> {

    public TipHistoryDao(Context context) {
        super(context, TipHistory.class);
    }

    @Override
    public List<TipHistory> queryAll() {
        List<TipHistory> tipHistories = null;
        try {
            // Returns null on a SQL error, whereas getTips returns an empty list.
            tipHistories = getDao().queryBuilder().orderBy("updateDate", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tipHistories;
    }

    public List<Tip> getTips() {
        List<Tip> tips = new ArrayList<>();
        try {
            List<TipHistory> tipHistories = getDao().queryBuilder().orderBy("updateDate", false).query();
            if (tipHistories != null) {
                for (TipHistory tipHistory : tipHistories) {
                    tips.add(tipHistory.getTip());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return tips;
    }

    public void saveTip(Tip tip) {
        // Each call wraps the tip in a new TipHistory before saving it.
        TipHistory tipHistory = new TipHistory(tip);
        try {
            createOrUpdate(tipHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveTipByName(String name) {
        try {
            // Only the first row with a matching name is reused. A new name gets a random UUID as
            // its POI id. An existing entry only gets its update date set to now, which moves it
            // to the front of queryAll and getTips.
            TipHistory tipHistory = getDao().queryBuilder().where().eq("name", name).queryForFirst();
            if (tipHistory == null) {
                tipHistory = new TipHistory(name);
                tipHistory.setPoiID(UUID.randomUUID().toString());
            } else {
                tipHistory.setUpdateDate(new Date());
            }
            createOrUpdate(tipHistory);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
