// Stand-in for PayU CheckoutPro's PayUHashGenerationListener (PayU checkout is not served here): takes the hashes the app made.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> hashes);
}
