/*
 * Ties the database to its one DAO. Constructing it registers UaaDataDao under schema version 1,
 * and newSession builds a DaoSession from the registered configs. The static create and drop
 * methods run that DAO's table SQL, and OpenHelper calls the create method when the database file
 * is first made.
 */
package com.midanor.geelyconsumer.common.data.local.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Schema version 1 of the app's database and the entry point of its sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists true, IF NOT EXISTS is added, so calling this on an existing table does
     * nothing instead of failing.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UaaDataDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UaaDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UaaDataDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope means that within one session, loading the same key again returns the same
        // cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first use; subclasses decide what an upgrade does. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a new database that has no tables yet.
            createAllTables(db, false);
        }
    }
}
