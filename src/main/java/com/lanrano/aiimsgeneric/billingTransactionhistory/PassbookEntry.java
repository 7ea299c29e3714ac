/*
 * Immutable record of one passbook payment, filled once through the constructor. Every value,
 * amounts included, is kept as text.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory;

/**
 * One payment of the billing passbook. billId is the transaction number the receipt is fetched by.
 */
public final class PassbookEntry {
    public final String billId;
    public final String transactionDate;
    public final String tariffName;
    // DEPOSIT: the amount paid.
    public final String amount;
    public final String transactionTime;
    public final String serviceType;
    public final String receiptNo;
    public final String paymentMode;
    // "0" for OPD payments, the IPD account number otherwise.
    public final String accountNo;

    /**
     * The parameter names follow the reply's terms and map to differently named fields. txnNo
     * becomes billId, deposit becomes amount, payModeName becomes paymentMode, and date and time
     * become transactionDate and transactionTime.
     */
    public PassbookEntry(String txnNo, String date, String tariffName, String deposit, String time, String serviceType, String receiptNo, String payModeName, String accountNo) {
        this.billId = txnNo;
        this.transactionDate = date;
        this.tariffName = tariffName;
        this.amount = deposit;
        this.transactionTime = time;
        this.serviceType = serviceType;
        this.receiptNo = receiptNo;
        this.paymentMode = payModeName;
        this.accountNo = accountNo;
    }
}
