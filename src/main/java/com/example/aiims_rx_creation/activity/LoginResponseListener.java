/*
 * Drives the server replies of the LoginDrDesk sign-in, picked by type. With type 0 the reply is a
 * salt: it is stored, combined with activity.userIdentifier into a value saved as "password" in
 * the session preferences, and activity.submitPaymentRequest is called. With any other type the
 * reply is the login result in JSON. A valid user with role 1 or 5 gets a doctor session and is
 * routed by the number of units in unit_list. Role 4 gets a nurse session when the nurse desk is
 * enabled. Errors end in hideProgress, plus a connection toast for type 1 or a call to b.y
 * otherwise.
 */
package com.example.aiims_rx_creation.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.NurseDashboard;
import com.example.aiims_rx_creation.util.AppConfig;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Class: Login Response Listener
// Description: Handles the salt response (type 0) and the login response (other types) of LoginDrDesk.
// Inheritance: Implements the Volley response and error listener interfaces.
public final class LoginResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    /**
     * In onResponse, 0 picks the salt step. In onErrorResponse, 1 picks the connection toast, and
     * any other value, 0 included, takes the default path.
     */
    public final int type;
    public final LoginDrDesk activity;

    public LoginResponseListener(LoginDrDesk activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Method: n
    // Description: Stores the salted password hash, or saves the session and opens the screen matching the user's role.
    @Override
    public final void onResponse(Object obj) {
        switch (type) {
            case 0:
                // The whole reply body is the salt; it is not parsed as JSON.
                String salt = (String) obj;
                int i = LoginDrDesk.defaultIndex;
                com.brentvatne.exoplayer.l.p(activity.sessionManager.prefs, "salt", salt);
                try {
                    // Relies on LoginClickListener having set userIdentifier before the request
                    // was sent; the salt is appended after it.
                    String hash = com.google.android.gms.common.wrappers.b.b(activity.userIdentifier + salt);
                    SharedPreferences.Editor editor = activity.sessionManager.prefs.edit();
                    editor.putString("password", hash);
                    // commit writes synchronously, so the stored value is in place before
                    // submitPaymentRequest runs.
                    editor.commit();
                    activity.submitPaymentRequest();
                } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                    // On this path nothing is saved and submitPaymentRequest is not called, and
                    // the progress card and touch block set by the click are left as they are.
                    e.getMessage();
                    e.printStackTrace();
                }
                return;
            default:
                String response = (String) obj;
                int i2 = LoginDrDesk.defaultIndex;
                // Keeps the progress card shown and touches blocked while the reply is parsed and
                // the next screen starts.
                activity.progressCard.setVisibility(View.VISIBLE);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // A different value of valid shows the invalid credentials toast and keeps the
                    // screen open, while a reply with no valid key throws and goes to the catch.
                    if (jSONObject.getString("valid").equalsIgnoreCase("1")) {
                        // All three of userseatid, userId and role must be non-empty; otherwise
                        // "Invalid User" shows and the screen still finishes at the end of this
                        // branch.
                        if (!jSONObject.getString("userseatid").equals("") && !jSONObject.getString("userId").equals("") && !jSONObject.getString("role").equals("")) {
                            String role = jSONObject.getString("role");
                            LoginDrDesk loginDrDeskActivity = activity;
                            // Roles "1" and "5" share the doctor path and "4" takes the nurse
                            // path; every other role only gets a toast.
                            if (role.equals("1") || role.equals("5")) {
                                loginDrDeskActivity.sessionManager.setModuleName("doctorlogin");
                                // getString throws for a missing key, so userdisplayname,
                                // username, mobileNo, empcode, hospCode and hospName are all
                                // required. A missing one jumps to the catch, and the values saved
                                // before it stay committed.
                                loginDrDeskActivity.sessionManager.setUserDisplayName(jSONObject.getString("userdisplayname"));
                                loginDrDeskActivity.sessionManager.setUsername(jSONObject.getString("username"));
                                // Seat id, role and hospName, and later department and deptCode,
                                // are written straight to prefs, each with its own editor and
                                // commit. The other fields go through sessionManager setters.
                                String seatId = jSONObject.getString("userseatid");
                                SharedPreferences.Editor editor1 = loginDrDeskActivity.sessionManager.prefs.edit();
                                editor1.putString("seatid", seatId);
                                editor1.commit();
                                loginDrDeskActivity.sessionManager.setUserId(jSONObject.getString("userId"));
                                loginDrDeskActivity.sessionManager.setMobileNo(jSONObject.getString("mobileNo"));
                                loginDrDeskActivity.sessionManager.setEmployeeCode(jSONObject.getString("empcode"));
                                loginDrDeskActivity.sessionManager.setHospCode(jSONObject.getString("hospCode"));
                                String role2 = jSONObject.getString("role");
                                SharedPreferences.Editor editor2 = loginDrDeskActivity.sessionManager.prefs.edit();
                                editor2.putString("role", role2);
                                editor2.commit();
                                String hospitalName = jSONObject.getString("hospName");
                                SharedPreferences.Editor editor3 = loginDrDeskActivity.sessionManager.prefs.edit();
                                editor3.putString("hospName", hospitalName);
                                editor3.commit();
                                // Both input fields are emptied before the next screen opens.
                                loginDrDeskActivity.usernameField.setText("");
                                loginDrDeskActivity.passwordField.setText("");
                                // unit_list is optional; without it, routing follows the
                                // empty-list case and no department is saved.
                                if (jSONObject.has("unit_list")) {
                                    JSONArray unitListArray = jSONObject.getJSONArray("unit_list");
                                    ArrayList<String> departmentNames = new ArrayList<>();
                                    ArrayList<String> departmentCodes = new ArrayList<>();
                                    // unit_list is an array of arrays, and every inner object
                                    // becomes one entry. For example,
                                    // [[{"DEPT_NAME":"Medicine","UNITNAME":"Unit
                                    // 2","HGNUM_DEPTUNITCODE":"105"}]] gives the name "Medicine /
                                    // Unit 2" and the code "105".
                                    for (int i3 = 0; i3 < unitListArray.length(); i3++) {
                                        JSONArray unitArray1 = unitListArray.getJSONArray(i3);
                                        int i4 = 0;
                                        while (i4 < unitArray1.length()) {
                                            JSONObject unitObject = unitArray1.getJSONObject(i4);
                                            // optString makes DEPT_NAME optional, giving " / Unit
                                            // 2" when it is absent, while UNITNAME and
                                            // HGNUM_DEPTUNITCODE are required.
                                            String deptName = unitObject.optString("DEPT_NAME");
                                            String unitName = unitObject.getString("UNITNAME");
                                            String deptCode = unitObject.getString("HGNUM_DEPTUNITCODE");
                                            StringBuilder sb = new StringBuilder();
                                            sb.append(deptName);
                                            sb.append(" / ");
                                            sb.append(unitName);
                                            // The name and code lists grow in step, so index k of
                                            // one matches index k of the other.
                                            departmentNames.add(sb.toString());
                                            departmentCodes.add(deptCode);
                                            i4++;
                                        }
                                    }
                                    // With more than one unit the user must pick one, so the
                                    // chooser opens, or, when chooseDepartmentEnabled is off, a
                                    // component named by class string.
                                    if (departmentNames.size() > 1) {
                                        if (AppConfig.chooseDepartmentEnabled) {
                                            loginDrDeskActivity.startActivity(new Intent(loginDrDeskActivity, ChooseDepartmentActivity.class));
                                        } else {
                                            // ComponentName(context, String) pairs the class name
                                            // with this app's package, so that class must be an
                                            // activity of the installed app.
                                            ComponentName componentName = new ComponentName(loginDrDeskActivity, "com.lanrano.statewidegenericandroid.StaffCentric.kotlin.view.StaffMainActivity");
                                            loginDrDeskActivity.startActivity(new Intent().setComponent(componentName));
                                        }
                                    } else if (departmentNames.size() == 1) {
                                        // With exactly one unit, its name and code become the
                                        // session department and deptCode, so the next screen has
                                        // no choice to make.
                                        String department = (String) departmentNames.get(0);
                                        SharedPreferences.Editor editor4 = loginDrDeskActivity.sessionManager.prefs.edit();
                                        editor4.putString("department", department);
                                        editor4.commit();
                                        String deptCode2 = (String) departmentCodes.get(0);
                                        SharedPreferences.Editor editor5 = loginDrDeskActivity.sessionManager.prefs.edit();
                                        editor5.putString("deptCode", deptCode2);
                                        editor5.commit();
                                        if (AppConfig.chooseDepartmentEnabled) {
                                            // With chooseDepartmentEnabled on, a single unit goes
                                            // straight to DashboardActivity instead of the
                                            // chooser.
                                            loginDrDeskActivity.startActivity(new Intent(loginDrDeskActivity, DashboardActivity.class));
                                        } else {
                                            ComponentName componentName2 = new ComponentName(loginDrDeskActivity, "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                                            loginDrDeskActivity.startActivity(new Intent().setComponent(componentName2));
                                        }
                                    } else if (AppConfig.chooseDepartmentEnabled) {
                                        // Also reached when unit_list holds no unit objects at
                                        // all; it routes the same way as a missing list.
                                        loginDrDeskActivity.startActivity(new Intent(loginDrDeskActivity, ChooseDepartmentActivity.class));
                                    } else {
                                        ComponentName componentName3 = new ComponentName(loginDrDeskActivity, "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                                        loginDrDeskActivity.startActivity(new Intent().setComponent(componentName3));
                                    }
                                } else if (AppConfig.chooseDepartmentEnabled) {
                                    loginDrDeskActivity.startActivity(new Intent(loginDrDeskActivity, ChooseDepartmentActivity.class));
                                } else {
                                    ComponentName componentName4 = new ComponentName(loginDrDeskActivity, "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                                    loginDrDeskActivity.startActivity(new Intent().setComponent(componentName4));
                                }
                            } else if (role.equals("4")) {
                                // The nurse path stores the same fields as the doctor path but
                                // with module "nurselogin" and no department data, then opens
                                // NurseDashboard. With nurseDeskEnabled off, only a toast shows
                                // and nothing is written.
                                if (AppConfig.nurseDeskEnabled) {
                                    loginDrDeskActivity.sessionManager.setModuleName("nurselogin");
                                    loginDrDeskActivity.sessionManager.setUserDisplayName(jSONObject.getString("userdisplayname"));
                                    loginDrDeskActivity.sessionManager.setUsername(jSONObject.getString("username"));
                                    String seatId2 = jSONObject.getString("userseatid");
                                    SharedPreferences.Editor editor8 = loginDrDeskActivity.sessionManager.prefs.edit();
                                    editor8.putString("seatid", seatId2);
                                    editor8.commit();
                                    loginDrDeskActivity.sessionManager.setUserId(jSONObject.getString("userId"));
                                    loginDrDeskActivity.sessionManager.setMobileNo(jSONObject.getString("mobileNo"));
                                    loginDrDeskActivity.sessionManager.setEmployeeCode(jSONObject.getString("empcode"));
                                    loginDrDeskActivity.sessionManager.setHospCode(jSONObject.getString("hospCode"));
                                    String role3 = jSONObject.getString("role");
                                    SharedPreferences.Editor editor6 = loginDrDeskActivity.sessionManager.prefs.edit();
                                    editor6.putString("role", role3);
                                    editor6.commit();
                                    String hospitalName2 = jSONObject.getString("hospName");
                                    SharedPreferences.Editor editor7 = loginDrDeskActivity.sessionManager.prefs.edit();
                                    editor7.putString("hospName", hospitalName2);
                                    editor7.commit();
                                    loginDrDeskActivity.usernameField.setText("");
                                    loginDrDeskActivity.passwordField.setText("");
                                    loginDrDeskActivity.startActivity(new Intent(loginDrDeskActivity, NurseDashboard.class));
                                } else {
                                    Toast.makeText(loginDrDeskActivity, "Nurse Desk is not enabled", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(loginDrDeskActivity, "Invalid role", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, "Invalid User", Toast.LENGTH_SHORT).show();
                        }
                        // Runs for every reply whose valid is "1", including invalid user, invalid
                        // role and a disabled nurse desk, so those cases leave the login screen
                        // too.
                        activity.finish();
                    } else {
                        Toast.makeText(activity, "Invalid username or password", Toast.LENGTH_SHORT).show();
                    }
                    // Runs on both the valid and the invalid branch, so the progress is hidden
                    // even while a new screen is starting.
                    activity.hideProgress();
                    return;
                } catch (JSONException e2) {
                    // A missing key or malformed reply lands here: the progress is hidden, no
                    // toast appears and the login screen stays open.
                    activity.hideProgress();
                    e2.printStackTrace();
                    return;
                }
        }
    }

    // Method: t
    // Description: Shows a connection error for the login request (type 1), otherwise hands the error to the shared error handler.
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        switch (type) {
            // LoginClickListener gives the type 1 instance to the salt request as its error
            // listener.
            case 1:
                int i = LoginDrDesk.defaultIndex;
                error.getMessage();
                Toast.makeText(activity, "Please check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                activity.hideProgress();
                return;
            // Any other type, 0 included, hides the progress and then passes the activity and the
            // error to b.y.
            default:
                int i2 = LoginDrDesk.defaultIndex;
                activity.hideProgress();
                error.getMessage();
                com.google.android.gms.common.wrappers.b.y(activity, error);
                return;
        }
    }
}
