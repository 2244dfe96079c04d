/*
 * Describes one achievement by code and name, with progress given as a current value against a
 * target value and a finish time held in a long.
 */
package com.midanor.geelyconsumer.common.geely.data.response;

public class Achievement extends BaseResponse {
    private String amCode;
    private String amName;
    /**
     * As a progress example, currentValue 3 with targetValue 10 means three of ten steps reached.
     * Both values default to 0 when the answer leaves them out.
     */
    private int currentValue;
    private int targetValue;
    private long finishTime;

    public String getAmCode() {
        return amCode;
    }

    public void setAmCode(String amCode) {
        this.amCode = amCode;
    }

    public String getAmName() {
        return amName;
    }

    public void setAmName(String amName) {
        this.amName = amName;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(int targetValue) {
        this.targetValue = targetValue;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    @Override
    public boolean isTokenUnavailable() {
        return false;
    }
}
