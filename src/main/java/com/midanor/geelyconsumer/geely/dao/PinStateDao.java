/*
 * Saves and reads each user's PIN switch value.
 */
package com.midanor.geelyconsumer.geely.dao;

import android.content.Context;

import com.midanor.geelyconsumer.common.geely.data.entity.PinState;
import com.midanor.geelyconsumer.common.geely.database.DBHelper;
import com.midanor.geelyconsumer.common.geely.database.dao.EntityDao;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

public class PinStateDao extends EntityDao<PinState,Integer>{

    public PinStateDao(Context context) {
        super(context,PinState.class);
    }

    public void savePinState(PinState pinState){
        try {
            // SQL errors are printed and not passed to the caller.
            createOrUpdate(pinState);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int getPinSwitch(String userId){
        Dao<PinState, Integer> dao;
        try {
            dao = DBHelper.getHelper(context).getDao(PinState.class);
            // Only the first row with this userId is read. No row or a SQL error returns 0, the
            // same value a stored 0 gives.
            PinState pinState = dao.queryBuilder().where().eq("userId",userId).queryForFirst();
            if(pinState != null){
                return pinState.getPinSwitch();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

}
