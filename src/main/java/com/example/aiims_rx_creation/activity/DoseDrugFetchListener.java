/*
 * Parses two server lists for the dashboard into the shared AppDataCache, with type choosing which
 * one: 0 means the dose list and any other value the drug list. The same object serves as both the
 * Volley success listener and the error listener, so one instance per type can fill both roles of
 * a request. onResponse casts the reply to String and hands it to handleResponse, which replaces
 * the cached list and then moves the dashboard on. The dose branch calls fetchMasterData, and the
 * drug branch hides the progress and calls DashboardActivity.mergeCachedLists. Any failure ends in
 * showFetchError with the name of the fetch that failed.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.DoseModel;
import com.example.aiims_rx_creation.model.DrugModel;
import com.example.aiims_rx_creation.util.AppDataCache;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Class: Dose/Drug Fetch Listener
// Description: Handles the dose list (type 0) and drug list (other types) responses for DashboardActivity.
// Inheritance: Implements the Volley response and error listener interfaces.
public final class DoseDrugFetchListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    /**
     * Fixed at construction; every method branches on it, with 0 for doses and anything else for
     * drugs.
     */
    public final int type;
    public final DashboardActivity activity;

    public DoseDrugFetchListener(DashboardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Method: handleResponse
    // Description: Parses the dose or drug list into the shared cache and continues the dashboard loading.
    public void handleResponse(String response) {
        switch (type) {
            case 0:
                try {
                    JSONObject json = new JSONObject(response);
                    // A reply whose success is not the string "1" counts as a failure, and the
                    // cached dose list stays as it was because the clear comes only after this
                    // check.
                    if (json.getString("success").equals("1")) {
                        JSONArray obj = json.getJSONArray("dosage");
                        List<DoseModel> lis = (List<DoseModel>) AppDataCache.get().doseList;
                        // Clearing first replaces the list rather than appending to it; if parsing
                        // stops midway, the cache keeps only the entries added before the error.
                        lis.clear();
                        for (int i = 0; i < obj.length(); i++) {
                            JSONObject dosete = obj.getJSONObject(i);
                            String doseId = dosete.getString("doseId");
                            String doseName = dosete.getString("doseName");

                            DoseModel model = new DoseModel();
                            model.doseId = doseId;
                            model.doseName = doseName;
                            lis.add(model);
                        }

                        // Reached only after every dose entry has been parsed, so the next loading
                        // step sees the full list.
                        activity.fetchMasterData();
                    } else {
                        activity.showFetchError("fetchDoseNames");
                    }
                } catch (Exception e) {
                    // Any exception lands here, not only JSONException, so a missing doseId or
                    // doseName and a reply that is not a JSON object all report the same fetch
                    // name.
                    activity.showFetchError("fetchDoseNames");
                }
                break;

            default:
                try {
                    // The drug reply is a top-level JSON array, unlike the dose reply, which is an
                    // object with a success flag.
                    JSONArray jsonResponse = new JSONArray(response);

                    List<DrugModel> list = (List<DrugModel>) AppDataCache.get().drugList;
                    list.clear();

                    for (int i = 0; i < jsonResponse.length(); i++) {

                        JSONObject testData = jsonResponse.getJSONObject(i);

                        String itemName = testData.getString("drugname");
                        String itemCode = testData.getString("drugid");

                        // Extracts the number from a "(Qty: N)" part of the quantity field, "0" if absent
                        String rawQtyField = testData.getString("quantity");
                        String qtyVal = "0";
                        // Example: "Tab A (Qty: 25)" gives "25", "(Qty:7)" gives "7" because the
                        // space is optional, and "25 tabs" keeps "0"; only the first match is
                        // used.
                        Pattern QTY_PATTERN = Pattern.compile("\\(Qty:\\s*(\\d+)\\)");
                        Matcher fm = QTY_PATTERN.matcher(rawQtyField);
                        if (fm.find()) qtyVal = fm.group(1);

                        DrugModel data = new DrugModel();
                        data.drugName = itemName;
                        data.drugId = itemCode;
                        data.quantity = qtyVal;
                        list.add(data);
                    }

                    for (DrugModel model : list) {
                        String name = model.drugName;

                    }


                    // Reached only if every drug entry parsed; a JSONException skips this and the
                    // merge, and the fetch error is reported instead.
                    activity.setProgressVisible(false);

                    // A static call, made once the drug list is filled, as the last step of this
                    // branch.
                    DashboardActivity.mergeCachedLists();

                } catch (JSONException e) {

                    activity.showFetchError("fetchDrugNames");
                }
                break;
        }
    }

    // Method: n
    // Description: Receives the string response and passes it to handleResponse.
    @Override
    public void onResponse(Object response) {
        // Both cases do the same thing; the cast assumes the request delivers a String, as a
        // Volley StringRequest does.
        switch (type) {
            case 0:

                handleResponse((String) response);
                break;
            default:

                handleResponse((String) response);
                break;
        }
    }

    // Method: t
    // Description: Reports a failed dose list or drug list request.
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Network errors pass the same fetch names that handleResponse uses for bad replies:
        // "fetchDoseNames" for type 0 and "fetchDrugNames" otherwise.
        switch (type) {
            case 0:
                activity.showFetchError("fetchDoseNames");
                break;
            default:


                activity.showFetchError("fetchDrugNames");

                com.android.volley.NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    String res = new String((byte[]) networkResponse.data);
                }
                break;
        }
    }
}
