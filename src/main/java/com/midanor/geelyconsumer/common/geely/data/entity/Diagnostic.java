/*
 * Holds one ecu's diagnostic outcome, made of a result code, an exception code, a creation time
 * and a list of nested DtcsEntity entries, and can be passed between Android components as a
 * Parcelable. The result code is compared with four private constants that callers reach only
 * through static getters or through isResultOK. Both the outer class and DtcsEntity write and read
 * their fields in a fixed order, and the outer parcel embeds the list entries so that DtcsEntity's
 * class loader is needed to read them back.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Diagnostic implements Parcelable {
    private String ecu;
    /**
     * Expected to match one of the RESULT_ constants below; the setter does not check this, so any
     * int is accepted.
     */
    private int diagnosticResult;
    private int exceptionCode;
    private List<DtcsEntity> dtcs;
    private long createTime;

    /**
     * Kept private; code elsewhere compares against the values returned by getResultOk,
     * getResultFaulty, getResultUnknown and getResultInvalid.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAULTY = 1;
    private static final int RESULT_UNKNOWN = 2;
    private static final int RESULT_INVALID = 3;

    public String getEcu() {
        return ecu;
    }

    public void setEcu(String ecu) {
        this.ecu = ecu;
    }

    public int getDiagnosticResult() {
        return diagnosticResult;
    }

    public void setDiagnosticResult(int diagnosticResult) {
        this.diagnosticResult = diagnosticResult;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(int exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public static int getResultOk() {
        return RESULT_OK;
    }

    public static int getResultFaulty() {
        return RESULT_FAULTY;
    }

    public static int getResultUnknown() {
        return RESULT_UNKNOWN;
    }

    public static int getResultInvalid() {
        return RESULT_INVALID;
    }

    public List<DtcsEntity> getDtcs() {
        return dtcs;
    }

    public void setDtcs(List<DtcsEntity> dtcs) {
        this.dtcs = dtcs;
    }

    /**
     * True only when the result code equals RESULT_OK (0); a freshly built instance also returns
     * true, because an int field starts at 0.
     */
    public boolean isResultOK(){
        return diagnosticResult == RESULT_OK;
    }

    /**
     * One entry of the dtcs list, holding a number in plain and hex form, English and CN
     * descriptions and repair suggestions, and an int priority, all flat so it parcels without
     * nested objects.
     */
    public static class DtcsEntity implements Parcelable {
        private String dtcNumber;
        private String dtcNumberHex;
        private String dtcDescription;
        private String dtcDescriptionCN;
        private String repairSuggestion;
        private String repairSuggestionCN;
        private int dtcPriority;

        public String getDtcNumber() {
            return dtcNumber;
        }

        public void setDtcNumber(String dtcNumber) {
            this.dtcNumber = dtcNumber;
        }

        public String getDtcNumberHex() {
            return dtcNumberHex;
        }

        public void setDtcNumberHex(String dtcNumberHex) {
            this.dtcNumberHex = dtcNumberHex;
        }

        public String getDtcDescription() {
            return dtcDescription;
        }

        public void setDtcDescription(String dtcDescription) {
            this.dtcDescription = dtcDescription;
        }

        public String getDtcDescriptionCN() {
            return dtcDescriptionCN;
        }

        public void setDtcDescriptionCN(String dtcDescriptionCN) {
            this.dtcDescriptionCN = dtcDescriptionCN;
        }

        public String getRepairSuggestion() {
            return repairSuggestion;
        }

        public void setRepairSuggestion(String repairSuggestion) {
            this.repairSuggestion = repairSuggestion;
        }

        public String getRepairSuggestionCN() {
            return repairSuggestionCN;
        }

        public void setRepairSuggestionCN(String repairSuggestionCN) {
            this.repairSuggestionCN = repairSuggestionCN;
        }

        public int getDtcPriority() {
            return dtcPriority;
        }

        public void setDtcPriority(int dtcPriority) {
            this.dtcPriority = dtcPriority;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings and then the priority; the Parcel constructor below reads them
         * back in this same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dtcNumber);
            dest.writeString(this.dtcNumberHex);
            dest.writeString(this.dtcDescription);
            dest.writeString(this.dtcDescriptionCN);
            dest.writeString(this.repairSuggestion);
            dest.writeString(this.repairSuggestionCN);
            dest.writeInt(this.dtcPriority);
        }

        public DtcsEntity() {
        }

        protected DtcsEntity(Parcel in) {
            this.dtcNumber = in.readString();
            this.dtcNumberHex = in.readString();
            this.dtcDescription = in.readString();
            this.dtcDescriptionCN = in.readString();
            this.repairSuggestion = in.readString();
            this.repairSuggestionCN = in.readString();
            this.dtcPriority = in.readInt();
        }

        public static final Creator<DtcsEntity> CREATOR = new Creator<DtcsEntity>() {
            @Override
            public DtcsEntity createFromParcel(Parcel source) {
                return new DtcsEntity(source);
            }

            @Override
            public DtcsEntity[] newArray(int size) {
                return new DtcsEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is ecu, diagnosticResult, exceptionCode, createTime, dtcs, which the Parcel
     * constructor mirrors; createTime is written before the list even though it is declared after
     * it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ecu);
        dest.writeInt(this.diagnosticResult);
        dest.writeInt(this.exceptionCode);
        dest.writeLong(this.createTime);
        // writeList stores each entry as a generic value tagged with its class, which is why
        // reading it needs a class loader.
        dest.writeList(this.dtcs);
    }

    public Diagnostic() {
    }

    protected Diagnostic(Parcel in) {
        this.ecu = in.readString();
        this.diagnosticResult = in.readInt();
        this.exceptionCode = in.readInt();
        this.createTime = in.readLong();
        // The list is created before reading so dtcs is a non-null ArrayList after unparceling,
        // and readList adds the entries into it using DtcsEntity's class loader.
        this.dtcs = new ArrayList<DtcsEntity>();
        in.readList(this.dtcs, DtcsEntity.class.getClassLoader());
    }

    public static final Creator<Diagnostic> CREATOR = new Creator<Diagnostic>() {
        @Override
        public Diagnostic createFromParcel(Parcel source) {
            return new Diagnostic(source);
        }

        @Override
        public Diagnostic[] newArray(int size) {
            return new Diagnostic[size];
        }
    };
}
