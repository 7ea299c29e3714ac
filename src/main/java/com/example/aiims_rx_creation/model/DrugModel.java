/*
 * quantity is kept as a String, so arithmetic needs parsing first.
 */
package com.example.aiims_rx_creation.model;

/** A drug of the master list: name, id and the quantity in stock. */
public class DrugModel {
    public String drugName;
    public String drugId;
    public String quantity;
}
