/*
 * Builds the form body of a Volley POST that books an appointment. The constructor only stores the
 * patient, slot, department and payment values it is given, and Volley later calls getParams to
 * turn them into string form fields. Both branches of getParams send the same patient, slot and
 * department fields plus the same fixed codes, and differ only in where the three payment fields
 * come from. Mode 0 reads them from the selectedTime of the activity, which must then be an
 * OPDAppointmentSlotSelectionActivity, while every other mode takes them from paymentRefNo and
 * sends payment type "1".
 */
package com.lanrano.aiimsgeneric.appointment;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AppointmentBookingRequest extends StringRequest {
    /**
     * Selects the branch of getParams that fills payment_ref_no, payment_type and transaction_id;
     * 0 is the only value with its own branch.
     */
    public final int mode;
    public final String actualParameterId;
    public final String age;
    public final String ageUnit;
    /**
     * Kept so that mode 0 can read selectedTime when the body is built; the cast happens then, so
     * in mode 0 any other activity type throws ClassCastException at send time.
     */
    public final AppCompatActivity activity;
    public final String appointmentDate;
    public final String appointmentTime;
    public final String crNo;
    public final String deptLocation;
    public final String genderCode;
    public final String emailId;
    public final String firstName;
    public final String guardianName;
    public final String isFeesPaid;
    public final String lastName;
    public final String middleName;
    public final String mobileNo;
    public final String paymentFee;
    public final String remarks;
    public final String paymentRefNo;
    public final String shiftEnd;
    public final String shiftStart;
    public final String shiftId;
    public final String slotEndTime;
    public final String spouseName;
    public final String tariffId;
    public final String deptUnitCode;
    public final String deptUnitName;

    /**
     * Every value except mode is a String and the argument order differs from the field order, so
     * the compiler cannot catch a caller that passes two values in swapped positions.
     */
    public AppointmentBookingRequest(AppCompatActivity activity, String url, Response.Listener<String> callback, Response.ErrorListener errorListener, String firstName, String middleName, String lastName, String guardianName, String spouseName,
                                     String appointmentDate, String emailId, String mobileNo, String appointmentTime, String remarks, String ageUnit,
                                     String age, String genderCode, String shiftId, String slotEndTime, String actualParameterId, String shiftStart,
                                     String shiftEnd, String deptUnitCode, String deptUnitName, String deptLocation, String crNo, String isFeesPaid,
                                     String tariffId, String paymentFee, String paymentRefNo, int mode) {
        // POST makes Volley send the map from getParams as a form-encoded request body.
        super(Method.POST, url, callback, errorListener);
        this.mode=mode;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.guardianName = guardianName;
        this.spouseName = spouseName;
        this.appointmentDate = appointmentDate;
        this.emailId = emailId;
        this.mobileNo = mobileNo;
        this.remarks = remarks;
        this.ageUnit = ageUnit;
        this.age = age;
        this.genderCode = genderCode;
        this.shiftId = shiftId;
        this.slotEndTime = slotEndTime;
        this.actualParameterId = actualParameterId;
        this.shiftStart = shiftStart;
        this.shiftEnd = shiftEnd;
        this.deptUnitCode = deptUnitCode;
        this.deptUnitName = deptUnitName;
        this.deptLocation = deptLocation;
        this.crNo = crNo;
        this.isFeesPaid = isFeesPaid;
        this.tariffId = tariffId;
        this.paymentFee = paymentFee;
        this.paymentRefNo = paymentRefNo;
        this.activity = activity;
        this.appointmentTime = appointmentTime;
    }



    /**
     * Builds a new map on each call and does not cache it, so it reflects the field values, and in
     * mode 0 the activity's selectedTime, at the moment the body is built.
     */
    @Override
    public final Map getParams() {
        switch (mode){
            case 0:
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("appointmentForId", "1");
                params1.put("patFirstName", firstName);
                params1.put("patMiddleName", middleName);
                params1.put("patLastName", lastName);
                params1.put("patGuardianName", guardianName);
                params1.put("patSpouseName", spouseName);
                // patDOB is always sent empty; the age is carried by patAge and patAgeUnit
                // instead.
                params1.put("patDOB", "");
                params1.put("appointmentDate", appointmentDate);
                params1.put("emailId", emailId);
                params1.put("mobileNo", mobileNo);
                params1.put("appointmentTime", appointmentTime);
                params1.put("appointmentStatus", "1");
                params1.put("slotType", "3");
                params1.put("remarks", remarks);
                params1.put("appointmentTypeId", "1");
                params1.put("appointmentMode", "13");
                params1.put("patAgeUnit", ageUnit);
                params1.put("patAge", age);
                params1.put("patGenderCode", genderCode);
                // allActualParameterId is always empty; the reference id goes in
                // actualParameterReferenceId below.
                params1.put("allActualParameterId", "");
                params1.put("shiftId", shiftId);
                // slotST repeats appointmentTime, so the slot start and the appointment time are
                // always equal; slotET is the separately passed slotEndTime.
                params1.put("slotST", appointmentTime);
                params1.put("slotET", slotEndTime);
                params1.put("actualParameterReferenceId", actualParameterId);
                params1.put("shiftST", shiftStart);
                params1.put("shiftET", shiftEnd);
                // The hcode value is fixed and is the same in both branches.
                params1.put("hcode", "23921");
                params1.put("deptUnitCode", deptUnitCode);
                params1.put("deptUnitName", deptUnitName);
                params1.put("deptLocation", deptLocation);
                params1.put("patCrNo", crNo);
                params1.put("is_fees_paid", isFeesPaid);
                params1.put("tariff_id", tariffId);
                params1.put("payment_fee", paymentFee);
                // payment_ref_no and transaction_id both come from the activity's selectedTime,
                // read now rather than at construction, while payment_type gets paymentRefNo.
                params1.put("payment_ref_no", ((OPDAppointmentSlotSelectionActivity) activity).selectedTime);
                params1.put("payment_type", paymentRefNo);
                params1.put("transaction_id", ((OPDAppointmentSlotSelectionActivity) activity).selectedTime);
                return params1;
            // Covers every mode other than 0, for example 1 or -1.
            default:
                HashMap<String, String> params = new HashMap<>();
                params.put("appointmentForId", "1");
                params.put("patFirstName", firstName);
                params.put("patMiddleName", middleName);
                params.put("patLastName", lastName);
                params.put("patGuardianName", guardianName);
                params.put("patSpouseName", spouseName);
                params.put("patDOB", "");
                params.put("appointmentDate", appointmentDate);
                params.put("emailId", emailId);
                params.put("mobileNo", mobileNo);
                params.put("appointmentTime", appointmentTime);
                params.put("appointmentStatus", "1");
                params.put("slotType", "3");
                params.put("remarks", remarks);
                params.put("appointmentTypeId", "1");
                params.put("appointmentMode", "13");
                params.put("patAgeUnit", ageUnit);
                params.put("patAge", age);
                params.put("patGenderCode", genderCode);
                params.put("allActualParameterId", "");
                params.put("shiftId", shiftId);
                params.put("slotST", appointmentTime);
                params.put("slotET", slotEndTime);
                params.put("actualParameterReferenceId", actualParameterId);
                params.put("shiftST", shiftStart);
                params.put("shiftET", shiftEnd);
                params.put("hcode", "23921");
                params.put("deptUnitCode", deptUnitCode);
                params.put("deptUnitName", deptUnitName);
                params.put("deptLocation", deptLocation);
                params.put("patCrNo", crNo);
                params.put("is_fees_paid", isFeesPaid);
                params.put("tariff_id", tariffId);
                params.put("payment_fee", paymentFee);
                // payment_ref_no and transaction_id both get paymentRefNo, and payment_type is
                // fixed at "1".
                params.put("payment_ref_no", paymentRefNo);
                params.put("payment_type", "1");
                params.put("transaction_id", paymentRefNo);
                return params;
        }

    }
}
