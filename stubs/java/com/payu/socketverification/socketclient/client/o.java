// Stand-in for a PayU socket client logging class (minified name; PayU is not served here): the app only locks on it.
package com.payu.socketverification.socketclient.client;

public class o {
}
