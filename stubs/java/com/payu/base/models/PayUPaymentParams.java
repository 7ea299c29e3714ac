// Stand-in for PayU's PayUPaymentParams (PayU checkout is not served here): the details of one payment to be made.
package com.payu.base.models;

/**
 * Holds one payment's details as filled through Builder; build() copies the builder's current
 * values without checking any, so a field never set stays null, and isProduction stays false.
 */
public class PayUPaymentParams {
    private final String amount;
    private final boolean isProduction;
    private final String productInfo;
    private final String transactionId;
    private final String firstName;
    private final String email;
    private final String phone;
    private final String userCredential;
    private final String surl;
    private final String furl;

    private PayUPaymentParams(Builder b) {
        amount = b.amount;
        isProduction = b.isProduction;
        productInfo = b.productInfo;
        transactionId = b.transactionId;
        firstName = b.firstName;
        email = b.email;
        phone = b.phone;
        userCredential = b.userCredential;
        surl = b.surl;
        furl = b.furl;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isProduction() {
        return isProduction;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserCredential() {
        return userCredential;
    }

    public String getSurl() {
        return surl;
    }

    public String getFurl() {
        return furl;
    }

    public static class Builder {
        private String amount;
        private boolean isProduction;
        private String productInfo;
        private String transactionId;
        private String firstName;
        private String email;
        private String phone;
        private String userCredential;
        private String surl;
        private String furl;

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setIsProduction(boolean isProduction) {
            this.isProduction = isProduction;
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            this.productInfo = productInfo;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setUserCredential(String userCredential) {
            this.userCredential = userCredential;
            return this;
        }

        public Builder setSurl(String surl) {
            this.surl = surl;
            return this;
        }

        public Builder setFurl(String furl) {
            this.furl = furl;
            return this;
        }

        /**
         * Each call makes a new object from the values set so far, so setters used later on the
         * same builder leave objects already built unchanged.
         */
        public PayUPaymentParams build() {
            return new PayUPaymentParams(this);
        }
    }
}
