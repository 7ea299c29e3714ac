/*
 * Plain mutable holder; code and name stay null until assigned.
 */
package com.example.aiims_rx_creation.model;

/** A chief complaint: code and name. */
public class ComplaintModel {
    public String code;
    public String name;
}
