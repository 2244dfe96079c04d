/*
 * Checks the database upgrade. The test clears DBHelper's singleton and writes a version-2
 * cep_car_net.db by hand, with one login row and no message table. It then opens the file through
 * DBHelper.getHelper and checks that the row is kept, that updateDate was added and that PushMsg
 * rows can be stored.
 */
package com.midanor.geelyconsumer.geely;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.midanor.geelyconsumer.AppTestBase;
import com.midanor.geelyconsumer.common.geely.data.entity.LoginRecord;
import com.midanor.geelyconsumer.common.geely.data.entity.PushMsg;
import com.midanor.geelyconsumer.common.geely.database.DBHelper;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The car-net database: opening a file of an older version keeps its rows, adds the
 * columns the entities gained and creates the tables that were missing.
 */
public class CarNetDatabaseTest extends AppTestBase {

    @Test
    public void upgradeKeepsRowsAndAddsWhatTheEntitiesNeed() throws Exception {
        // Resetting the static instance makes getHelper build a new helper that opens this file,
        // not one left by an earlier test.
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The file is deleted first, so openOrCreateDatabase starts from an empty file.
        context().deleteDatabase("cep_car_net.db");
        // a version-2 file: the login records without their date columns, no message table
        SQLiteDatabase old = context().openOrCreateDatabase("cep_car_net.db", 0, null);
        old.execSQL("CREATE TABLE `TB_LOGINRECORD` (`account` VARCHAR PRIMARY KEY, `password` VARCHAR)");
        ContentValues row = new ContentValues();
        row.put("account", "13800000001");
        // Only the account is set, so the kept row has a null password.
        old.insert("TB_LOGINRECORD", null, row);
        // Version 2 is the old version the helper must upgrade from.
        old.setVersion(2);
        old.close();

        DBHelper helper = DBHelper.getHelper(context());
        List<LoginRecord> records = helper.getDao(LoginRecord.class).queryForAll();
        assertEquals(1, records.size());
        assertEquals("13800000001", records.get(0).getAccount());

        Cursor columns = helper.getReadableDatabase().rawQuery("PRAGMA table_info(`TB_LOGINRECORD`)", null);
        StringBuilder names = new StringBuilder();
        while (columns.moveToNext()) {
            names.append(columns.getString(columns.getColumnIndex("name"))).append(' ');
        }
        columns.close();
        assertTrue(names.toString(), names.toString().contains("updateDate"));

        PushMsg msg = new PushMsg();
        msg.setAccount("13800000001");
        msg.setContent("hello");
        // create only works if the upgrade made the message table.
        helper.getDao(PushMsg.class).create(msg);
        assertEquals(1, helper.getDao(PushMsg.class).queryForAll().size());
    }
}
