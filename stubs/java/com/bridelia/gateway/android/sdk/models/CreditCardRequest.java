// Stand-in for the Bridelia payment gateway SDK's CreditCardRequest (the SDK is not served here): one payment sent to the gateway.
package com.bridelia.gateway.android.sdk.models;

public class CreditCardRequest {
    public Long clientId;
    public Double paidAmount, convCharges, requestAmount;
    public String clientTxnid, clientName, clientCode, payerEmail, payerMobNumber, amountType, udf1, udf2, source, udf3;
    public PayMode payMode;
    public EndPoint endPoint;
    public Boolean binUpdateFlag;
    public Float donationAmount;
    public String deviceInfo;
    public CardBean cardBean;

    public CreditCardRequest(Long clientId, Double paidAmount, Double convCharges, String clientTxnid, String clientName, String clientCode,
                             Double requestAmount, String payerEmail, String payerMobNumber, String amountType, PayMode payMode, EndPoint endPoint,
                             String udf2, String source, String udf3, boolean binUpdateFlag) {
        this(clientId, paidAmount, convCharges, clientTxnid, clientName, clientCode, requestAmount, payerEmail, payerMobNumber, amountType,
                payMode, endPoint, udf2, source, udf3, binUpdateFlag, 0f, null);
    }

    public CreditCardRequest(Long clientId, Double paidAmount, Double convCharges, String clientTxnid, String clientName, String clientCode,
                             Double requestAmount, String payerEmail, String payerMobNumber, String amountType, PayMode payMode, EndPoint endPoint,
                             String udf2, String source, String udf3, boolean binUpdateFlag, Float donationAmount, String deviceInfo) {
        this.clientId = clientId;
        this.paidAmount = paidAmount;
        this.convCharges = convCharges;
        this.clientTxnid = clientTxnid;
        this.clientName = clientName;
        this.clientCode = clientCode;
        this.requestAmount = requestAmount;
        this.payerEmail = payerEmail;
        this.payerMobNumber = payerMobNumber;
        this.amountType = amountType;
        this.payMode = payMode;
        this.endPoint = endPoint;
        this.udf2 = udf2;
        this.source = source;
        this.udf3 = udf3;
        this.binUpdateFlag = binUpdateFlag;
        this.donationAmount = donationAmount;
        this.deviceInfo = deviceInfo;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }
}
