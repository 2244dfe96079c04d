/*
 * Keeps a recent-search history of map Tip points in TipHistoryDao, capped at MAX_TIP_HISTORY,
 * wrapping each Tip in a TipHistory entity for storage and removal.
 */
package com.midanor.geelyconsumer.geely.utils;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.midanor.geelyconsumer.common.geely.data.entity.TipHistory;
import com.midanor.geelyconsumer.geely.dao.TipHistoryDao;

import java.util.ArrayList;
import java.util.List;

public class TipHistoryUtils {

    /**
     * Only enforced when adding a point whose POI ID is not already stored.
     */
    private static final int MAX_TIP_HISTORY = 20;

    /**
     * 查询所有历史提示点
     */
    public static List<Tip> getTipHistory(Context context) {
        return new TipHistoryDao(context).getTips();
    }

    public static List<TipHistory> toTipHistories(ArrayList<Tip> tips) {
        List<TipHistory> tipHistories = new ArrayList<>();
        for (Tip tip : tips) {
            tipHistories.add(new TipHistory(tip));
        }
        return tipHistories;
    }

    /**
     * 清空历史提示点
     */
    public static void rewriteTipHistory(Context context) {
        TipHistoryDao tipHistoryDao = new TipHistoryDao(context);
        // Removes every stored row; a failure is only printed, not rethrown.
        List<TipHistory> tips = tipHistoryDao.queryAll();
        try {
            tipHistoryDao.deleteAll(tips);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断搜索点是否存在
     */
    private static boolean containsPoi(Tip tip, List<Tip> tipHistories) {
        for (Tip tipHistory : tipHistories) {
            // Matches by POI ID alone; the incoming tip must have a non-null ID or equals cannot
            // be called.
            if (tip.getPoiID().equals(tipHistory.getPoiID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 增加一个历史点
     */
    public static void addTipHistory(Tip tip, Context context) {
        TipHistoryDao tipHistoryDao = new TipHistoryDao(context);
        List<Tip> tips = tipHistoryDao.getTips();
        // With 20 stored and a new POI, the last tip in the order getTips returns is removed
        // first; a repeat POI never triggers removal.
        if (!containsPoi(tip, tips) && tips.size() >= MAX_TIP_HISTORY) {
            Tip lastTip = tips.get(tips.size() - 1);
            try {
                tipHistoryDao.delete(new TipHistory(lastTip));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                tipHistoryDao.saveTip(tip);
            }
        }
        tipHistoryDao.saveTip(tip);
    }

}
