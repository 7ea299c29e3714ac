/*
 * Keeps the logged-in session in the "userinfo" SharedPreferences file through typed getters and
 * setters. These cover CR number, mobile number, hospital code, user and module names, FCM token,
 * and a patient record stored as Gson JSON. String reads fall back to "" when a key is absent.
 * Most writes pass the prefs, key and value to l.p. Alias methods such as getCrNumber, getToken,
 * getHospitalCode and getMobileNumber forward to the same key, so either name sees the same value.
 * clearAll resets the session keys.
 */
package com.lanrano.aiimsgeneric.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brentvatne.exoplayer.l;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.google.gson.Gson;

public final class UserPreferences {
    /**
     * Only stored. The file is opened with MODE_PRIVATE whatever value is passed.
     */
    public final int mode;
    public final SharedPreferences prefs;
    // The same preferences under the names other callers read.
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    // Every mode reads and writes the same "userinfo" preferences file.
    public UserPreferences(Context context, int mode) {
        this.mode = mode;
        this.prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        this.preferences = this.prefs;
        this.sharedPreferences = this.prefs;
    }

    public UserPreferences(Context context) {
        this(context, 0);
    }

    /**
     * Each key is overwritten with "" rather than removed, so getters return "" afterwards,
     * exactly as if the key had never been set. strParaCode, regcardexp and IS_OLD_DRDESK are not
     * touched and survive a clear.
     */
    public void clearAll() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("crno", "");
        edit.putString("mobileno", "");
        edit.putString("patientHasWallet", "");
        edit.putString("isMultiCr", "");
        edit.putString("crlist", "");
        edit.putString("signupname", "");
        edit.putString("patName", "");
        edit.putString("newpatientcrno", "");
        edit.putString("accountNumber", "");
        edit.putString("fcmToken", "");
        edit.putString("username", "");
        edit.putString("seatid", "");
        edit.putString("moduleName", "");
        edit.putString("userId", "");
        edit.putString("doctorusername", "");
        edit.putString("employeeCode", "");
        edit.putString("newPatientDetails", "");
        edit.putString("fcmToken", "");
        edit.putString("hospCode", "");
        edit.putString("hospName", "");
        edit.putString("ndhmHealthId", "");
        edit.putString("password", "");
        edit.putString("salt", "");
        edit.putString("userdisplayname", "");

        // After this, getPatientDetails reads an empty string, which Gson parses to null, so
        // getAbhaAddress then returns "".
        edit.putString("PatientDetails", "");

        // commit writes synchronously, so the cleared values are on disk before clearAll returns.
        edit.commit();
    }

    public String getCrList() {
        return this.prefs.getString("crlist", "");
    }

    public String getCrNo() {
        return this.prefs.getString("crno", "");
    }

    public void setCrNo(String str) {
        l.p(this.prefs, "crno", str);
    }

    public String getCrNumber() {
        return getCrNo();
    }

    public void saveCrNumber(String str) {
        setCrNo(str);
    }

    public void setEmployeeCode(String str) {
        l.p(this.prefs, "employeeCode", str);
    }

    public String getFcmToken() {
        return this.prefs.getString("fcmToken", "");
    }

    public void setFcmToken(String str) {
        l.p(this.prefs, "fcmToken", str);
    }

    public String getToken() {
        return getFcmToken();
    }

    public String getHospCode() {
        return this.prefs.getString("hospCode", "");
    }

    public void setHospCode(String str) {
        l.p(this.prefs, "hospCode", str);
    }

    public String getHospitalCode() {
        return getHospCode();
    }

    /**
     * Returns the hospital code; there is no separate user-code key.
     */
    public String getUserCode() {
        return getHospCode();
    }

    public String getMobileNo() {
        return this.prefs.getString("mobileno", "");
    }

    public void setMobileNo(String str) {
        l.p(this.prefs, "mobileno", str);
    }

    public String getMobileNumber() {
        return getMobileNo();
    }

    public String getNdhmHealthId() {
        return this.prefs.getString("ndhmHealthId", "");
    }

    public void setNdhmHealthId(String str) {
        l.p(this.prefs, "ndhmHealthId", str);
    }

    // The ABHA id just linked to the CR number.
    public void saveLinkedId(String str) {
        setNdhmHealthId(str);
    }

    /**
     * Stored as a boolean, not a string like the other keys, and clearAll leaves it as it was.
     */
    public void setOldDrDeskFlag(boolean z) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("IS_OLD_DRDESK", z);
        edit.commit();
    }

    public String getPatName() {
        return this.prefs.getString("patName", "");
    }

    public void setPatName(String str) {
        l.p(this.prefs, "patName", str);
    }

    public String getPatientName() {
        return getPatName();
    }

    public void setParaCode(String str) {
        l.p(this.prefs, "strParaCode", str);
    }

    public String getParaCode() {
        return this.prefs.getString("strParaCode", "");
    }

    /**
     * Chart parameters share the strParaCode key, so setParaCode and this method overwrite each
     * other.
     */
    public void saveChartParameter(String str) {
        setParaCode(str);
    }

    public String getPassword() {
        return this.prefs.getString("password", "");
    }

    public void setRegCardExp(String str) {
        l.p(this.prefs, "regcardexp", str);
    }

    public String getSalt() {
        return this.prefs.getString("salt", "");
    }

    public String getSeatId() {
        return this.prefs.getString("seatid", "");
    }

    public String getUsername() {
        return this.prefs.getString("username", "");
    }

    public void setUsername(String str) {
        l.p(this.prefs, "username", str);
    }

    public String getUserDisplayName() {
        return this.prefs.getString("userdisplayname", "");
    }

    public void setUserDisplayName(String str) {
        l.p(this.prefs, "userdisplayname", str);
    }

    public String getModuleName() {
        return this.prefs.getString("moduleName", "");
    }

    public void setModuleName(String str) {
        l.p(this.prefs, "moduleName", str);
    }

    // The login type is the module name ("healthworkerlogin", "patientlogin", ...).
    public void setLoginType(String str) {
        setModuleName(str);
    }

    public String getUserId() {
        return this.prefs.getString("userId", "");
    }

    public void setUserId(String str) {
        l.p(this.prefs, "userId", str);
    }

    public DeptUnitItem getPatientDetails() {
        // With no stored record the default null reaches Gson, which returns null, so every caller
        // must handle a null result.
        return new Gson().fromJson(this.prefs.getString("PatientDetails", null), DeptUnitItem.class);
    }

    public DeptUnitItem getUser() {
        return getPatientDetails();
    }

    // The ABHA address of the patient logged in.
    public String getAbhaAddress() {
        DeptUnitItem details = getPatientDetails();
        // This check covers both a record that was never saved and one wiped by clearAll.
        return details == null ? "" : details.abhaAddress;
    }

    public void setPatientDetails(DeptUnitItem deptUnitItem) {
        SharedPreferences.Editor edit = this.prefs.edit();
        // A null item is written as the text "null", which Gson reads back as null, so it behaves
        // like a cleared record.
        edit.putString("PatientDetails", new Gson().toJson(deptUnitItem));
        edit.commit();
    }
}
