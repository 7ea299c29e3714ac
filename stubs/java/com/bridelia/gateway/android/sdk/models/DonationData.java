// Stand-in for the Bridelia payment gateway SDK's donation offer (the SDK is not served here): a donation the payer may add,
// with its name, amount and the id its selection is kept under.
package com.bridelia.gateway.android.sdk.models;

public class DonationData {
    private final String donationDetailsId;
    private final String donationName;
    private final String donationAmount;

    public DonationData(String donationDetailsId, String donationName, String donationAmount) {
        this.donationDetailsId = donationDetailsId;
        this.donationName = donationName;
        this.donationAmount = donationAmount;
    }

    public String getDonationDetailsId() {
        return donationDetailsId;
    }

    public String getDonationName() {
        return donationName;
    }

    public String getDonationAmount() {
        return donationAmount;
    }
}
