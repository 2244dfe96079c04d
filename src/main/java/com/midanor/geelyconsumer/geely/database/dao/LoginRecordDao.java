/*
 * Reads and deletes saved login records through the shared DBHelper's DAO, with listings sorted by
 * updateDate from newest to oldest.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.geely.database.DBHelper;

import java.sql.SQLException;
import java.util.List;

public class LoginRecordDao extends BaseDaoImpl<LoginRecord, Integer> {

    public LoginRecordDao(Context context) {
        super(context, LoginRecord.class);
    }

    /**
     * 查询最后一次登录
     */
    public LoginRecord queryLatest() {
        LoginRecord loginRecord = null;
        try {
            // The false flag orders descending, so the first row is the most recently updated
            // record; null when the table is empty or the query fails.
            loginRecord = DBHelper.getHelper(mContext).getDao(LoginRecord.class).queryBuilder().orderBy("updateDate", false)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return loginRecord;
    }

    /**
     * 查询所有的最近登录
     */
    @Override
    public List<LoginRecord> queryAll() {
        // On failure null is returned rather than an empty list, so callers must check for null.
        List list = null;
        try {
            list = DBHelper.getHelper(mContext).getDao(LoginRecord.class).queryBuilder()
                    .orderBy("updateDate", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除最近登录
     */
    public void deleteRecord(LoginRecord loginRecord) {
        try {
            DBHelper.getHelper(mContext).getDao(LoginRecord.class).delete(loginRecord);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
