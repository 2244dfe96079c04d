/*
 * Supplies BaseDao with an ORMLite Dao for one entity class fixed at construction, fetching it
 * from the helper on first use and reusing it afterwards.
 */
package com.midanor.geelyconsumer.common.geely.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 实体数据操作，封装简单的CRUD。
 *
 * @param <T>  该Dao类操作的实体类类型
 * @param <ID> 该Dao类的索引类型
 */
public class EntityDao<T, ID> extends BaseDao<T, ID> {
    /**
     * Dao类缓存：避免重复创建Dao。
     */
    private Map<Class<T>, Dao<T, ID>> daoCache;

    /**
     * 实体类类型。
     */
    private Class<T> entityClass;

    /**
     * 构造方法。
     *
     * @param context     Android上下文
     * @param entityClass 实体类类型
     */
    public EntityDao(Context context, Class<T> entityClass) {
        super(context);
        daoCache = new HashMap<>();
        this.entityClass = entityClass;
    }

    @Override
    public Dao<T, ID> getDao() throws SQLException {
        // The cache belongs to each instance and only ever holds entityClass, so each EntityDao
        // asks the helper once and later calls reuse that Dao.
        Dao<T, ID> dao = daoCache.get(entityClass);
        if (dao == null) {
            dao = dbHelper.getDao(entityClass);
            daoCache.put(entityClass, dao);
        }
        return dao;
    }
}
