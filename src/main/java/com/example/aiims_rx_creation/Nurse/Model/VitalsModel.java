/*
 * Immutable row of the vitals history, filled once by the constructor and read by the vitals role
 * of SuggestionHolder.
 */
package com.example.aiims_rx_creation.Nurse.Model;

/** One visit's vitals in the patient's history. */
public class VitalsModel {
    public final String weight;
    public final String additionalWeight;
    public final String pulse;
    public final String temperature;
    public final String description;

    /**
     * Values are kept exactly as given, nulls included; a null weight or pulse would show as the
     * word null after the adapter's label.
     */
    public VitalsModel(String weight, String additionalWeight, String pulse, String temperature, String description) {
        this.weight = weight;
        this.additionalWeight = additionalWeight;
        this.pulse = pulse;
        this.temperature = temperature;
        this.description = description;
    }
}
