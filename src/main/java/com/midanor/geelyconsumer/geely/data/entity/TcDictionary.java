/*
 * Maps one ORMLite row that holds a pm25 value and a set of int wait times, each with a plain
 * getter and setter. Callers read and write the row through ORMLite. The class does no validation,
 * so every column accepts any int and reads as 0 when it was never set.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is fixed here, so renaming the class leaves the stored table unchanged; without
 * it ORMLite would derive the name from the class name.
 */
@DatabaseTable(tableName = "TB_TCDICTIONARY")
public class TcDictionary {
    /**
     * The key uses id = true rather than generatedId, so the caller must assign it before a write;
     * two objects with the same id address the same row.
     */
    @DatabaseField(id = true)
    private int id;                  // 主键

    /**
     * No unit or range is enforced, and getPm25 returns the stored int as is.
     */
    @DatabaseField
    private int pm25;

    /**
     * Like the other waitTime fields, its column name comes from the field name, so renaming the
     * field changes which column is read.
     */
    @DatabaseField
    private int rpcwaitTime;

    @DatabaseField
    private int rdlwaitTime;

    @DatabaseField
    private int rduwaitTime;

    @DatabaseField
    private int rhlwaitTime;

    @DatabaseField
    private int rshwaitTime;

    @DatabaseField
    private int rcewaitTime;

    @DatabaseField
    private int reswaitTime;

    @DatabaseField
    private int rtlwaitTime;

    @DatabaseField
    private int jouwaitTime;

    @DatabaseField
    private int rwswaitTime;

    @DatabaseField
    private int rtuwaitTime;

    public int getPm25() {
        return pm25;
    }

    public int getRpcwaitTime() {
        return rpcwaitTime;
    }

    public void setRpcwaitTime(int rpcwaitTime) {
        this.rpcwaitTime = rpcwaitTime;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRdlwaitTime() {
        return rdlwaitTime;
    }

    public void setRdlwaitTime(int rdlwaitTime) {
        this.rdlwaitTime = rdlwaitTime;
    }

    public int getRduwaitTime() {
        return rduwaitTime;
    }

    public void setRduwaitTime(int rduwaitTime) {
        this.rduwaitTime = rduwaitTime;
    }

    public int getRhlwaitTime() {
        return rhlwaitTime;
    }

    public void setRhlwaitTime(int rhlwaitTime) {
        this.rhlwaitTime = rhlwaitTime;
    }

    public int getRshwaitTime() {
        return rshwaitTime;
    }

    public void setRshwaitTime(int rshwaitTime) {
        this.rshwaitTime = rshwaitTime;
    }

    public int getRcewaitTime() {
        return rcewaitTime;
    }

    public void setRcewaitTime(int rcewaitTime) {
        this.rcewaitTime = rcewaitTime;
    }

    public int getReswaitTime() {
        return reswaitTime;
    }

    public void setReswaitTime(int reswaitTime) {
        this.reswaitTime = reswaitTime;
    }

    public int getRtlwaitTime() {
        return rtlwaitTime;
    }

    public void setRtlwaitTime(int rtlwaitTime) {
        this.rtlwaitTime = rtlwaitTime;
    }

    public int getJouwaitTime() {
        return jouwaitTime;
    }

    public void setJouwaitTime(int jouwaitTime) {
        this.jouwaitTime = jouwaitTime;
    }

    public int getRwswaitTime() {
        return rwswaitTime;
    }

    public void setRwswaitTime(int rwswaitTime) {
        this.rwswaitTime = rwswaitTime;
    }

    public int getRtuwaitTime() {
        return rtuwaitTime;
    }

    public void setRtuwaitTime(int rtuwaitTime) {
        this.rtuwaitTime = rtuwaitTime;
    }
}
