// Stand-in for PayU CustomBrowser's Bank (PayU is not served here): the SDK's payment page controller; the app only asks it
// to show its leave-payment dialog and hands it the feedback views of the SDK's own rating form, neither of which exists
// on this device.
package com.payu.custombrowser;

import android.widget.Button;
import android.widget.TextView;

public class Bank {
    /** The SDK's "leave the payment?" dialog; there is no payment page here to leave. */
    public void showBackButtonDialog() {
    }

    /** Fills the SDK's own feedback form (minified); the form does not exist here. */
    public static void y(Bank bank, TextView progress, TextView session, Button submit, TextView comment, TextView dialog,
            TextView questions) {
    }
}
