/*
 * Request for vehicle status. target names the status group, intended to be one of the string
 * constants below, such as ALL or BASIC, and latest is a flag sent alongside it.
 */
package com.midanor.geelyconsumer.geely.data.request;

public class VehicleStatusBasicRequest extends BaseRequest{
    public static final String ALL = "all";
    public static final String RUNNING = "running";
    public static final String BASIC = "basic";
    public static final String TEM = "tem";
    public static final String POLLUTION = "pollution";
    public static final String CONFIG = "config";
    public static final String MORE = "more";
    public static final String CLIMATE = "climate";
    public static final String DRIVING_BEHAVIOR = "drivingBehavior";
    public static final String DRIVING_SAFETY = "drivingSafety";
    public static final String MAINTENANCE = "maintenance";

    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike the boxed Boolean
     * in RemoteControlRequest.
     */
    private boolean latest;
    /**
     * Has no default and is null until setTarget runs; the setter accepts any string, not only the
     * constants above.
     */
    private String target;

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
