/*
 * Single shared OrmLite SQLite helper that builds and migrates the app database from a list of
 * table handlers, one per entity class. registerTables fills that list, with duplicates filtered
 * by table name. Creation, upgrade and downgrade then walk the list in registration order and hand
 * the connection source to each handler. On first creation two IpAddr rows are also seeded.
 */
package com.midanor.geelyconsumer.common.geely.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.midanor.geelyconsumer.common.geely.data.entity.BindVehicleInfo;
import com.midanor.geelyconsumer.common.geely.data.entity.Capability;
import com.midanor.geelyconsumer.common.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.common.geely.data.entity.IpAddr;
import com.midanor.geelyconsumer.common.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.common.geely.data.entity.PinState;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.common.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.common.geely.data.entity.TipHistory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "cep_car_net.db";
    /**
     * Raising this number makes the Android open helper call onUpgrade with the old and new
     * versions on existing installs.
     */
    private static final int DB_VERSION = 3;
    private static DBHelper instance;
    /**
     * Stays null until registerTable first runs, so every method that loops over it needs
     * registerTables to have been called first.
     */
    List<TableHandler> tableHandlers;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Registration has to come before createTables, which iterates tableHandlers.
            registerTables();
            createTables(connectionSource);
            // Seeding runs only when the database is first created, not on upgrade. Any SQL error
            // here or above is printed and not rethrown.
            getDao(IpAddr.class).create(new IpAddr("172.21.38.69:8080"));
            getDao(IpAddr.class).create(new IpAddr("203.0.113.10:33392"));
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    private void registerTables() {
        registerTable(PushMsg.class);
        registerTable(LoginRecord.class);
        registerTable(CurrentUser.class);
        registerTable(IpAddr.class);
        registerTable(TcDictionary.class);
        registerTable(TcVehicleProfile.class);
        registerTable(Capability.class);
        registerTable(BindVehicleInfo.class);
        registerTable(TipHistory.class);
        registerTable(PinState.class);
    }

    public void createTables(ConnectionSource connectionSource) {
        try {
            // The try wraps the whole loop, so one failing table stops creation of every table
            // registered after it.
            for (TableHandler handler : tableHandlers) {
                handler.createTable(connectionSource);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Registering again is harmless on an instance that already has handlers, because
        // registerTable skips table names that are already present.
        registerTables();
        for (TableHandler handler : tableHandlers) {
            // Unlike createTables, errors are caught per handler, so one failing table still lets
            // later tables upgrade.
            try {
                handler.onUpgrade(database, connectionSource, oldVersion, newVersion);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized DBHelper getHelper(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to a
        // shorter-lived caller's context.
        Context localContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(localContext);
                }
            }
        }
        return instance;
    }

    public <T> void registerTable(Class<T> clazz) {
        if (tableHandlers == null) {
            tableHandlers = new ArrayList<>();
        }
        // For example, registering PushMsg twice leaves a single PushMsg handler, because isValid
        // rejects the second one.
        TableHandler<T> tableHandler = new TableHandler<>(clazz);
        if (isValid(tableHandler, tableHandlers)) {
            tableHandlers.add(tableHandler);
        }
    }

    public void downgrade(ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (TableHandler handler : tableHandlers) {
                handler.onDowngrade(connectionSource, oldVersion, newVersion);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    // Returns false when a handler for the same table is already in the list.
    public boolean isValid(TableHandler tableHandler, List<TableHandler> list) {
        // A null list or handler also counts as invalid. The new handler's table name must be
        // non-null, since equals is called on it.
        if (list == null || tableHandler == null) {
            return false;
        }
        String tabName = tableHandler.getTableName();
        for (TableHandler handler : list) {
            if (tabName.equals(handler.getTableName())) {
                return false;
            }
        }
        return true;
    }
}
