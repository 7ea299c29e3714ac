/*
 * Handles a dialog button by dismissing the dialog and booking the appointment whose details the
 * slot selection activity already holds. The action set at construction only changes the last
 * string passed to bookAppointment: action 0 passes "3" and any other action passes "2". Every
 * argument is read from activity.appointmentDetails when the click happens, so it must be filled
 * in before the dialog is shown.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;

public final class AppointmentConfirmClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final OPDAppointmentSlotSelectionActivity activity;

    public AppointmentConfirmClickListener(OPDAppointmentSlotSelectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (action) {
            case 0:
                int i = OPDAppointmentSlotSelectionActivity.NO_FLAG;
                OPDAppointmentSlotSelectionActivity slotActivity = this.activity;
                // The dialog is closed before the booking call starts, so it is gone whatever
                // bookAppointment then does.
                dialog.dismiss();
                AppointmentDetails details = slotActivity.appointmentDetails;
                // Positions matter here: mobileNumber fills the mobile slot, slotStartTime is
                // passed as the appointment time, shiftCode as the shift id, and unitCode and
                // unitName as the department unit code and name.
                slotActivity.bookAppointment(details.firstName, details.middleName, details.lastName, details.guardianName, details.spouseName,
                        details.appointmentDate, details.emailId, details.mobileNumber, details.slotStartTime, details.remarks, details.ageUnit, details.age, details.genderCode, details.shiftCode
                        , details.slotEndTime, details.actualParameterId, details.shiftStart, details.shiftEnd, details.unitCode, details.unitName, details.deptLocation, details.crNo,
                        details.tariffId, "3");
                break;
            default:
                i = OPDAppointmentSlotSelectionActivity.NO_FLAG;
                 slotActivity = this.activity;
                dialog.dismiss();
                 details = slotActivity.appointmentDetails;
                // Identical to the action 0 call except for the final "2".
                slotActivity.bookAppointment(details.firstName, details.middleName, details.lastName, details.guardianName, details.spouseName,
                        details.appointmentDate, details.emailId, details.mobileNumber, details.slotStartTime, details.remarks, details.ageUnit, details.age, details.genderCode, details.shiftCode
                        , details.slotEndTime, details.actualParameterId, details.shiftStart, details.shiftEnd, details.unitCode, details.unitName, details.deptLocation, details.crNo,
                        details.tariffId, "2");
                break;
        }
    }
}
