package com.midanor.geelyconsumer.common.geely.database;

/**
 * Pairs a column name with its limit text. Neither value is checked, so both may be null,
 * including after the no-argument constructor.
 */
public class ColumnStruct {
    private String columnName;
    private String columnLimit;

    public ColumnStruct() {
    }

    /**
     * The first argument is the name, the second the limit.
     */
    public ColumnStruct(String paramString1, String paramString2) {
        this.columnName = paramString1;
        this.columnLimit = paramString2;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setColumnName(String paramString) {
        this.columnName = paramString;
    }

    public String getColumnLimit() {
        return this.columnLimit;
    }

    public void setColumnLimit(String paramString) {
        this.columnLimit = paramString;
    }

    @Override
    public String toString() {
        return "ColumnStruct{columnName='" + this.columnName + '\'' + ", columnLimit='" + this.columnLimit + '\'' + '}';
    }
}
