// Stand-in for the Bridelia payment gateway SDK's payment-options screen (minified name; the SDK is not served here): the
// host the donation list is built for; nothing is called on it.
package com.bridelia.gateway.android.sdk.fragments;

public class d {
}
