/*
 * Stores a login account and its password as an ORMLite row in table TB_LOGINRECORD, keyed by
 * account. setPassword encrypts the password through AesUtils before it is kept, and getPassword
 * decrypts on each read.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.midanor.geelyconsumer.common.geely.utils.crypto.AesUtils;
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
     * This field has no DatabaseField annotation, so ORMLite leaves it out of the table; each
     * instance creates its own AesUtils.
     */
    private AesUtils mAes = new AesUtils();


    public LoginRecord() {

    }

    /**
     * Only this constructor stamps createDate and updateDate with the current time; the account
     * and password constructor leaves them untouched.
     */
    public LoginRecord(String account) {
        this();
        this.account = account;
        createDate = new Date();
        updateDate = new Date();
    }

    public LoginRecord(String account, String password) {
        this();
        this.account = account;
        setPassword(password);
    }

    /**
     * Dates are assigned as given, with no null check.
     */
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
     * A null or empty password is stored as given without encryption, and getPassword returns it
     * unchanged. Any other value is turned into bytes with the platform default charset before
     * mAes.encrypt.
     */
    public void setPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            byte[] bs = password.getBytes();
            this.password = mAes.encrypt(bs);
        } else {
            this.password = password;
        }
    }

    public String getPassword() {
        return !TextUtils.isEmpty(password) ? mAes.decrypt(password) : password;
    }

    @Override
    public String toString() {
        return account;
    }
}
