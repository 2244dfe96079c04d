package com.midanor.geelyconsumer.common.geely.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates one entity's table and keeps it in step with the entity across database versions: an
 * upgrade adds the columns the entity has and the table lacks, keeping the rows; a downgrade
 * rebuilds the table.
 */
public class TableHandler<T> {
    private final Class<T> clazz;
    private final String tableName;

    public TableHandler(Class<T> clazz) {
        this.clazz = clazz;
        this.tableName = DatabaseTableConfig.extractTableName(null, clazz);
    }

    public String getTableName() {
        return tableName;
    }

    public void createTable(ConnectionSource connectionSource) throws SQLException {
        TableUtils.createTableIfNotExists(connectionSource, clazz);
    }

    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        List<String> existing = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            createTable(connectionSource);
            return;
        }
        for (ColumnStruct column : entityColumns(connectionSource)) {
            if (!StringListUtil.contains(column.getColumnName(), existing)) {
                String limit = column.getColumnLimit();
                if (limit.contains("NOT NULL") && !limit.contains("DEFAULT")) {
                    // SQLite cannot add a NOT NULL column without a default to a table with rows
                    limit = limit.replace("NOT NULL", "").trim();
                }
                db.execSQL("ALTER TABLE `" + tableName + "` ADD COLUMN `" + column.getColumnName() + "` "
                        + limit);
            }
        }
    }

    public void onDowngrade(ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException {
        TableUtils.dropTable(connectionSource, clazz, true);
        createTable(connectionSource);
    }

    /**
     * The entity's columns with their type, read from ORMLite's create statement. Key columns are
     * left out: a table that exists already has its key.
     */
    private List<ColumnStruct> entityColumns(ConnectionSource connectionSource) throws SQLException {
        List<ColumnStruct> columns = new ArrayList<>();
        String create = TableUtils.getCreateTableStatements(connectionSource, clazz).get(0);
        String body = create.substring(create.indexOf('(') + 1, create.lastIndexOf(')'));
        for (String part : body.split(",")) {
            String def = part.trim();
            if (!def.startsWith("`") || def.contains("PRIMARY KEY")) {
                continue;
            }
            int end = def.indexOf('`', 1);
            columns.add(new ColumnStruct(def.substring(1, end), def.substring(end + 1).trim()));
        }
        return columns;
    }
}
