/*
 * Reads and deletes saved login records. The queries order by updateDate, newest first, and each
 * method gets the DAO from DBHelper using the context kept by EntityDao.
 */
package com.midanor.geelyconsumer.geely.dao;

import android.content.Context;

import com.midanor.geelyconsumer.common.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.common.geely.database.DBHelper;
import com.midanor.geelyconsumer.common.geely.database.dao.EntityDao;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class LoginRecordDao extends EntityDao<LoginRecord, Integer> {

    public LoginRecordDao(Context context) {
        super(context, LoginRecord.class);
    }

    public LoginRecord getLatestRecord() {
        Dao<LoginRecord, Integer> dao;
        LoginRecord record = null;
        try {
            dao = DBHelper.getHelper(context).getDao(LoginRecord.class);
            // Descending order plus queryForFirst gives the most recently updated record, or null
            // when the table is empty or the query fails.
            record = dao.queryBuilder().orderBy("updateDate", false).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return record;
    }

    @Override
    public List<LoginRecord> queryAll() {
        Dao<LoginRecord, Integer> dao;
        // Stays null when the query throws, so on error callers get null rather than an empty
        // list.
        List<LoginRecord> loginRecordList = null;
        try {
            dao = DBHelper.getHelper(context).getDao(LoginRecord.class);
            loginRecordList = dao.queryBuilder().orderBy("updateDate", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return loginRecordList;
    }

    public void deleteRecord(LoginRecord record) {
        Dao<LoginRecord, Integer> dao;
        try {
            dao = DBHelper.getHelper(context).getDao(LoginRecord.class);
            // Errors are printed and swallowed, so the caller is not told when a delete fails.
            dao.delete(record);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
