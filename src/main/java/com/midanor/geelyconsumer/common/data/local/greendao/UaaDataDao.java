/*
 * Maps UaaData objects to rows of a two-column table keyed by a text ID. bindValues writes the
 * entity's fields into statement slots 1 and 2. readKey and readEntity read them back from cursor
 * columns that start at a given offset. The key is the entity's own id, not a SQLite row id. The
 * static methods hold the create and drop SQL that DaoMaster runs.
 */
package com.midanor.geelyconsumer.common.data.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.midanor.geelyconsumer.common.data.local.entity.UaaData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UAA_DATA": key ID, value DATA.
 */
public class UaaDataDao extends AbstractDao<UaaData, String> {

    public static final String TABLENAME = "UAA_DATA";

    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order in createTable and the cursor positions offset
         * and offset + 1. The true on Id marks it as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }

    public UaaDataDao(DaoConfig config) {
        super(config);
    }

    public UaaDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UAA_DATA\" (\"ID\" TEXT PRIMARY KEY NOT NULL ,\"DATA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UAA_DATA\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UaaData entity) {
        // Null fields are skipped instead of bound, so clearing first stops a reused statement
        // from keeping the previous entity's values; a slot left unbound is written as NULL.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindString(1, entity.getId());
        }
        if (entity.getData() != null) {
            stmt.bindString(2, entity.getData());
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for Android's own statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UaaData entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindString(1, entity.getId());
        }
        if (entity.getData() != null) {
            stmt.bindString(2, entity.getData());
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL ID column gives a null key.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public UaaData readEntity(Cursor cursor, int offset) {
        // Column offset holds ID and offset + 1 holds DATA, matching the property ordinals.
        return new UaaData(cursor.isNull(offset) ? null : cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, UaaData entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(UaaData entity, long rowId) {
        // The row id SQLite assigns is ignored, because the key is the ID text already on the
        // entity.
        return entity.getId();
    }

    @Override
    public String getKey(UaaData entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(UaaData entity) {
        // An entity with a null id counts as having no key. Because ID is NOT NULL in the table,
        // inserting such an entity fails.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
