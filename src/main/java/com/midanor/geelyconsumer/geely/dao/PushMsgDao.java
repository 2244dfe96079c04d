/*
 * Keeps push messages for each account. The list queries filter on the current user from
 * MyApplication.getUserId_2() and sort by createDate, newest first, while markAllRead and
 * countUnread take the account as an argument. Query results start as an empty list, so a SQL
 * error returns that empty list rather than null.
 */
package com.midanor.geelyconsumer.geely.dao;

import android.content.Context;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.database.DBHelper;
import com.midanor.geelyconsumer.common.geely.database.dao.EntityDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PushMsgDao extends EntityDao<PushMsg, Integer> {

    public PushMsgDao(Context context) {
        super(context, PushMsg.class);
    }

    @Override
    public List<PushMsg> queryAll() {
        Dao<PushMsg, Integer> dao;
        List<PushMsg> msgs = new ArrayList<>();
        try {
            dao = DBHelper.getHelper(context).getDao(PushMsg.class);
            msgs = dao.queryBuilder().orderBy("createDate", false).where().eq("account",
                    MyApplication.getUserId_2()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msgs;
    }

    public List<PushMsg> queryByGroup(int group) {
        Dao<PushMsg, Integer> dao;
        List<PushMsg> msgs = new ArrayList<>();
        try {
            dao = DBHelper.getHelper(context).getDao(PushMsg.class);
            // Adds a group filter to the same account filter and order used by queryAll.
            msgs = dao.queryBuilder().orderBy("createDate", false).where().eq("account",
                    MyApplication.getUserId_2()).and().eq("group", group).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return msgs;
    }

    public void deleteMsg(PushMsg msg) {
        Dao<PushMsg, Integer> dao;
        try {
            dao = DBHelper.getHelper(context).getDao(PushMsg.class);
            // Errors are printed only; the caller is not told whether the row was removed.
            dao.delete(msg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteMsgs(List<PushMsg> msgs) {
        Dao<PushMsg, Integer> dao;
        try {
            dao = DBHelper.getHelper(context).getDao(PushMsg.class);
            // Deletes the given messages in one call; as elsewhere, errors are only printed.
            dao.delete(msgs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveMsg(PushMsg msg) {
        try {
            createOrUpdate(msg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void markAllRead(String account) {
        try {
            Dao<PushMsg, Integer> dao = DBHelper.getHelper(context).getDao(PushMsg.class);
            UpdateBuilder<PushMsg, Integer> builder = dao.updateBuilder();
            // Marks every row of the account as read, whatever its group.
            builder.where().eq("account", account);
            builder.updateColumnValue("isRead", true);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int countUnread(String account) {
        int count = 0;
        try {
            Dao<PushMsg, Integer> dao = DBHelper.getHelper(context).getDao(PushMsg.class);
            // countOf returns a long, which is cast to int here. On error the result is 0, the
            // same as when nothing is unread.
            count = (int)dao.queryBuilder().where().eq("account", account).and().eq("isRead",
                    false).countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }

}
