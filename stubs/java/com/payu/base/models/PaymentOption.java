// Stand-in for PayU's PaymentOption (PayU checkout is not served here): a payment option of the SDK's own lists, with the
// two settings the SDK's views change on it.
package com.payu.base.models;

public class PaymentOption {
    /** Whether the card is to be saved after paying. */
    public boolean shouldSaveCard;
    /** Phone number the option is stored under. */
    public String phoneNumber;
}
