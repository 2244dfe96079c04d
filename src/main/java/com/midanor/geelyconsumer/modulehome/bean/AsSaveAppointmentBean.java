/*
 * Wraps one string, appointmentCode, returned after a save; it is null until setAppointmentCode
 * runs, and no format is checked.
 */
package com.midanor.geelyconsumer.modulehome.bean;

import java.io.Serializable;
import java.util.List;

/** The reply to saving an appointment. */
public class AsSaveAppointmentBean implements Serializable {
    private String appointmentCode;

    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }
}
