/*
 * Mutable holder with an empty constructor, filled field by field; every value, amount and status
 * included, stays a string.
 */
package com.lanrano.aiimsgeneric.payment.model;

/** One past payment transaction of the patient (previous_transactions_model row). */
public class PaymentModel {
    public String transactionNo;
    public String orderId;
    public String status;
    public String date;
    public String mode;
    public String amount;
    /** "1" when the payment was for an appointment. */
    public String paidForAppointment;

    public PaymentModel() {
    }
}
