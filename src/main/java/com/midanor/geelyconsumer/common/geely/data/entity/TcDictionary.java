/*
 * Maps one row of the ORMLite table TB_TCDICTIONARY, holding a PM2.5 value and a set of wait-time
 * values as plain ints keyed by id. No field gives a columnName, so each column takes its field's
 * name. The class only stores and returns these values and applies no units, limits or defaults of
 * its own. Any field not read from the table stays 0.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 数据库表中的字典表
 */
@DatabaseTable(tableName = "TB_TCDICTIONARY")
public class TcDictionary {

    /**
     * Primary key; ORMLite uses it to find and update the row, so two objects with the same id
     * refer to the same record.
     */
    @DatabaseField(id = true)
    private int id;
    /**
     * Primitive int, so a missing or unset value reads as 0 rather than null.
     */
    @DatabaseField
    private int pm25;
    /**
     * Each waitTime field is a separate int column; this class gives them no units, so the meaning
     * of each number rests with the code that reads it.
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
