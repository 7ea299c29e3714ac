/*
 * Responds to edits in search and input fields across several screens, acting only once each
 * change is complete in afterTextChanged. Most kinds pass the new text to the owner's list-adapter
 * filter. The diagnosis kind instead sends one network request per qualifying edit and replaces
 * the autocomplete adapter with the reply. The owner must be of the type its kind expects, or the
 * cast fails.
 */
package androidx.appcompat.widget;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import com.android.volley.toolbox.StringRequest;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.DiagnosisFragment;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.TariffEnquiry.TariffActivity;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.labEnquiry.LabEnquiryActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * App text watchers that R8 moved into this package, built as (owner, kind). Kinds 5 to 8 filter
 * the owner's list as the search text changes; 4 looks up final diagnoses for the autocomplete
 * field; 10 updates the chat input's buttons. Kind 11 (PayU's cancel-reason sheet) has no app job.
 */
public final class r2 implements TextWatcher {
    public final Object owner;
    public final int kind;

    public r2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 4:
                // Trimming means leading or trailing spaces neither count toward the three-letter
                // minimum nor go into the query.
                lookUpDiagnoses((DiagnosisFragment) owner, s.toString().trim());
                return;
            case 5:
                filter(((Enquiry) owner).adapter, s);
                return;
            case 6:
                filter(((TariffActivity) owner).adapter, s);
                return;
            case 7:
                filter(((DrugAvailabilityActivity) owner).adapter, s);
                return;
            case 8:
                filter(((LabEnquiryActivity) owner).labsLoader, s);
                return;
            case 10:
                ((iMedDeskMainActivity) owner).updateInputState();
                return;
            default:
        }
    }

    private static void filter(EnquiryListAdapter adapter, CharSequence text) {
        // The list arrives with the first response; typing before that has nothing to filter.
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }

    /**
     * Asks the server for final diagnoses matching the typed text (3 letters or more), a JSON
     * array of names, and offers them in the autocomplete field.
     */
    private static void lookUpDiagnoses(DiagnosisFragment fragment, String text) {
        // Two letters or fewer, or a fragment without an activity, sends nothing; "fe" is ignored
        // and "fev" queries the server.
        if (text.length() < 3 || fragment.getActivity() == null) {
            return;
        }
        // Method 0 is a Volley GET. Uri.encode escapes the typed text so that spaces and symbols
        // survive in the query, turning "heart failure" into "heart%20failure".
        StringRequest request = new StringRequest(0, AppConstants.url("diagnosisList?term=") + Uri.encode(text), response -> {
            // The reply can arrive after the fragment has lost its activity, and this check avoids
            // building an adapter without a context.
            if (fragment.getActivity() == null) {
                return;
            }
            // A parse error keeps the names read so far, possibly none, and the dropdown is still
            // shown with them.
            ArrayList<String> names = new ArrayList<>();
            try {
                JSONArray rows = new JSONArray(response);
                for (int i = 0; i < rows.length(); i++) {
                    names.add(rows.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A new adapter is built for every reply and stored on the fragment, replacing the
            // previous suggestions.
            fragment.adapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_dropdown_item_1line, names);
            fragment.finalDiagnosisField.setAdapter(fragment.adapter);
            fragment.finalDiagnosisField.showDropDown();
        }, error -> error.printStackTrace());
        ResultDispatcher.getInstance(fragment.getActivity()).addToRequestQueue(request);
    }
}
