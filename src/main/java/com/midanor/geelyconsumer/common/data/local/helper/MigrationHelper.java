/*
 * For each DAO class given, rebuilds its table under the current definition and keeps the data in
 * the columns the old and new tables share. It reads the old column names and renames the table to
 * its name plus _TEMP. It then calls the DAO's static createTable by reflection, copies the shared
 * columns with one INSERT ... SELECT, and drops the temporary table. A table whose columns cannot
 * be read is skipped.
 */
package com.midanor.geelyconsumer.common.data.local.helper;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the rows of each table across a schema change: the old table is renamed, the new one
 * created, the columns both have are copied over, and the old one dropped.
 */
public class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            List<String> oldColumns = columns(db, table);
            // columns returns an empty list when the query fails, for example when the table does
            // not exist, so such a table is not created here.
            if (oldColumns.isEmpty()) {
                continue;
            }
            // Removes any existing table with the temp name first, so that the rename cannot
            // collide with it.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
            create(db, daoClass);
            List<String> kept = new ArrayList<>(columns(db, table));
            // Example: old columns ID, DATA, OLD and new columns ID, DATA, NEW leave ID and DATA
            // to copy; NEW gets its default value and OLD is lost.
            kept.retainAll(oldColumns);
            if (!kept.isEmpty()) {
                String list = "\"" + String.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void create(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no createTable in " + daoClass.getName(), e);
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still gives the table's column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
