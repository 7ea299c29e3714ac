// Stand-in for a PayU UPI SDK logging class (minified name; PayU is not served here): the app only locks on it.
package com.payu.upisdk.util;

public class a_2 {
}
