/*
 * Reads the stored CurrentUser with no filter, returning whichever row the query yields first.
 */
package com.midanor.geelyconsumer.geely.database.dao;

import android.content.Context;

import com.midanor.geelyconsumer.geely.data.entity.CurrentUser;

public class UserInfoDao extends BaseDaoImpl<CurrentUser, Integer> {

    public UserInfoDao(Context context) {
        super(context, CurrentUser.class);
    }

    /**
     * 查询当前用户的信息
     *
     * @return 当前用户的信息
     */
    public CurrentUser queryUserInfo() {
        CurrentUser currentUser = null;
        try {
            // Any exception, not only SQLException, is logged and turns into a null result, as
            // does an empty table.
            currentUser = getDao().queryBuilder().queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentUser;
    }

}
