/*
 * Singleton ORMLite helper for the app's SQLite database. Each entity class is wrapped in a
 * DatabaseHandler kept in tableHandlers. onCreate, onUpgrade and downgrade loop over those
 * handlers, so each table is created, upgraded or downgraded by its own handler. The handlers must
 * be registered before those loops run, since tableHandlers starts null.
 */
package com.midanor.geelyconsumer.geely.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.midanor.geelyconsumer.geely.data.entity.BindVehicleInfo;
import com.midanor.geelyconsumer.geely.data.entity.Capability;
import com.midanor.geelyconsumer.geely.data.entity.CurrentUser;
import com.midanor.geelyconsumer.geely.data.entity.IpAddr;
import com.midanor.geelyconsumer.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.geely.data.entity.PinState;
import com.midanor.geelyconsumer.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.geely.data.entity.TcDictionary;
import com.midanor.geelyconsumer.geely.data.entity.TcVehicleProfile;
import com.midanor.geelyconsumer.geely.data.entity.TipHistory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends OrmLiteSqliteOpenHelper {
    private final static String DB_NAME = "cep_car_net.db";
    /**
     * Raising this number makes the platform call onUpgrade with the stored and new versions on
     * the next open.
     */
    private final static int DB_VERSION = 3;
    private static DBHelper instance;
    List<DatabaseHandler> tableHandlers;

    private DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase database, final ConnectionSource connectionSource) {
        try {
            // Registration comes first because createTables iterates tableHandlers, which would
            // otherwise still be null.
            registerTables();
            createTables(connectionSource);
            // Seeding happens only here, so the two IpAddr rows exist in databases created from
            // scratch but are not added by onUpgrade.
            getDao(IpAddr.class).create(new IpAddr("172.21.38.69:8080"));
            getDao(IpAddr.class).create(new IpAddr("203.0.113.10:33392"));
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    private void registerTables() {
        registerTable(PushMsg.class); // 推送信息
        registerTable(LoginRecord.class); // 保存登录用户
        registerTable(CurrentUser.class); // 当前登录用户
        registerTable(IpAddr.class);//IP地址
        registerTable(TcDictionary.class);
        registerTable(TcVehicleProfile.class);//车辆
        registerTable(Capability.class);//支持的功能
        registerTable(BindVehicleInfo.class);//绑定车辆
        registerTable(TipHistory.class);//地图搜索历史
        registerTable(PinState.class);//个人信息开关状态
    }

    public void createTables(ConnectionSource connectionSource) {
        try {
            // The try wraps the whole loop, so one handler's failure leaves the tables registered
            // after it uncreated.
            for (DatabaseHandler handler : tableHandlers) {
                handler.create(connectionSource);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final ConnectionSource connectionSource, int oldVersion,
                          final int newVersion) {
        // onUpgrade runs on an existing database where onCreate is not called, so handlers are
        // registered here too; isValid skips any table name already registered.
        registerTables();
        for (DatabaseHandler handler : tableHandlers) {
            // Here each handler has its own try, so one failed upgrade still lets the remaining
            // tables upgrade.
            try {
                handler.onUpgrade(database, connectionSource, oldVersion, newVersion);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized DBHelper getHelper(Context context) {
        // Only the application context is kept, so the process-wide instance does not hold the
        // caller's activity or service.
        context = context.getApplicationContext();
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(context);
                }
            }
        }
        return instance;
    }

    public <T> void registerTable(Class<T> tableClass) {
        if (tableHandlers == null) {
            tableHandlers = new ArrayList();
        }
        DatabaseHandler<T> databaseHandler = new DatabaseHandler<T>(tableClass);
        if (isValid(databaseHandler, tableHandlers)) {
            tableHandlers.add(databaseHandler);
        }
    }

    /**
     * Forwards to every handler's onDowngrade; as in createTables, the first failure stops the
     * rest.
     */
    public void downgrade(final ConnectionSource cs, int from, int to) {
        try {
            for (DatabaseHandler handler : tableHandlers) {
                handler.onDowngrade(cs, from, to);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean isValid(DatabaseHandler handler, List<DatabaseHandler> databaseHandlers) {
        boolean valid = true;

        // Null arguments give false; otherwise the handler is valid only if no registered handler
        // has an equal table name, e.g. registering PushMsg twice keeps one handler.
        if (databaseHandlers == null || handler == null)
            return false;

        String tableName = handler.getTableName();

        for (DatabaseHandler databaseHandler : databaseHandlers) {
            if (tableName.equals(databaseHandler.getTableName())) {
                valid = false;
                break;
            }
        }

        return valid;

    }
}
