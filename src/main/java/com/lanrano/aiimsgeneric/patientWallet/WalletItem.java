/*
 * Field-only holder; every value, amount included, is kept as display text, not as a number.
 */
package com.lanrano.aiimsgeneric.patientWallet;

/**
 * One wallet passbook transaction. amount holds the DEPOSIT text ("+ \u20b9100").
 */
public final class WalletItem {
    public String transactionNo;
    public String transactionDate;
    public String transactionTime;
    public String tariffName;
    public String amount;
}
