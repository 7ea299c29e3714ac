package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.PatientRecord;

import java.util.function.Function;

public final class InverseFlagFunction implements Function {
    public InverseFlagFunction() {
    }

    /** Maps a record whose priority flag is "1" to 0 and every other record to 1. */
    @Override
    public final Object apply(final Object o) {
        final PatientRecord patientRecord = (PatientRecord)o;
        // A null flag also maps to 1. As an ascending sort key, this puts records flagged "1"
        // first.
        return !"1".equals(patientRecord.priorityFlag) ? 1 : 0;
    }
}
