// Stand-in for PayU's PayUBeneficiaryAccountType (PayU checkout is not served here): the bank account types a beneficiary
// account may have, with the names shown for them.
package com.payu.base.models;

public enum PayUBeneficiaryAccountType {
    SAVINGS("Savings"),
    CURRENT("Current");

    private final String typeName;

    PayUBeneficiaryAccountType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
