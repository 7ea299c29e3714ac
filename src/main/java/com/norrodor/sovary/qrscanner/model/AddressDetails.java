/*
 * Carries a profile address's country, state, district, address line and PIN code as strings;
 * ProfileActivity joins line, district, state and PIN for display, and the editor prefills the
 * line and PIN.
 */
package com.norrodor.sovary.qrscanner.model;

import java.io.Serializable;

/**
 * The address part of an ABHA profile. Passed between the ABHA screens as the "ADDRESS_DETAILS"
 * extra.
 */
public class AddressDetails implements Serializable {
    public String countryName;
    public String stateName;
    public String districtName;
    public String addressLine;
    public String pincode;

    public AddressDetails(String countryName, String stateName, String districtName, String addressLine, String pincode) {
        this.countryName = countryName;
        this.stateName = stateName;
        this.districtName = districtName;
        this.addressLine = addressLine;
        this.pincode = pincode;
    }
}
