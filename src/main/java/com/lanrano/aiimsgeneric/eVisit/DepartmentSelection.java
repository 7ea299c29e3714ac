/*
 * Mutable row of the eVisit request list, built through one fourteen-argument constructor in which
 * every value is text, the paid flag and amounts included.
 */
package com.lanrano.aiimsgeneric.eVisit;

/** One of the patient's eVisit requests (a row of the request list). */
public class DepartmentSelection {
    public String deptName;
    public String deptUnitName;
    public String deptCode;
    public String unitCode;
    public String uniqueEvisitNo;
    /** The visit number shown: the request's unique eVisit number. */
    public String visitNo;
    public String status;
    public String visitDate;
    public String visitReason;
    public String isPaid;
    public String tariffId;
    public String amountCollected;
    public String paymentRefNo;
    public String roomNo;
    public String queueNo;

    /**
     * Callers must pass the fourteen values in this exact order. uniqueEvisitNo fills both
     * uniqueEvisitNo and visitNo, so the two start equal, but since the fields are public they can
     * later be changed separately.
     */
    public DepartmentSelection(String deptName, String deptUnitName, String deptCode, String unitCode, String uniqueEvisitNo,
                               String status, String visitDate, String visitReason, String isPaid, String tariffId,
                               String amountCollected, String paymentRefNo, String roomNo, String queueNo) {
        this.deptName = deptName;
        this.deptUnitName = deptUnitName;
        this.deptCode = deptCode;
        this.unitCode = unitCode;
        this.uniqueEvisitNo = uniqueEvisitNo;
        this.visitNo = uniqueEvisitNo;
        this.status = status;
        this.visitDate = visitDate;
        this.visitReason = visitReason;
        this.isPaid = isPaid;
        this.tariffId = tariffId;
        this.amountCollected = amountCollected;
        this.paymentRefNo = paymentRefNo;
        this.roomNo = roomNo;
        this.queueNo = queueNo;
    }
}
