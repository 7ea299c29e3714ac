// Stand-in for the Bridelia payment gateway SDK's EncryptModel (the SDK is not served here): data sent to the gateway for encryption.
package com.bridelia.gateway.android.sdk.models;

public class EncryptModel {
    public final String clientCode, transUserName, transUserPassword, authKey, authIV, encryptionIV, encryptedData, encryptionEK, extra;
    public final int type;

    public EncryptModel(String clientCode, String transUserName, String transUserPassword, String authKey, String authIV,
                        String encryptionIV, String encryptedData, String encryptionEK, int type, String extra) {
        this.clientCode = clientCode;
        this.transUserName = transUserName;
        this.transUserPassword = transUserPassword;
        this.authKey = authKey;
        this.authIV = authIV;
        this.encryptionIV = encryptionIV;
        this.encryptedData = encryptedData;
        this.encryptionEK = encryptionEK;
        this.type = type;
        this.extra = extra;
    }
}
