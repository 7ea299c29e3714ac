/*
 * Lets form helpers such as ComplaintAdapter push the current prescription data back to the
 * screen.
 */
package com.example.aiims_rx_creation.adaptor;

import org.json.JSONArray;

/** The prescription screen, told when the prescription's data changed. */
public interface CreateRxCallback {
    /**
     * All four arrays are sent together on every change.
     */
    void refreshRxData(JSONArray complaints, JSONArray investigations, JSONArray prescriptions, JSONArray vitals);
}
