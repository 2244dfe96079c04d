/*
 * Pairs a string key with a string value as one row of the cache table. The no-argument
 * constructor and setters let the DAO fill an existing object from a cursor.
 */
package com.midanor.geelyconsumer.common.data.local.entity;

/**
 * One cached value of the app's key/value cache (table UAA_DATA).
 */
public class UaaData {

    private String id;
    private String data;

    public UaaData() {
    }

    public UaaData(String id, String data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
