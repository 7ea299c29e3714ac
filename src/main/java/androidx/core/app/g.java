/*
 * Routes Volley results for several screens through one class: the constructor stores an owner and
 * a kind, and each callback casts the owner to the screen or adapter type that kind stands for.
 * onErrorResponse switches on the kind, so callers must pair each kind with an owner of the
 * matching type or the cast throws ClassCastException. onResponse reads no kind and always treats
 * the owner as the blood stock screen. Error kinds with no case only print the stack trace.
 */
package androidx.core.app;

import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.fragment.HomeFragment;
import com.lanrano.aiimsgeneric.appointment.adapter.ViewTypeListAdapter;
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter;
import com.lanrano.aiimsgeneric.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.bloodstock.BloodStockActivity;
import com.lanrano.aiimsgeneric.bloodstock.model.BloodStockModel;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.fragments.DoctorHomeFragment;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.norrodor.sovary.qrscanner.registration.AbhaRegistrationResponseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App Volley callbacks that R8 moved into this package, built as (owner, kind). Kind 10 handles
 * the blood stock response; the other kinds are error listeners that hide the owner's progress
 * view and report the error.
 */
public final class g implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Typed as Object because each kind casts it to a different type; it is never null-checked, so
     * a null owner throws NullPointerException in every kind that has a case.
     */
    public final Object owner;
    public final int kind;

    public g(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 3: {
                // ABHA link of the registration result screen.
                AbhaRegistrationResponseActivity activity = (AbhaRegistrationResponseActivity) owner;
                // The progress card is hidden before the toast and the optional dialog, so the
                // spinner stops on every error path of this kind.
                activity.progressCardView.setVisibility(View.GONE);
                Toast.makeText(activity, "Unable to link ABHA. Please try again.", Toast.LENGTH_SHORT).show();
                // The retry dialog appears only when linkingIntent is set; otherwise the toast is
                // the only feedback.
                if (activity.linkingIntent) {
                    activity.showRetryDialog();
                }
                return;
            }
            case 7: {
                // Lab report PDF of one row.
                BillingListAdapter adapter = (BillingListAdapter) owner;
                ((CardView) adapter.cardView).setVisibility(View.GONE);
                com.lanrano.aiimsgeneric.util.AppUtils.l(adapter.context, error);
                return;
            }
            case 11: {
                DrugAvailabilityActivity activity = (DrugAvailabilityActivity) owner;
                activity.progressView.setVisibility(View.GONE);
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
                return;
            }
            case 12:
                ((DoctorHomeFragment) owner).showLoadError();
                return;
            case 13: {
                // Wallet receipt.
                BillingHistoryAdapter adapter = (BillingHistoryAdapter) owner;
                com.lanrano.aiimsgeneric.util.AppUtils.l(adapter.context, error);
                return;
            }
            case 15: {
                PatientEpisodeListActivity activity = (PatientEpisodeListActivity) owner;
                activity.prgcardview.setVisibility(View.GONE);
                // The no-record card is shown on failure, so the screen reads as having no
                // episodes instead of staying blank.
                activity.norecordcard.setVisibility(View.VISIBLE);
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
                return;
            }
            case 16: {
                HomeFragment fragment = (HomeFragment) owner;
                fragment.setProgressVisible(false);
                // getActivity() is null once the fragment is detached; then the progress is still
                // hidden but nothing is passed to AppUtils.l.
                if (fragment.getActivity() != null) {
                    com.lanrano.aiimsgeneric.util.AppUtils.l(fragment.getActivity(), error);
                }
                return;
            }
            default:
                // Kinds without a case here, 10 among them, leave the owner's progress view as it
                // was.
                error.printStackTrace();
        }
    }

    /**
     * Kind 10: the blood bank stock. The reply holds the bank's details ("hospital_name",
     * "address", "phone_number", "email", "last_updated") and "blood_stock", one row per
     * component with the units of each group.
     */
    @Override
    public final void onResponse(String response) {
        BloodStockActivity activity = (BloodStockActivity) owner;
        // Hidden before parsing, so both the success path and the JSONException path end with the
        // progress view gone.
        activity.progressView.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            // optString gives "" for an absent key, so missing bank details show as empty text
            // instead of failing the parse.
            activity.tvHospitalName.setText(json.optString("hospital_name"));
            activity.tvAddress.setText(json.optString("address"));
            activity.tvPhoneNumber.setText(json.optString("phone_number"));
            activity.tvEmail.setText(json.optString("email"));
            activity.tvLastUpdated.setText(json.optString("last_updated"));
            ArrayList list = new ArrayList<>();
            // getJSONArray throws JSONException when "blood_stock" is absent; the header texts
            // above are already set by then, and only the list and the toast are affected.
            JSONArray rows = json.getJSONArray("blood_stock");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Each group count defaults to "0" and is passed in the order oneg, aneg, opos,
                // apos, abpos, bpos, bneg, abneg; e.g. {"component":"PRBC","opos":"5"} gives
                // "PRBC","0","0","5","0","0","0","0","0".
                list.add(new BloodStockModel(row.optString("component"), row.optString("oneg", "0"),
                        row.optString("aneg", "0"), row.optString("opos", "0"), row.optString("apos", "0"),
                        row.optString("abpos", "0"), row.optString("bpos", "0"), row.optString("bneg", "0"),
                        row.optString("abneg", "0")));
            }
            // The adapter is set even for an empty array, giving an empty list; view type 1 is
            // passed every time.
            activity.listView.setAdapter(new ViewTypeListAdapter(activity, list, 1));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load the blood stock", Toast.LENGTH_SHORT).show();
        }
    }
}
