/*
 * Reads the current user record, returning the table's first row, or null when the table is empty
 * or the query fails.
 */
package com.midanor.geelyconsumer.common.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;

/**
 * 当前用户数据操作。
 */
public class CurrentUserDao extends EntityDao<CurrentUser, Integer> {
    /**
     * 构造方法。
     *
     * @param context 应用上下文。
     */
    public CurrentUserDao(Context context) {
        super(context, CurrentUser.class);
    }

    /**
     * 获取当前用户数据。
     *
     * @return 当前用户，查询失败时返回null
     */
    public CurrentUser getCurrentUser() {
        CurrentUser currentUser;
        try {
            // No filter or ordering is applied, so whichever row the database returns first is
            // taken; any Exception, not only SQLException, yields null.
            currentUser = getDao().queryBuilder().queryForFirst();
        } catch (Exception e) {
            currentUser = null;
            e.printStackTrace();
        }
        return currentUser;
    }
}
