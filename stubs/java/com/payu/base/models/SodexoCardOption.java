// Stand-in for PayU's SodexoCardOption (PayU checkout is not served here): a meal card in the SDK's own lists; nothing of it is read by the app.
package com.payu.base.models;

public class SodexoCardOption extends PaymentOption {
}
