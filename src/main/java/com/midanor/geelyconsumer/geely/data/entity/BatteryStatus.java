/*
 * Pairs a battery reading with its system timestamp. Readings compare by that timestamp, so a list
 * of them sorts oldest first.
 */
package com.midanor.geelyconsumer.geely.data.entity;

public class BatteryStatus implements Comparable<BatteryStatus>{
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
    public int compareTo(BatteryStatus o) {
        // Timestamps 5 and 9 give -1, equal ones give 0, and a null argument gives 1.
        if (o  != null ) {
            if (sysTimestamp < o.getSysTimestamp()) {
                return -1;
            } else if (sysTimestamp == o.getSysTimestamp()) {
                return 0;
            }
        }
        return 1;
    }

    public static class BatteryInfo{
        /**
         * Numeric fields default to 0 when a reading lacks them, while charge level and health
         * stay null.
         */
        private int stateOfCharge = 0;
        private Object chargeLevel;
        private Object stateOfHealth;
        private float voltage = 0.0f;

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
