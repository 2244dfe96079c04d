/*
 * Keeps one dictionary record, always under id 0, both in the database and in a static field that
 * all instances share; getDictionary reads that field before going to the database.
 */
package com.midanor.geelyconsumer.common.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.common.geely.data.entity.TcDictionary;

import java.sql.SQLException;

/**
 * TC业务字典表数据操作。
 */
public class TcDictionaryDao extends EntityDao<TcDictionary, Integer> {
    private static TcDictionary cachedDictionary = null;

    /**
     * 构造方法。
     *
     * @param context 应用上下文。
     */
    public TcDictionaryDao(Context context) {
        super(context, TcDictionary.class);
    }

    /**
     * 保存业务字典表到本地数据库中。
     *
     * @param dictionary 业务字典表。
     */
    public void saveDictionary(TcDictionary dictionary) {
        // Forcing id 0 makes createOrUpdate replace the previous dictionary instead of adding a
        // row; the cache is set before the write, so it holds the new object even if saving fails.
        dictionary.setId(0);
        cachedDictionary = dictionary;
        try {
            createOrUpdate(dictionary);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取业务字典表。
     *
     * @return 业务字典表
     */
    public TcDictionary getDictionary() {
        TcDictionary dictionary;
        if (cachedDictionary != null) {
            dictionary = cachedDictionary;
        } else {
            try {
                // When no row with id 0 exists, null is cached and the next call queries again.
                cachedDictionary = queryById(0);
                dictionary = cachedDictionary;
            } catch (SQLException e) {
                dictionary = null;
                e.printStackTrace();
            }
        }
        return dictionary;
    }
}
