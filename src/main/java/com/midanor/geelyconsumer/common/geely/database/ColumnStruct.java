/*
 * Mutable bean pairing a column name with a column limit, both kept as plain strings. It can be
 * built empty and filled through setters, or built whole through the two-argument constructor.
 */
package com.midanor.geelyconsumer.common.geely.database;

public class ColumnStruct {
    private String columnName;
    private String columnLimit;

    public ColumnStruct() {
    }

    /**
     * Both values are stored exactly as given; null or empty strings are accepted without any
     * checks.
     */
    public ColumnStruct(String columnName, String columnLimit) {
        this.columnName = columnName;
        this.columnLimit = columnLimit;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnLimit() {
        return this.columnLimit;
    }

    public void setColumnLimit(String columnLimit) {
        this.columnLimit = columnLimit;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null value prints as 'null'.
        return "ColumnStruct{columnName='" + this.columnName + '\'' + ", columnLimit='" + this.columnLimit + '\'' + '}';
    }
}
