/*
 * Value object whose fields are all final, set once from one bill list entry, so a row's data
 * cannot change after the list is built.
 */
package com.lanrano.aiimsgeneric.billing;

/**
 * One bill of the patient's bill list ("Pat_details" entry of the bill list reply).
 */
public final class BillingItem {
    public final String requestNo;
    public final String requestDate;
    // HOSPITAL_SERVICE: "IPD" for in-patient bills, anything else is an OPD bill.
    public final String serviceType;
    public final String request;
    public final String departmentName;
    public final String amount;
    public final String categoryName;
    // HIDDEN_VALUE: the server's bill reference, handed on to the payment.
    public final String hiddenValue;

    /**
     * Some parameters are renamed on the way in: hospitalService becomes serviceType, deptName
     * becomes departmentName, totAmt becomes amount and catName becomes categoryName. Callers must
     * pass all eight Strings in this order.
     */
    public BillingItem(String requestNo, String requestDate, String hospitalService, String request, String deptName, String totAmt, String catName, String hiddenValue) {
        this.requestNo = requestNo;
        this.requestDate = requestDate;
        this.serviceType = hospitalService;
        this.request = request;
        this.departmentName = deptName;
        this.amount = totAmt;
        this.categoryName = catName;
        this.hiddenValue = hiddenValue;
    }
}
