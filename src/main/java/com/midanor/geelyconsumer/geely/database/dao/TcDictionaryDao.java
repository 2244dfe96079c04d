/*
 * Keeps a single TcDictionary under id 0 and caches it in a static field shared by all instances
 * of this DAO.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.geely.data.entity.TcDictionary;

import java.sql.SQLException;

public class TcDictionaryDao extends BaseDaoImpl<TcDictionary, Integer> {
    private static TcDictionary tcDictionaryInstance = null;

    public TcDictionaryDao(Context context) {
        super(context, TcDictionary.class);
    }

    /**
     * 保存数据
     *
     * @param tcDictionary tcDictionary
     */
    public void saveData(TcDictionary tcDictionary) {
        tcDictionary.setId(0);
        // The cache is set before the write, so a failed save still leaves the new object visible
        // through getData for this process.
        tcDictionaryInstance = tcDictionary;
        try {
            saveOrUpdate(tcDictionary);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取支持的车型
     *
     * @return TcDictionary
     */
    public TcDictionary getData() {
        if (tcDictionaryInstance != null) {
            return tcDictionaryInstance;
        } else {
            try {
                // A missing row caches null, so later calls query again until a row exists; an
                // exception also returns null.
                tcDictionaryInstance = queryById(0);
                return tcDictionaryInstance;
            } catch (SQLException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
