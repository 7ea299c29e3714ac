/*
 * Declares an empty interface with no members in the billing package.
 */
package com.lanrano.aiimsgeneric.billing;

public interface BillingCallback {
}
