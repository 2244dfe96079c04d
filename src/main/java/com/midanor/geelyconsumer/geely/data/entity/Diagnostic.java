/*
 * Carries the outcome of diagnosing one ECU node: a result code, an exception code, a timestamp
 * and the list of trouble codes found, each held as a nested DtcsEntity. Both classes are
 * Parcelable, so an instance can be flattened into an Android Parcel and rebuilt by the matching
 * CREATOR. Each writeToParcel writes its fields in the same order that the Parcel constructor
 * reads them, and the two must be changed together. isResultOK checks the stored result code
 * against the private code constants, which callers reach through the static getters.
 */
package com.midanor.geelyconsumer.geely.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Diagnostic implements Parcelable {

    private String ecu;
    private int diagnosticResult;
    private int exceptionCode;
    private long createTime;
    /**
     * Null on an object built with the no-argument constructor until setDtcs is called; after
     * unparcelling it is always a non-null ArrayList.
     */
    private List<DtcsEntity> dtcs;

    // 自定义诊断结果码
    private static final int RESULT_OK = 0;
    /**
     * The four codes are private, so code elsewhere compares getDiagnosticResult against
     * getResultOk, getResultFaulty, getResultUnknown or getResultInvalid rather than against
     * literals.
     */
    private static final int RESULT_FAULTY = 1;
    private static final int RESULT_UNKNOWN = 2;
    private static final int RESULT_INVALID = 3;

    // ecu节点标识
    public String getEcu() {
        return ecu;
    }

    public void setEcu(String ecu) {
        this.ecu = ecu;
    }

    // 节点的诊断结果
    public int getDiagnosticResult() {
        return diagnosticResult;
    }

    public void setDiagnosticResult(int diagnosticResult) {
        this.diagnosticResult = diagnosticResult;
    }

    // 节点诊断时异常代码
    public int getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(int exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    // 节点诊断的时间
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

    // 检测到的DTC集合
    public List<DtcsEntity> getDtcs() {
        return dtcs;
    }

    public void setDtcs(List<DtcsEntity> dtcs) {
        this.dtcs = dtcs;
    }

    // 判断ecu检测结果是否正常
    public boolean isResultOK() {
        // Only code 0 counts as OK; faulty (1), unknown (2), invalid (3) and any other value give
        // false. A freshly constructed Diagnostic has diagnosticResult 0, so it reports OK before
        // any result is set.
        if (RESULT_OK == diagnosticResult) {
            return true;
        }
        return false;
    }

    public Diagnostic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five writes are read back in this same order by the Parcel constructor; reordering,
        // adding or removing one on only one side shifts every later field.
        dest.writeString(this.ecu);
        dest.writeInt(this.diagnosticResult);
        dest.writeInt(this.exceptionCode);
        dest.writeLong(this.createTime);
        dest.writeList(this.dtcs);
    }

    protected Diagnostic(Parcel in) {
        this.ecu = in.readString();
        this.diagnosticResult = in.readInt();
        this.exceptionCode = in.readInt();
        this.createTime = in.readLong();
        // readList appends into the list it is given, so an empty ArrayList is created first, and
        // DtcsEntity's class loader lets Parcel rebuild the nested entries through their CREATOR.
        // A null dtcs written by writeList comes back as an empty list, not null.
        this.dtcs = new ArrayList<DtcsEntity>();
        in.readList(this.dtcs, DtcsEntity.class.getClassLoader());
    }

    /**
     * Android looks up this public static field to rebuild Diagnostic objects and arrays;
     * createFromParcel hands the Parcel to the protected constructor.
     */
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

    /**
     * One trouble code reported for the ECU, with English and Chinese texts and a priority; it is
     * Parcelable on its own so it can travel inside the parent's list.
     */
    public static class DtcsEntity implements Parcelable {
        //DTC编号
        private String dtcNumber;
        //DTC HEX值
        private String dtcNumberHex;
        //DTC描述
        private String dtcDescription;
        //DTC中文描述
        private String dtcDescriptionCN;
        //维修建议
        private String repairSuggestion;
        //维修建议中文描述
        private String repairSuggestionCN;
        //优先级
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven fields written in a fixed order, six strings then the int priority, which the
            // DtcsEntity(Parcel) constructor reads back in the same order.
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
}
