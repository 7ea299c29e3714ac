// Stand-in for PayU's SavedCardOption (PayU checkout is not served here): a saved card in the SDK's own lists; nothing of it is read by the app.
package com.payu.base.models;

public class SavedCardOption extends PaymentOption {
}
