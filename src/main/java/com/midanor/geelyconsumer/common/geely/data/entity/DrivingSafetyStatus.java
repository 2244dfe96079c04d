/*
 * A plain bean of nine boolean flags, each with an is/set pair and no code tying one flag to
 * another. The fields are primitive, so a flag that was never set reads false. A status that is
 * missing a flag therefore looks the same as one reporting false for it.
 */
package com.midanor.geelyconsumer.common.geely.data.entity;

/**
 * Doors, locks, trunk and hood as the status service reports them.
 */
public class DrivingSafetyStatus {
    /**
     * Kept apart from doorAllLockNormal, and nothing here makes one follow from the other, so both
     * must be set from the source.
     */
    private boolean centralLocked;
    /**
     * The two all-door flags are stored, not computed. Setting the four per-door flags below never
     * changes doorAllOpenNormal or doorAllLockNormal.
     */
    private boolean doorAllOpenNormal;
    private boolean doorAllLockNormal;
    private boolean doorDriverOpenNormal;
    private boolean doorPassengerOpenNormal;
    private boolean doorDriverRearOpenNormal;
    private boolean doorPassengerRearOpenNormal;
    /**
     * The trunk and the engine hood each have one flag, with no link to the door or lock flags.
     */
    private boolean trunkNormal;
    private boolean engineHoodNormal;

    public boolean isCentralLocked() {
        return centralLocked;
    }

    public void setCentralLocked(boolean centralLocked) {
        this.centralLocked = centralLocked;
    }

    public boolean isDoorAllOpenNormal() {
        return doorAllOpenNormal;
    }

    public void setDoorAllOpenNormal(boolean doorAllOpenNormal) {
        this.doorAllOpenNormal = doorAllOpenNormal;
    }

    public boolean isDoorAllLockNormal() {
        return doorAllLockNormal;
    }

    public void setDoorAllLockNormal(boolean doorAllLockNormal) {
        this.doorAllLockNormal = doorAllLockNormal;
    }

    public boolean isDoorDriverOpenNormal() {
        return doorDriverOpenNormal;
    }

    public void setDoorDriverOpenNormal(boolean doorDriverOpenNormal) {
        this.doorDriverOpenNormal = doorDriverOpenNormal;
    }

    public boolean isDoorPassengerOpenNormal() {
        return doorPassengerOpenNormal;
    }

    public void setDoorPassengerOpenNormal(boolean doorPassengerOpenNormal) {
        this.doorPassengerOpenNormal = doorPassengerOpenNormal;
    }

    public boolean isDoorDriverRearOpenNormal() {
        return doorDriverRearOpenNormal;
    }

    public void setDoorDriverRearOpenNormal(boolean doorDriverRearOpenNormal) {
        this.doorDriverRearOpenNormal = doorDriverRearOpenNormal;
    }

    public boolean isDoorPassengerRearOpenNormal() {
        return doorPassengerRearOpenNormal;
    }

    public void setDoorPassengerRearOpenNormal(boolean doorPassengerRearOpenNormal) {
        this.doorPassengerRearOpenNormal = doorPassengerRearOpenNormal;
    }

    public boolean isTrunkNormal() {
        return trunkNormal;
    }

    public void setTrunkNormal(boolean trunkNormal) {
        this.trunkNormal = trunkNormal;
    }

    public boolean isEngineHoodNormal() {
        return engineHoodNormal;
    }

    public void setEngineHoodNormal(boolean engineHoodNormal) {
        this.engineHoodNormal = engineHoodNormal;
    }
}
