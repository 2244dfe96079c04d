/*
 * Database open helper for the greenDAO schema; on a version upgrade it creates any tables still
 * missing, passes the UaaData DAO class to MigrationHelper and prints both version numbers.
 */
package com.midanor.geelyconsumer.common.data.local.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.midanor.geelyconsumer.common.data.local.greendao.DaoMaster;
import com.midanor.geelyconsumer.common.data.local.greendao.UaaDataDao;

import org.greenrobot.greendao.database.Database;

public class HMROpenHelper extends DaoMaster.OpenHelper {

    private static boolean mainTmpDirSet = false;

    public HMROpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The true flag makes greenDAO create each table only if it does not exist yet, so
        // existing tables are left in place.
        DaoMaster.createAllTables(db, true);
        MigrationHelper.migrate(db, UaaDataDao.class);
        System.out.println("onUpgradeoldVersion="+oldVersion+";newVersion="+newVersion);
    }
}
