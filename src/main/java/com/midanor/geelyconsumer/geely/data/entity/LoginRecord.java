/*
 * Stores a saved login as an ORMLite row in TB_LOGINRECORD keyed by account. The password field
 * holds only what mAes.encrypt returns and is decrypted on read. Every constructor runs the
 * no-argument one first, so mAes exists before setPassword uses it.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midanor.geelyconsumer.geely.utils.aes.AES;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "TB_LOGINRECORD")
@SuppressLint("ParcelCreator")
public class LoginRecord extends BaseEntity {

    @DatabaseField(id = true, columnName = "account")
    private String account;
    @DatabaseField(columnName = "password")
    private String password;
    /**
     * Not a database column; built per instance in the no-argument constructor.
     */
    private AES mAes;

    public LoginRecord() {
        mAes = new AES();
    }

    public LoginRecord(String account, String password) {
        this();
        this.account = account;
        setPassword(password);
    }

    /**
     * Only this constructor stamps both inherited dates with the current time; the password stays
     * null.
     */
    public LoginRecord(String account) {
        this();
        this.account = account;
        this.createDate = new Date();
        this.updateDate = new Date();
    }

    public LoginRecord(Date createDate, Date updateDate, String account, String password) {
        this();
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.account = account;
        setPassword(password);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Non-empty input is encrypted from its bytes in the platform default charset; null or an
     * empty string is stored as given, so getPassword returns it unchanged.
     */
    public void setPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            byte[] password_bytes = password.getBytes();
            this.password = mAes.encrypt(password_bytes);
        } else {
            this.password = password;
        }
    }

    /**
     * ORMLite fills the field directly with the stored column value, so this decrypt is what turns
     * a loaded row back into the plain password.
     */
    public String getPassword() {
        return !TextUtils.isEmpty(this.password) ? mAes.decrypt(password) : password;
    }

    @Override
    public String toString() {
        return this.account;
    }
}
