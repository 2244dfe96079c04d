/*
 * Keeps a history of map search tips in the TipHistoryDao store, capped at MAX_SIZE entries. Each
 * call opens a new DAO from the given Context. addHistory reads the stored list, skips eviction
 * for tips whose POI id is already present, and evicts one entry when the cap is reached before
 * saving.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.midanor.geelyconsumer.geely.data.entity.TipHistory;
import com.midanor.geelyconsumer.geely.database.dao.TipHistoryDao;

import java.util.ArrayList;
import java.util.List;

public class PoiHistoryUtils {

    private static final int MAX_SIZE = 20;

    public static List<Tip> getHistory(Context context) {
        TipHistoryDao tipHistoryDao = new TipHistoryDao(context);
        return tipHistoryDao.queryAllMap();
    }

    public static List<TipHistory> getTipHistoryByTips(ArrayList<Tip> tips){
        List<TipHistory> histories = new ArrayList<>();
        for (Tip tip : tips) {
            histories.add(new TipHistory(tip));
        }
        return histories;
    }

    public static void clearHistory(Context context) {
        TipHistoryDao tipHistoryDao = new TipHistoryDao(context);
        List<TipHistory> tipHistories = tipHistoryDao.queryAll();
        try {
            tipHistoryDao.delete(tipHistories);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private static boolean isExist(Tip tip, List<Tip> tips) {
        for (Tip history : tips) {
            // Duplicates are judged by POI id alone.
            if (tip.getPoiID().equals(history.getPoiID())) {
                return true;
            }
        }
        return false;
    }

    public static void addHistory(Tip history, Context context) {
        TipHistoryDao tipHistoryDao = new TipHistoryDao(context);
        List<Tip> oldList = tipHistoryDao.queryAllMap();
        if (!isExist(history, oldList)) {
            if (oldList.size() >= MAX_SIZE) {
                // At the cap, the last element of the list returned by queryAllMap is deleted. The
                // finally block saves the new tip even if that delete throws, and the save after
                // the if runs on every path, duplicates included.
                Tip firstTip = oldList.get(oldList.size() - 1);
                try {
                    tipHistoryDao.delete(new TipHistory(firstTip));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    tipHistoryDao.saveOrUpdate(history);
                }
            }
        }
        tipHistoryDao.saveOrUpdate(history);
    }

}
