/*
 * Stores push messages per account and serves them newest first, with helpers to delete, upsert,
 * mark all read and count unread. The list queries take the account from
 * MyApplication.getUserId_2(), while readAll and getUnreadNum take it as an argument, so both must
 * name the same account for counts and lists to agree.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.MyApplication;
import com.midanor.geelyconsumer.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.geely.database.DBHelper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PushMsgDao extends BaseDaoImpl<PushMsg, Integer> {

    public PushMsgDao(Context context) {
        super(context, PushMsg.class);
    }

    @Override
    public List<PushMsg> queryAll() {
        // Starts as an empty list and is replaced only on success, so a failed query yields an
        // empty list, never null.
        List<PushMsg> pushMsgList = new ArrayList<>();
        try {
            // orderBy with false sorts createDate descending; only rows whose account equals the
            // current application user are returned.
            pushMsgList = DBHelper.getHelper(mContext).getDao(PushMsg.class).queryBuilder()
                    .orderBy("createDate", false)
                    .where().eq("account", MyApplication.getUserId_2()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return pushMsgList;
    }

    public List<PushMsg> queryAll(int group) {
        List<PushMsg> pushMsgList = new ArrayList<>();
        try {
            // Same as queryAll() with an extra group equality: group 2, for example, returns only
            // that user's group 2 messages, newest first.
            pushMsgList = DBHelper.getHelper(mContext).getDao(PushMsg.class).queryBuilder()
                    .orderBy("createDate", false)
                    .where().eq("account", MyApplication.getUserId_2()).and().eq("group", group).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return pushMsgList;
    }

    /**
     * 删除信息
     *
     * @param pushMsg pushMsg
     */
    public void deleteRecord(PushMsg pushMsg) {
        try {
            DBHelper.getHelper(mContext).getDao(PushMsg.class).delete(pushMsg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除信息
     *
     * @param pushMsgs pushMsgs
     */
    public void deleteRecord(List<PushMsg> pushMsgs) {
        try {
            DBHelper.getHelper(mContext).getDao(PushMsg.class).delete(pushMsgs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入或者更新
     *
     * @param pushMsg pushMsg
     */
    public void saveOrUpdateMsg(PushMsg pushMsg) {
        try {
            saveOrUpdate(pushMsg);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 已读当前用户的所有信息
     *
     * @param account account
     */
    public void readAll(String account) {
        try {
            UpdateBuilder updateBuilder = DBHelper.getHelper(mContext).getDao(PushMsg.class).updateBuilder();
            // One UPDATE sets isRead to true on every row of the account, whether already read or
            // not.
            updateBuilder.where().eq("account", account);
            updateBuilder.updateColumnValue("isRead", true);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取未读推送消息数目
     *
     * @param account account
     * @return num
     */
    public int getUnreadNum(String account) {
        int num = 0;
        try {
            QueryBuilder qb = DBHelper.getHelper(mContext).getDao(PushMsg.class).queryBuilder();
            // countOf returns a long that is narrowed to int; 0 is returned on failure as well as
            // when nothing is unread.
            num = (int) qb.where().eq("account", account).and().eq("isRead", false).countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }
}
