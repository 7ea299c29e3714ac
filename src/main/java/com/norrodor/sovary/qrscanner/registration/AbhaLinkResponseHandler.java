/*
 * Handles the server reply to a request that links an ABHA to a CR number, for three different
 * result screens. The requestType chosen at construction decides which activity class the stored
 * activity is cast to. Each branch then hides that screen's progress view, parses the reply and
 * reports the outcome with a toast. A dialog follows only when the screen was opened for linking:
 * on success it offers home or the ABHA profile, and on any failure it shows that screen's own
 * failure dialog.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.registrationmobileno.MobileDialogListener;
import com.norrodor.sovary.qrscanner.registrationmobileno.ResponseAbhaAddressCreationActivity;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.AbhaNumberDialogListener;

import org.json.JSONObject;

public final class AbhaLinkResponseHandler implements Response.Listener<String> {
    // Selects which screen started the link request: 0, 1 or any other value
    public final int requestType;
    /**
     * The screen that started the request; it must be the class that requestType selects, because
     * onResponse casts it without a check.
     */
    public final AppCompatActivity activity;

    public AbhaLinkResponseHandler(AppCompatActivity activity, String abdmlinkConfirm, String abhaNo, String mobileNo,
            String name, String yob, String gender, String address, String state, String district, String crNo,
            String actionFlag, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    /**
     * Volley calls this with the body of a successful HTTP reply. Each branch returns from inside
     * its own try or catch; only a failed cast, done before the try, escapes this method.
     */
    @Override
    public final void onResponse(String response) {
        // 0 selects AbhaRegistrationResponseActivity in this package, 1 the registrationmobileno
        // ResponseAbhaAddressCreationActivity, and any other value the registrationwithabhanumber
        // class of the same simple name.
        switch (requestType) {
            case 0:
                AbhaRegistrationResponseActivity abhaRegistrationResponseActivity = (AbhaRegistrationResponseActivity) this.activity;
                try {
                    // The body must be a JSON object with a status_code key; Android's getString
                    // also coerces a number, so 1 and "1" are treated alike. A missing key or a
                    // body that is not JSON jumps to the catch below.
                    JSONObject responseJson = new JSONObject(response);
                    String statusCode = responseJson.getString("status_code");
                    // The progress card is hidden only after status_code has parsed; if parsing
                    // fails, the catch hides it instead, so it is hidden on every path.
                    abhaRegistrationResponseActivity.progressCardView.setVisibility(View.GONE);
                    if (statusCode.equalsIgnoreCase("1")) {
                        // message holds a second JSON document as a string, which is parsed again
                        // to read result. Example:
                        // {"status_code":"1","message":"{\"result\":\"1\"}"} reaches the success
                        // path.
                        String result = new JSONObject(responseJson.getString("message")).getString("result");
                        if (result.equalsIgnoreCase("1")) {
                            // AbhaRegistrationResponseActivity.linkAbha sends a request only while
                            // this extra is present, so removing it keeps a later linkAbha call on
                            // the same intent from linking a second time.
                            abhaRegistrationResponseActivity.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(abhaRegistrationResponseActivity, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
                            // The toast appears in every case, but the dialog appears only when
                            // the screen was started with the intentForLinking extra set to true.
                            if (abhaRegistrationResponseActivity.linkingIntent) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(abhaRegistrationResponseActivity);
                                builder.setMessage("ABHA is successfully linked with Your CR Number");
                                builder.setCancelable(true);
                                // Codes 0 and 1 are passed to DialogButtonListener for the home
                                // and profile buttons; showRetryDialog uses codes 2 and 3 for its
                                // own buttons.
                                builder.setPositiveButton("Redirect to Home", new DialogButtonListener(abhaRegistrationResponseActivity, 0));
                                builder.setNegativeButton("View ABHA Profile", new DialogButtonListener(abhaRegistrationResponseActivity, 1));
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        } else {
                            // Status 1 with any result other than 1, for example 0, is treated as
                            // a failed link.
                            Toast.makeText(abhaRegistrationResponseActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                            if (abhaRegistrationResponseActivity.linkingIntent) {
                                abhaRegistrationResponseActivity.showRetryDialog();
                            }
                        }
                    } else if (statusCode.equalsIgnoreCase("0")) {
                        Toast.makeText(abhaRegistrationResponseActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (abhaRegistrationResponseActivity.linkingIntent) {
                            abhaRegistrationResponseActivity.showRetryDialog();
                        }
                    } else {
                        Toast.makeText(abhaRegistrationResponseActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (abhaRegistrationResponseActivity.linkingIntent) {
                            abhaRegistrationResponseActivity.showRetryDialog();
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Reached on bad JSON, on a missing status_code, message or result key, or
                    // when message is not itself JSON. The user sees the same toast and retry
                    // dialog as for a refused link.
                    abhaRegistrationResponseActivity.progressCardView.setVisibility(View.GONE);
                    Toast.makeText(abhaRegistrationResponseActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                    if (abhaRegistrationResponseActivity.linkingIntent) {
                        abhaRegistrationResponseActivity.showRetryDialog();
                    }
                    return;
                }
            case 1:
                // Follows the same steps as case 0 for this screen, except that the progress card
                // is hidden before parsing and a failure calls showLinkErrorDialog.
                ResponseAbhaAddressCreationActivity responseAbhaAddressCreationActivity = (ResponseAbhaAddressCreationActivity) this.activity;
                try {
                    // Hiding the card first means it is gone even if parsing throws; the catch
                    // hides it again, which has no further effect.
                    responseAbhaAddressCreationActivity.progressCardView.setVisibility(View.GONE);
                    JSONObject responseJson = new JSONObject(response);
                    String statusCode = responseJson.getString("status_code");
                    if (statusCode.equalsIgnoreCase("1")) {
                        String result2 = new JSONObject(responseJson.getString("message")).getString("result");
                        if (result2.equalsIgnoreCase("1")) {
                            // Clears the link extra on this screen's intent once the link is
                            // confirmed, as case 0 does.
                            responseAbhaAddressCreationActivity.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(responseAbhaAddressCreationActivity, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
                            if (responseAbhaAddressCreationActivity.intentForLinking) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(responseAbhaAddressCreationActivity);
                                builder2.setMessage("ABHA is successfully linked with Your CR Number");
                                builder2.setCancelable(true);
                                // MobileDialogListener gets codes 0 and 1 for this screen's home
                                // and profile buttons.
                                builder2.setPositiveButton("Redirect to Home", new MobileDialogListener(responseAbhaAddressCreationActivity, 0));
                                builder2.setNegativeButton("View ABHA Profile", new MobileDialogListener(responseAbhaAddressCreationActivity, 1));
                                AlertDialog alertDialog2 = builder2.create();
                                alertDialog2.show();
                            }
                        } else {
                            Toast.makeText(responseAbhaAddressCreationActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                            if (responseAbhaAddressCreationActivity.intentForLinking) {
                                responseAbhaAddressCreationActivity.showLinkErrorDialog();
                            }
                        }
                    } else if (statusCode.equalsIgnoreCase("0")) {
                        Toast.makeText(responseAbhaAddressCreationActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (responseAbhaAddressCreationActivity.intentForLinking) {
                            responseAbhaAddressCreationActivity.showLinkErrorDialog();
                        }
                    } else {
                        Toast.makeText(responseAbhaAddressCreationActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (responseAbhaAddressCreationActivity.intentForLinking) {
                            responseAbhaAddressCreationActivity.showLinkErrorDialog();
                        }
                    }
                    return;
                } catch (Exception e) {
                    responseAbhaAddressCreationActivity.progressCardView.setVisibility(View.GONE);
                    Toast.makeText(responseAbhaAddressCreationActivity, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                    if (responseAbhaAddressCreationActivity.intentForLinking) {
                        responseAbhaAddressCreationActivity.showLinkErrorDialog();
                    }
                    return;
                }
            default:
                // Any requestType other than 0 or 1 lands here, so such a value is not rejected
                // but cast to this screen class.
                com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity responseAbhaAddressCreationActivity2 = (com.norrodor.sovary.qrscanner.registrationwithabhanumber.ResponseAbhaAddressCreationActivity) this.activity;
                try {
                    // This class names its progress view progressCard; it is hidden before
                    // parsing, as in case 1.
                    responseAbhaAddressCreationActivity2.progressCard.setVisibility(View.GONE);
                    JSONObject responseJson = new JSONObject(response);
                    String statusCode = responseJson.getString("status_code");
                    if (statusCode.equalsIgnoreCase("1")) {
                        String result3 = new JSONObject(responseJson.getString("message")).getString("result");
                        if (result3.equalsIgnoreCase("1")) {
                            // Removing the extra marks the link as done for this intent.
                            responseAbhaAddressCreationActivity2.getIntent().removeExtra("abdmlinkConfirm");
                            Toast.makeText(responseAbhaAddressCreationActivity2, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
                            if (responseAbhaAddressCreationActivity2.intentForLinking) {
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(responseAbhaAddressCreationActivity2);
                                builder3.setMessage("ABHA is successfully linked with Your CR Number");
                                builder3.setCancelable(true);
                                // AbhaNumberDialogListener receives codes 0 and 1 for the home and
                                // profile buttons.
                                builder3.setPositiveButton("Redirect to Home", new AbhaNumberDialogListener(responseAbhaAddressCreationActivity2, 0));
                                builder3.setNegativeButton("View ABHA Profile", new AbhaNumberDialogListener(responseAbhaAddressCreationActivity2, 1));
                                AlertDialog alertDialog3 = builder3.create();
                                alertDialog3.show();
                            }
                        } else {
                            Toast.makeText(responseAbhaAddressCreationActivity2, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                            if (responseAbhaAddressCreationActivity2.intentForLinking) {
                                // Every failure on this screen, whether from result, status or
                                // parsing, ends in showLinkFailureDialog when the screen was
                                // opened for linking.
                                responseAbhaAddressCreationActivity2.showLinkFailureDialog();
                            }
                        }
                    } else if (statusCode.equalsIgnoreCase("0")) {
                        Toast.makeText(responseAbhaAddressCreationActivity2, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (responseAbhaAddressCreationActivity2.intentForLinking) {
                            responseAbhaAddressCreationActivity2.showLinkFailureDialog();
                        }
                    } else {
                        Toast.makeText(responseAbhaAddressCreationActivity2, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                        if (responseAbhaAddressCreationActivity2.intentForLinking) {
                            responseAbhaAddressCreationActivity2.showLinkFailureDialog();
                        }
                    }
                    return;
                } catch (Exception e) {
                    // A parse failure ends the same way as a refused link: the user always gets a
                    // toast and, when linking, the failure dialog.
                    responseAbhaAddressCreationActivity2.progressCard.setVisibility(View.GONE);
                    Toast.makeText(responseAbhaAddressCreationActivity2, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
                    if (responseAbhaAddressCreationActivity2.intentForLinking) {
                        responseAbhaAddressCreationActivity2.showLinkFailureDialog();
                    }
                    return;
                }
        }
    }
}
