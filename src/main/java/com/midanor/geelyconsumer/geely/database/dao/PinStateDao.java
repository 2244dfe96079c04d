/*
 * Persists a per-user switch state as PinState rows and reads it back by userId.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.geely.data.entity.PinState;
import com.midanor.geelyconsumer.geely.database.DBHelper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;

public class PinStateDao extends BaseDaoImpl<PinState, Integer> {

    public PinStateDao(Context context) {
        super(context, PinState.class);
    }

    /**
     * 设置开关状体
     *
     * @param pinState PinState
     */
    public void setPinSwitch(PinState pinState) {
        try {
            // Failures of the save are only logged, so the caller cannot tell whether the state
            // was stored.
            saveOrUpdate(pinState);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取开关状体
     *
     * @param userId 用户id
     * @return 开关的状态
     */
    public int getPinSwitch(String userId) {
        // 0 is the result both for a user with no row and for a failed query, so it cannot be told
        // apart from a stored 0.
        int state = 0;
        try {
            QueryBuilder qb = DBHelper.getHelper(mContext).getDao(PinState.class).queryBuilder();
            PinState pinState = (PinState) qb.where().eq("userId", userId).queryForFirst();
            if (pinState != null) {
                state = pinState.getPinSwitch();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return state;
    }
}
