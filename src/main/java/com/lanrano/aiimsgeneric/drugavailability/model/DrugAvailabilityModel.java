/*
 * Mutable pair of a drug name and its stock quantity, both kept as text so the quantity is shown
 * as given.
 */
package com.lanrano.aiimsgeneric.drugavailability.model;

/**
 * One drug of the drug availability list and its quantity in stock.
 */
public class DrugAvailabilityModel {
    public String drugName;
    public String quantity;

    public DrugAvailabilityModel(String drugName, String quantity) {
        this.drugName = drugName;
        this.quantity = quantity;
    }
}
