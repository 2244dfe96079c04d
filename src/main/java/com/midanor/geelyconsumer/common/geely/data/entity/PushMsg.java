/*
 * An ORMLite-stored message that extends BaseEntity, so each row also carries the inherited
 * createDate and updateDate columns. writeToParcel writes the base dates first, then id, account,
 * group, content and the read flag. The Parcel constructor reads them in exactly that order, so a
 * new field must go in at the same position on both sides. Android rebuilds instances from a
 * parcel through CREATOR.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A push message kept for the inbox: whose it is (account), its tab (group), its text and whether
 * it was read.
 */
@DatabaseTable(tableName = "PushMsg")
public class PushMsg extends BaseEntity {
    /**
     * Generated by ORMLite on insert. There is a getter but no setter, so a newly built message
     * holds 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "account")
    private String account;
    @DatabaseField(columnName = "group")
    private int group;
    @DatabaseField(columnName = "content")
    private String content;
    @DatabaseField(columnName = "isRead")
    private boolean isRead;

    public PushMsg() {
    }

    protected PushMsg(Parcel in) {
        super(in);
        id = in.readInt();
        account = in.readString();
        group = in.readInt();
        content = in.readString();
        // The flag travels as a byte: 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        isRead = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PushMsg> CREATOR = new Parcelable.Creator<PushMsg>() {
        @Override
        public PushMsg createFromParcel(Parcel in) {
            return new PushMsg(in);
        }

        @Override
        public PushMsg[] newArray(int size) {
            return new PushMsg[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(account);
        dest.writeInt(group);
        dest.writeString(content);
        dest.writeByte((byte) (isRead ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
