/*
 * Pairs a battery reading with the system timestamp it was taken at and orders readings by that
 * timestamp, so sorting a list puts the oldest first.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

public class BatteryStatus implements Comparable<BatteryStatus> {
    private long sysTimestamp;
    private BatteryInfo batteryStatus;

    public long getSysTimestamp() {
        return sysTimestamp;
    }

    public void setSysTimestamp(long sysTimestamp) {
        this.sysTimestamp = sysTimestamp;
    }

    public BatteryInfo getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(BatteryInfo batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    @Override
    public int compareTo(BatteryStatus sysTimestamp) {
        int ret = 1;
        if(null == sysTimestamp){
            return ret;
        }
        if (this.sysTimestamp < sysTimestamp.getSysTimestamp()) {
            ret = -1;
        } else if (this.sysTimestamp == sysTimestamp.getSysTimestamp()) {
            ret = 0;
        } else {
            ret = 1;
        }
        return ret;
    }

    public static class BatteryInfo {
        /**
         * Charge and voltage default to 0, so a missing value looks the same as a reported zero.
         */
        private int stateOfCharge = 0;
        /**
         * Typed as Object, so callers must check the runtime type before use.
         */
        private Object chargeLevel;
        private Object stateOfHealth;
        private float voltage = 0;

        public int getStateOfCharge() {
            return stateOfCharge;
        }

        public void setStateOfCharge(int stateOfCharge) {
            this.stateOfCharge = stateOfCharge;
        }

        public Object getChargeLevel() {
            return chargeLevel;
        }

        public void setChargeLevel(Object chargeLevel) {
            this.chargeLevel = chargeLevel;
        }

        public Object getStateOfHealth() {
            return stateOfHealth;
        }

        public void setStateOfHealth(Object stateOfHealth) {
            this.stateOfHealth = stateOfHealth;
        }

        public float getVoltage() {
            return voltage;
        }

        public void setVoltage(float voltage) {
            this.voltage = voltage;
        }
    }
}
