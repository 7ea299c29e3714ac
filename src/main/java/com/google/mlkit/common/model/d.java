/*
 * Routes callbacks from many unrelated interfaces through one object: the kind code a picks the
 * behaviour, and b_2 holds the object that behaviour acts on, cast at each use to the type that
 * kind expects. Volley string responses enter onResponse, which hands every kind to l. There, each
 * kind parses the JSON body and then updates a screen, saves a login token or starts the next
 * activity, carrying intent extras forward; kind 13 goes on to m. Failures enter onErrorResponse,
 * which has its own kind switch. The menu, ContentInfo, ViewPager2 and font methods ignore a,
 * except toString, so a kind that does not match b_2 throws ClassCastException only when the
 * callback fires.
 */
package com.google.mlkit.common.model;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.n0;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.z0;
import androidx.core.graphics.r;
import androidx.core.provider.FontsContractCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.g;
import androidx.viewpager2.widget.l;

import bolts.f;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrovia.atompaynetzsdk.PayActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;
import com.norrodor.sovary.qrscanner.registration.AdharWithProfile;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreatePhrAddressActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.lanrano.aiimsgeneric.LabReports.LabReportFragment;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback; the behaviour is chosen by the kind code in a.
public class d implements MenuPresenter.Callback, z0, r, g, AccessibilityViewCommand, Response.ErrorListener, Response.Listener<String> {


    /**
     * Fixed at construction and read by toString, finalize, l, onResponse and onErrorResponse; the
     * other interface methods act on b_2 without looking at it.
     */
    public final int a;
    /**
     * Typed as Object so one field can serve every kind; each method casts it to the class its
     * branch needs, so the creator must pair each kind with an object of the matching type.
     */
    public final Object b_2;

    /**
     * Parameters arrive as (target, type), the reverse of the field order; for example, new
     * d(activity, 12) makes l treat activity as a SelectAbhaAddressActivity.
     */
    public d(Object target, int type) {
        this.a = type;
        this.b_2 = target;
    }

    /**
     * This method and the next two do nothing for any kind, so the position, offset and state
     * values they receive are dropped.
     */
    @Override
    public void k(int position, float positionOffset) {

    }

    @Override
    public void j(int position) {

    }

    @Override
    public void a(int state) {

    }

