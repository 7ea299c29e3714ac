// Stand-in for the Bridelia payment gateway SDK's PaymentDetailsModel (the SDK is not served here): the client's payment: payer, amount, donation.
package com.bridelia.gateway.android.sdk.models;

public class PaymentDetailsModel {
    private Integer clientId;
    private String clientTxnid, clientName, clientCode, payerEmail, payerMobNumber, amountType;
    private Double requestAmount;
    private Float donationAmount = 0f;
    public Boolean isVpaVerify;

    public Integer getClientId() { return clientId; }

    public String getClientTxnid() { return clientTxnid; }

    public String getClientName() { return clientName; }

    public String getClientCode() { return clientCode; }

    public Double getRequestAmount() { return requestAmount; }

    public String getPayerEmail() { return payerEmail; }

    public String getPayerMobNumber() { return payerMobNumber; }

    public String getAmountType() { return amountType; }

    public Float getDonationAmount() { return donationAmount; }
}
