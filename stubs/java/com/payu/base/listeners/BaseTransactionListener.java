// Stand-in for PayU's BaseTransactionListener (PayU checkout is not served here): the SDK's listener for one transaction; the app only passes it on.
package com.payu.base.listeners;

public interface BaseTransactionListener {
}