    /**
     * Fills ProfileActivity from a profile JSON body and then either links the profile or shows
     * it. Top-level keys read with optString fall back to "Not Available" when absent. The
     * "address" object is read with getJSONObject, so a body without it throws and takes the
     * failure path. Before that point, profilePhoto has already been written onto the activity.
     */
    private void m(final String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String firstName = jsonObject.optString("firstName", "Not Available");
            String middleName = jsonObject.optString("middleName", "Not Available");
            String lastName = jsonObject.optString("lastName", "Not Available");
            String date = jsonObject.optString("dayOfBirth", "Not Available");
            String month = jsonObject.optString("monthOfBirth", "Not Available");
            String year = jsonObject.optString("yearOfBirth", "Not Available");
            String phr = jsonObject.optString("phrAddress", "Not Available");
            String abhaNumber = jsonObject.optString("healthIdNumber", "Not Available");
            String gender = jsonObject.optString("gender", "Not Available");
            ((ProfileActivity) b_2).profilePhoto =
                    jsonObject.optString("profilePhoto", "Not Available");

            // This is the only required key in the success path; all the fields inside it also
            // default to "Not Available".
            JSONObject addressObject = jsonObject.getJSONObject("address");

            String countryName = addressObject.optString("countryName", "Not Available");
            String stateName = addressObject.optString("stateName", "Not Available");
            ((ProfileActivity) b_2).stateCode =
                    addressObject.optString("stateCode", "Not Available");
            String districtName = addressObject.optString("districtName", "Not Available");
            ((ProfileActivity) b_2).districtCode =
                    addressObject.optString("districtCode", "Not Available");
            String addressLine = addressObject.optString("addressLine", "Not Available");
            String pinCode = addressObject.optString("pincode", "Not Available");

           ((ProfileActivity) b_2).addressDetails =
                    new AddressDetails(countryName, stateName, districtName, addressLine, pinCode);
          ((ProfileActivity) b_2).abhaProfile =
                    new AbhaProfile(firstName, middleName, lastName, abhaNumber, phr, gender, date
                            , month, year, false);

            // Linking mode sends the parsed identity to linkProfile instead of showing the profile
            // screen.
            if (((ProfileActivity) b_2).forLinking)
            {
                // Comes from the intent that launched the activity, so it is null when the
                // launcher did not supply "crno".
                final String hisNo = ((ProfileActivity) b_2).getIntent().getStringExtra("crno");
                // Joins the parts with dashes and no zero padding: day "5", month "7" and year
                // "1990" give "5-7-1990". Missing parts appear as "Not Available" inside the
                // string.
                String dob = ((ProfileActivity) b_2).abhaProfile.dayOfBirth + "-" + ((ProfileActivity) b_2).abhaProfile.monthOfBirth + "-" + ((ProfileActivity) b_2).abhaProfile.yearOfBirth;
                ((ProfileActivity) b_2).linkProfile(((ProfileActivity) b_2).abhaProfile.getName(),
                        ((ProfileActivity) b_2).abhaProfile.abhaNumber, dob, ((ProfileActivity) b_2).addressDetails.addressLine,
                        ((ProfileActivity) b_2).addressDetails.stateName, ((ProfileActivity) b_2).addressDetails.districtName,
                        ((ProfileActivity) b_2).abhaProfile.gender, hisNo, ((ProfileActivity) b_2).linkDetails,
                        ((ProfileActivity) b_2).forLinking);
            }
            else {
                // Shows the profile first. The QR request below is then queued, and the loader is
                // swapped for the profile view without waiting for that request to return.
                ProfileActivity.showProfile((ProfileActivity) b_2);
                ProfileActivity.showProfilePhoto((ProfileActivity) b_2, ((ProfileActivity) b_2).profilePhoto);

                final Context ctx = (ProfileActivity) b_2;
                String token = ((ProfileActivity) b_2).token;
                // Posts to the getQRCode path, with the session token stored on the activity; its
                // success and error listeners are built around the same context.
                AbhaLinkRequest abhaLinkRequest = new AbhaLinkRequest(ctx, com.lanrano.aiimsgeneric.util.AppConstants.url("hip/phr/profile/phr/getQRCode"),
                        new com.airbnb.lottie.network.c(ctx, 16),
                        new com.google.firebase.platforminfo.c(ctx, 16),
                        token, 5);
                // With Volley's DefaultRetryPolicy, this means a 10000 ms first attempt and one
                // retry. Because the backoff multiplier is 1, the retry timeout becomes 10000 +
                // 10000×1 = 20000 ms.
                abhaLinkRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                // Handed to ResponseHandler for the given context to send; the response arrives
                // later on the listeners built above.
                ResponseHandler.getInstance(ctx).addToQueue(abhaLinkRequest);

                (( ProfileActivity) b_2).loaderView.setVisibility(View.GONE);
                (( ProfileActivity) b_2).profileView.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            (( ProfileActivity) b_2).profileLayout.setVisibility(View.GONE);
            (( ProfileActivity) b_2).detailsLayout.setVisibility(View.GONE);
            // Runs after both layouts are hidden, whether the JSON was malformed or simply lacked
            // "address".
            ProfileActivity.onProfileLoadFailed((ProfileActivity) b_2);
            try {
                // Parses the body again as an error envelope such as
                // {"isSuccess":0,"Error":{"error":"text"}}. A non-zero isSuccess shows no toast at
                // all.
                JSONObject error = new JSONObject(response);
                int success = error.getInt("isSuccess");
                if (success == 0) {
                    JSONObject jsonObject1 = error.getJSONObject("Error");
                    String errMsg = jsonObject1.getString("error");
                    Toast.makeText(( ProfileActivity) b_2, errMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException ex) {
                // Reached when the body is not JSON or lacks isSuccess, Error or error, so the
                // user still gets a message.
                Toast.makeText(( ProfileActivity) b_2, "ABHA is not responding. Please retry", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }
    }

    /**
     * Ignores allMenusClosed and passes only the menu on to the target's s method.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusClosed) {
        ((n0) b_2).s(menu);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // Reads the window callback through the target's l field; when it is null, nothing is
        // notified.
        final Window.Callback callback =
                ((n0) b_2).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        // Returns true even when no callback exists, so opening a submenu is always reported as
        // handled.
        return true;
    }

    @Override
    public final int c() {
        // This and the other ContentInfo accessors below need b_2 to be a ContentInfo, which the
        // kind 5 constructor guarantees.
        return ((ContentInfo) b_2).getSource();
    }

    @Override
    public final String toString() {
        // Only kind 5 wraps the platform object's text, giving "ContentInfoCompat{" + info + "}";
        // every other kind prints Object's default class-and-hash form.
        switch (a) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) b_2) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final ClipData d() {
        return ((ContentInfo) b_2).getClip();
    }

    @Override
    public final int h() {
        return ((ContentInfo) b_2).getFlags();
    }

    @Override
    public final ContentInfo i() {
        // Returns the same instance that was stored, so changes made through it are seen by this
        // wrapper too.
        return (ContentInfo) b_2;
    }

    /**
     * Advances the pager by one page, using smooth scrolling.
     */
    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        final androidx.viewpager2.widget.ViewPager2 keyEntryInterface =
                (androidx.viewpager2.widget.ViewPager2) view;
        final l elementInterface = (l) b_2;
        // The current index comes from the view argument, which must be a ViewPager2, but the move
        // is applied to the ViewPager2 held in the target's f field. On page 2, the target is
        // asked for page 3.
        final int nextKey = keyEntryInterface.getCurrentItem()
                + 1;
        final androidx.viewpager2.widget.ViewPager2 recyclerView =
                elementInterface.f;
        // When user input is disabled the page does not move, yet true is still returned, so the
        // command counts as performed either way.
        if (recyclerView.isUserInputEnabled()) {
            recyclerView.setCurrentItem(nextKey, true);
        }
        return true;
    }

    /**
     * Both lookups expect a FontInfo and throw ClassCastException for any other object.
     */
    @Override
    public final int f(Object tile) {
        return ((FontsContractCompat.FontInfo) tile).getWeight();
    }

    @Override
    public final boolean g(Object iconDrawableInterface) {
        return ((FontsContractCompat.FontInfo)
                iconDrawableInterface).isItalic();
    }

    @Override
    public final void finalize() throws Throwable {
        // Every path ends in super.finalize. For kind 8 it sits in finally, so it still runs if
        // the body inside the try throws.
        switch(a) {
            case 8:
                final f loadBalancer = (f) b_2;
                try {
                    if (loadBalancer != null) {
                        final bolts.b selectionBalancer =
                                f.g;
                    }
                }
                finally {
                    super.finalize();
                }
                break;
            default:
                super.finalize();
                break;
        }
    }
    /**
     * Handles a successful string body for the kind in a. Kinds 12, 14, 15, 17, 20 and 23 parse
     * JSON and drive a specific screen, and 13 goes to m. Any kind not listed, including 0 from
     * the Set constructor, falls to default and treats b_2 as a LabReportFragment.
     */
    public final void l(final String response) {
        switch (a) {
            case 22:
                String apptMst = response;
                try {
                    JSONObject jsonObject = new JSONObject(apptMst);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;



            // Handles the transaction started for address creation: it moves on to OTP
            // verification and carries the launch extras over unchanged.
            case 17:
                System.out.println("initTransaction");
                ((CreateAbhaAddressWithAbhaNumberActivity) b_2).progressDialog.dismiss();
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when "transactionId" is absent, which sends a well-formed
                    // error body into the catch below.
                    String txnId = jsonObject.getString("transactionId");
                    Intent otpIntent = new Intent(((CreateAbhaAddressWithAbhaNumberActivity) b_2), VerifyOtpWithAbhaNumberActivity.class);
                    otpIntent.putExtra("txnId", txnId);
                    // Extras the launcher did not supply come back as null and are passed on as
                    // null, so the next screen sees the same gaps.
                    String hiscode=((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("abdmlinkConfirm");
                    String mobileno=((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("mobileno");
                    String crno=((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("crno");
                    final String hosCode = ((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("abdmlinkHosCode");
                    final String linkStatus = ((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("abhaLinkingStatus");
                    final String patDetailurl = ((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("patdetailurl");
                    final String fName = ((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("Fname");
                    final String lName = ((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("Lname");
                    final String address = ((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("Address");
                    final String gCode = ((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getStringExtra("GenderCode");
                    // Missing "intentForLinking" becomes false, so the OTP screen always receives
                    // a boolean extra.
                    otpIntent.putExtra("intentForLinking", Boolean.valueOf(((CreateAbhaAddressWithAbhaNumberActivity) b_2).getIntent().getBooleanExtra("intentForLinking", false)));
                    otpIntent.putExtra("mobileno",mobileno);
                    otpIntent.putExtra("crno",crno);
                    otpIntent.putExtra("abdmlinkConfirm",hiscode);
                    otpIntent.putExtra("abdmlinkHosCode",hosCode);
                    otpIntent.putExtra("abhaLinkingStatus",linkStatus);
                    otpIntent.putExtra("patdetailurl",patDetailurl);
                    otpIntent.putExtra("Fname",fName);
                    otpIntent.putExtra("Lname",lName);
                    otpIntent.putExtra("Address",address);
                    otpIntent.putExtra("GenderCode",gCode);
                    // setFlags replaces any earlier flags instead of adding to them, leaving
                    // CLEAR_TOP as the only flag on this intent.
                    otpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((CreateAbhaAddressWithAbhaNumberActivity) b_2).startActivity(otpIntent);
                    ((CreateAbhaAddressWithAbhaNumberActivity) b_2).finish();
                    System.out.println("CreateAbhaWithMobileNoLogin");

                }catch (JSONException e){
                    e.printStackTrace();
                    try {
                        // Expects an envelope like
                        // {"isSuccess":0,"Error":{"details":[{"message":"text"}]}}. Only the first
                        // detail is shown, and an empty details array shows nothing.
                        JSONObject error = new JSONObject(response);
                        int success = error.getInt("isSuccess");
                        if (success == 0) {
                            JSONObject jsonObject1 = error.getJSONObject("Error");
                            JSONArray jsonArray = jsonObject1.getJSONArray("details");
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                String errMsg = jsonObject2.getString("message");
                                Toast.makeText((( CreateAbhaAddressWithAbhaNumberActivity) b_2), errMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException ex) {
                        // Covers bodies that are not this envelope, so the user sees a generic
                        // message instead of silence.
                        Toast.makeText((( CreateAbhaAddressWithAbhaNumberActivity) b_2), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                }
                break;




            // Builds the bar chart from the first parameter in the response. Only element 0 is
            // read, so any later parameters are ignored.
            case 23:
                ((BarChartActivity) b_2).barChart.setVisibility(View.VISIBLE);

                try {
                    // An empty array makes getJSONObject(0) throw, and the catch-all below closes
                    // the screen.
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String param_name = jsonObject.getString("PARAMETERNAME");
                    ((BarChartActivity) b_2).parameterNameText.setText(param_name);
                    ((BarChartActivity) b_2).barEntries = new ArrayList<>();
                    ((BarChartActivity) b_2).dateLabels = new ArrayList<>();
                    JSONArray jsonArray2 = jsonObject.getJSONArray("DETAILS");
                    // Each entry becomes one bar at x = j, so bars follow response order and not
                    // date order.
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject jsonObject2 = jsonArray2.getJSONObject(j);
                        String key = jsonObject2.getString("ENTRYDATE");
                        String number = jsonObject2.getString("VALUE");
                        // Drops every character except digits and dots: "12.5 mg/dL" gives "12.5"
                        // and "<0.5" gives "0.5". "1.2.3" or an all-text value then makes
                        // parseFloat throw.
                        String floatNumbers = number.replaceAll("[^0-9.]", "");
                        float value = Float.parseFloat(floatNumbers);
                        ((BarChartActivity) b_2).barEntries.add(new com.github.mikephil.charting.data.c(j, value));
                        ((BarChartActivity) b_2).dateLabels.add(key.replaceAll("-", ""));
                    }
                    // Runs once, after every entry has been added. A bad value on any row goes to
                    // the catch, so no partial chart is drawn.
                    BarChartActivity.drawChart((BarChartActivity) b_2, ((BarChartActivity) b_2).barEntries);
                    ((BarChartActivity) b_2).barChart.invalidate();
                } catch (Exception e) {
                    // Catches Exception and not just JSONException, so number-format errors and an
                    // empty array also end the screen with this toast.
                    Toast.makeText(((BarChartActivity) b_2), "No values found for create chart.", Toast.LENGTH_SHORT).show();
                    ((BarChartActivity) b_2).finish();
                    e.printStackTrace();
                }
                break;


            // Finishes login by storing the returned session in default shared preferences and
            // opening ProfileActivity.
            case 12:
                (((SelectAbhaAddressActivity) b_2).progressDialog).dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String token = jsonObject.getString("token");
                    // The key is read as "phrAdress", as the response is expected to spell it; a
                    // body with any other spelling throws here.
                    String phrAddress = jsonObject.getString("phrAdress");
                    // Read as an int and stored with putLong, so the value widens unchanged, e.g.
                    // 1800 stays 1800.
                    Integer tokenExpiresIn = jsonObject.getInt("expiresIn");
                    // Milliseconds since the epoch, stored next to the expiry so later reads can
                    // tell whether the token is stale.
                    long tokenGeneratedTime = new Date().getTime();

                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(((SelectAbhaAddressActivity) b_2).getBaseContext());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // apply writes asynchronously, which means the stored token may not be on disk
                    // yet when ProfileActivity starts.
                    editor.putString("token", token)
                            .putString("abhaAddress", phrAddress)
                            .putString("loginMethod", "ABHA_NUMBER")
                            .putLong("tokenGeneratedTime", tokenGeneratedTime)
                            .putLong("tokenExpireIn", tokenExpiresIn)
                            .apply();
                    // Carries authMethod and the same linking extras as kind 17; absent extras are
                    // passed on as null.
                    Intent intent = new Intent(((SelectAbhaAddressActivity) b_2), ProfileActivity.class);
                    intent.putExtra("authMethod", ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("authMethod"));
                    String hiscode = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("abdmlinkConfirm");
                    final String mobileno = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("mobileno");
                    final String crno = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("crno");
                    final String hosCode = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("abdmlinkHosCode");
                    final String linkStatus = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("abhaLinkingStatus");
                    final String patDetailurl = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("patdetailurl");
                    final String fName = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("Fname");
                    final String lName = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("Lname");
                    final String address = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("Address");
                    final String gCode = ((SelectAbhaAddressActivity) b_2).getIntent().getStringExtra("GenderCode");
                    // Missing "intentForLinking" becomes false, so the profile screen always
                    // receives a boolean extra.
                    intent.putExtra("intentForLinking", Boolean.valueOf(((SelectAbhaAddressActivity) b_2).getIntent().getBooleanExtra("intentForLinking", false)));
                    intent.putExtra("mobileno",mobileno);
                    intent.putExtra("crno",crno);
                    intent.putExtra("abdmlinkConfirm",hiscode);
                    intent.putExtra("abdmlinkHosCode",hosCode);
                    intent.putExtra("abhaLinkingStatus",linkStatus);
                    intent.putExtra("patdetailurl",patDetailurl);
                    intent.putExtra("Fname",fName);
                    intent.putExtra("Lname",lName);
                    intent.putExtra("Address",address);
                    intent.putExtra("GenderCode",gCode);
                    ((SelectAbhaAddressActivity) b_2).finish();
                    ((SelectAbhaAddressActivity) b_2).startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        JSONObject error = new JSONObject(response);
                        int success = error.getInt("isSuccess");
                        if (success == 0) {
                            JSONObject jsonObject1 = error.getJSONObject("Error");
                            JSONArray jsonArray = jsonObject1.getJSONArray("details");
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                String errMsg = jsonObject2.getString("message");
                                Toast.makeText(((SelectAbhaAddressActivity) b_2), errMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException ex) {
                        Toast.makeText(((SelectAbhaAddressActivity) b_2), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                }
                break;

            // Kind 13 is parsed by m, whose optString defaults make it more tolerant of missing
            // fields than the other kinds.
            case 13:
                m(response);
                break;

            case 14:

                System.out.println("createAbhaBasedOnAadhar");
                ((AdharWithProfile) b_2).progressDialog.dismiss();
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // Every field uses getString or getBoolean, so any single missing key throws
                    // and the user sees the error-envelope path.
                    String firstName = jsonObject.getString("firstName");
                    String middleName = jsonObject.getString("middleName");
                    String lastName = jsonObject.getString("lastName");
                    String phr = jsonObject.getString("healthId");
                    String date = jsonObject.getString("dayOfBirth");
                    String month = jsonObject.getString("monthOfBirth");
                    String year = jsonObject.getString("yearOfBirth");
                    String abhaNumber = jsonObject.getString("healthIdNumber");
                    String gender = jsonObject.getString("gender");
                    boolean newuser = jsonObject.getBoolean("new");
                    String districtName = jsonObject.getString("districtName");
                    String stateName = jsonObject.getString("stateName");

                    // The response carries no country, address line or pincode. The country is
                    // fixed, the district name also fills the address line, and the pincode is six
                    // zeros.
                    AddressDetails addressDetails =
                            new AddressDetails("India", stateName, districtName,
                                    districtName, "000000");
                    AbhaProfile abhaProfile =
                            new AbhaProfile(firstName, middleName, lastName, abhaNumber, phr, gender, date
                                    , month, year, newuser);
                    // displayProfile receives both objects; "new" from the response is passed
                    // through as the last AbhaProfile argument.
                    AdharWithProfile.displayProfile((AdharWithProfile) b_2, abhaProfile, addressDetails);

                } catch (JSONException e) {
                    e.printStackTrace();

                    // Uses the same first-detail error envelope as kind 17.
                    try {
                        JSONObject error = new JSONObject(response);
                        int success = error.getInt("isSuccess");
                        if (success == 0) {
                            JSONObject jsonObject1 = error.getJSONObject("Error");
                            JSONArray jsonArray = jsonObject1.getJSONArray("details");
                            if (jsonArray.length() > 0) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                String errMsg = jsonObject2.getString("message");
                                Toast.makeText(((AdharWithProfile) b_2), errMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException ex) {
                        Toast.makeText(((AdharWithProfile) b_2), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }

                }

                break;

            // Handles the reply to the mobile-number check; the dialog is dismissed before
            // parsing, so it closes even on malformed input.
            case 15:
                ((VarificationActivity) b_2).progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String txnId = jsonObject.getString("txnId");
                    // If "mobileLinked" is false, the screen closes and a toast explains why; no
                    // next activity is opened.
                    if (!jsonObject.getBoolean("mobileLinked")) {
                        ((VarificationActivity) b_2).finish();
                        Toast.makeText(((VarificationActivity) b_2), "Entered mobile number is not linked with Aadhar Number", Toast.LENGTH_SHORT).show();

                    } else {
                        // Forwards fewer extras than kinds 12 and 17: no patient-detail URL,
                        // names, address or gender code.
                        Intent intent = new Intent(((VarificationActivity) b_2), AdharWithProfile.class);
                        intent.putExtra("txnId", txnId);
                        String hiscode=((VarificationActivity) b_2).getIntent().getStringExtra("abdmlinkConfirm");
                        String mobileno=((VarificationActivity) b_2).getIntent().getStringExtra("mobileno");
                        String crno=((VarificationActivity) b_2).getIntent().getStringExtra("crno");
                        intent.putExtra("mobileno",mobileno);
                        intent.putExtra("crno",crno);
                        intent.putExtra("abdmlinkConfirm",hiscode);
                        intent.putExtra("abdmlinkHosCode", ((VarificationActivity) b_2).getIntent().getStringExtra("abdmlinkHosCode"));
                        intent.putExtra("abhaLinkingStatus", ((VarificationActivity) b_2).getIntent().getStringExtra("abhaLinkingStatus"));
                        intent.putExtra("intentForLinking", Boolean.valueOf(((VarificationActivity) b_2).getIntent().getBooleanExtra("intentForLinking", false)));
                        ((VarificationActivity) b_2).finish();
                        ((VarificationActivity) b_2).startActivity(intent);
                    }

                } catch (JSONException e) {
                    // Parse failures here are only logged. The dialog is already gone and no toast
                    // is shown.
                    e.printStackTrace();
                }
                break;

            // Appends holiday dates to DeskActivity's holidayDates when status is "1".
            case 20:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Read before the status check, so a body missing "holiday_list" throws even
                    // when status is not "1".
                    JSONArray jsonArray = jsonObject.getJSONArray("holiday_list");

                    // equalsIgnoreCase on "1" behaves like equals here, since a digit has no case.
                    if (status.equalsIgnoreCase("1")) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                            String empdata = jsonObject2.getString("VARHOLIDAYDATE");
                            // Expects date, then a 12-hour "hh" hour, then minutes and seconds; a
                            // value in any other shape makes parse throw.
                            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // A ParseException stops the loop, but dates added before the failing
                            // entry stay in holidayDates.
                            Date date = inputFormat.parse(empdata);
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);

                            ((DeskActivity) b_2).holidayDates.add(calendar);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 21:

                String api = response;
                try {
                    JSONObject jsonObject = new JSONObject(api);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Default kind: pulls "token" from the body and passes it to the fragment.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String token = jsonObject.getString("token");
                    LabReportFragment.onTokenReceived((LabReportFragment) b_2, token);
            }
            catch(JSONException exception){
                // When there is no token, the fragment's loading view is hidden so the screen does
                // not keep spinning.
                exception.fillInStackTrace();
                (( LabReportFragment) b_2).loadingView.setVisibility(View.GONE);
            }
        }
        }

    /**
     * Every case, default included, calls l with the same body, so this switch does not change
     * behaviour; l checks a again itself.
     */
    @Override
    public final void onResponse(String response){
            switch (a) {
            case 12:
                l((String) response);
                break;
            case 13:
                l((String) response);
                break;
            case 14:
                l((String) response);
                break;
            case 15:
                l((String) response);
                break;
            case 17:
                l((String) response);
                break;
            case 20:
                l((String) response);
                break;
            case 21:
                l((String) response);
                break;
            case 22:
                l((String) response);
                break;
            case 23:
                l((String) response);
                break;
            default:
                l((String) response);
                break;
        }
        }

    /**
     * Each case hides or dismisses its own screen's progress UI and, where shown, gives a toast.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (a) {

            // Any kind without its own case, including the response kinds 12–15, 17 and 20–23,
            // lands here and needs b_2 to be an AppointmentRescheduleActivity, which is then
            // closed.
            default:
                Toast.makeText(((AppointmentRescheduleActivity) b_2), "Unable to fetch holiday list.", Toast.LENGTH_LONG).show();
                ((AppointmentRescheduleActivity) b_2).finish();
                break;

            // Kinds 28 and 26 ignore the error entirely.
            case 28:
                break;

            case 27:
                ((Enquiry) b_2).progressCard.setVisibility(View.GONE);
                break;

            case 26:
                break;

            case 24:
                ((DoctorReportListFragment) b_2).progressCard.setVisibility(View.GONE);
                volleyError.getMessage();
                break;

            // Hides the loader before the toast so the result screen is not left stuck in its
            // loading state.
            case 19:
                volleyError.printStackTrace();
                ((ResultActivity) b_2).loaderContainer.setVisibility(View.GONE);
                Toast.makeText(((ResultActivity) b_2), "Unable to get Hospital Name", Toast.LENGTH_SHORT).show();
                break;

            // Kinds 18, 16 and 11 follow one pattern: dismiss the dialog, log the error, then tell
            // the user to retry.
            case 18:
                ((CreatePhrAddressActivity) b_2).progressDialog.dismiss();
                volleyError.printStackTrace();
                Toast.makeText(((CreatePhrAddressActivity) b_2), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                break;

            case 16:
                ((CreateAbhaWithMobileNoLogin) b_2).progressDialog.dismiss();
                volleyError.printStackTrace();
                Toast.makeText(((CreateAbhaWithMobileNoLogin) b_2), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                break;

            case 11:
                ((LoginWithAbhaNumber) b_2).progressDialog.dismiss();
                volleyError.printStackTrace();
                Toast.makeText(((LoginWithAbhaNumber) b_2), "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                break;

            // Shows a toast only; no progress UI is changed for this kind.
            case 10:
                volleyError.printStackTrace();
                Toast.makeText(((LinkOtpActivity) b_2), "Something went wrong Please try Again", Toast.LENGTH_SHORT).show();
                break;

            case 9:
                Toast.makeText((PayActivity) b_2, "", Toast.LENGTH_SHORT).show();
                System.out.println("AIPAY API error = " + volleyError);
                break;
        }
    }

    // Builds the map from the given registrations.
    public d(Set set) {
        // Kind 0 has no case of its own, so l and onErrorResponse send it to their default
        // branches.
        a = 0;
        this.b_2 = new HashMap<>();
        // The Set is cast unchecked to elements of type c, so any other element type throws
        // ClassCastException here.
        for (c entry : (Set<c>) set) {
            Map map = (Map) this.b_2;
            // Keys come from b and values from a on each entry. If two entries share a key, the
            // one iterated last wins, and HashSet gives no fixed order.
            map.put(entry.b, entry.a);
        }
    }

    public d(ContentInfo info) {
        // Kind 5 is the only kind for which toString adds the ContentInfoCompat wrapper.
        a = 5;
        // A null argument throws NullPointerException here, so the ContentInfo accessors never see
        // a null target.
        Objects.requireNonNull(info);
        b_2 = info;
    }
}
