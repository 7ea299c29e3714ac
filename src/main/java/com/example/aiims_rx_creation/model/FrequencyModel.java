/*
 * Mutable holder; freqId and freqName stay null until assigned.
 */
package com.example.aiims_rx_creation.model;

/** A dosing frequency of the master list. */
public class FrequencyModel {
    public String freqId;
    public String freqName;
}
