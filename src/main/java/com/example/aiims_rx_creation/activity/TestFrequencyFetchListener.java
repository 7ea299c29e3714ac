/*
 * Loads two dashboard lists into AppDataCache, chosen by type: 0 is the test list, kept as raw
 * JSON objects, and any other value is the frequency list, turned into FrequencyModel items. Each
 * branch clears its cached list, fills it from a top-level JSON array and then advances the
 * dashboard. Tests lead to fetchScannerLink, and frequencies lead to fetchAppConfig when
 * AppConfig.statusFlag is true, or otherwise hide the progress. onResponse casts the reply to
 * String for handleResponse, and onErrorResponse reports the matching fetch name through
 * showFetchError.
 */
package com.example.aiims_rx_creation.activity;

import android.widget.Toast;

import com.example.aiims_rx_creation.model.FrequencyModel;
import com.example.aiims_rx_creation.util.AppConfig;
import com.example.aiims_rx_creation.util.AppDataCache;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Class: Test/Frequency Fetch Listener
// Description: Handles the test list (type 0) and frequency list (other types) responses for DashboardActivity.
// Inheritance: Implements the Volley response and error listener interfaces.
public final class TestFrequencyFetchListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final DashboardActivity activity;
    public final int type;

    public TestFrequencyFetchListener(DashboardActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    // Method: handleResponse
    // Description: Parses the test or frequency list into the shared cache and continues the dashboard loading.
    public void handleResponse(String jsonResponse) {
        switch (type) {
            case 0:
                try {
                    JSONArray jsonArray = new JSONArray(jsonResponse);


                    List<JSONObject> list = (List<JSONObject>) AppDataCache.get().testList;
                    // Cleared before parsing, so a bad reply leaves the list empty or holding only
                    // the objects read before the error.
                    list.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // Whole objects are stored unparsed, so readers of testList pick out their
                        // own fields.
                        list.add(obj);
                    }

                    // Reached only when every element was a JSON object; a failure shows the error
                    // and stops the chain here.
                    activity.fetchScannerLink();

                    list.toString();

                } catch (JSONException e) {

                    activity.showFetchError("fetchTestNames");
                    Toast.makeText(activity, "Error parsing JSON", Toast.LENGTH_SHORT).show();
                }
                break;
            default:

                try {
                    JSONArray jsonResponse1 = new JSONArray(jsonResponse);

                    List<FrequencyModel> freqList = (List<FrequencyModel>) AppDataCache.get().frequencyList;
                    freqList.clear();

                    for (int i = 0; i < jsonResponse1.length(); i++) {
                        JSONObject testData = jsonResponse1.getJSONObject(i);

                        // freq_id and freq_name are required; a missing one throws and ends in
                        // showFetchError("fetchFrequency") with a partly filled list.
                        String freqId = testData.getString("freq_id");
                        String freqName = testData.getString("freq_name");


                        FrequencyModel model = new FrequencyModel();
                        model.freqId = freqId;
                        model.freqName = freqName;
                        freqList.add(model);

                    }


                    // statusFlag is a boxed Boolean compared with equals; only true continues to
                    // fetchAppConfig, and otherwise loading ends here.
                    if (AppConfig.statusFlag.equals(true)) {
                        activity.fetchAppConfig();

                    } else {
                        activity.setProgressVisible(false);
                    }


                } catch (JSONException e) {

                    activity.showFetchError("fetchFrequency");

                }
                break;


        }
    }

    // Method: n
    // Description: Receives the string response and passes it to handleResponse.
    @Override
    public void onResponse(Object response) {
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
    // Description: Reports a failed test or frequency list request.
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        switch (type) {
            case 0: {


                // A test-list failure adds a toast on top of showFetchError, as the parse failure
                // in handleResponse does.
                activity.showFetchError("fetchTestNames");
                Toast.makeText(activity, "Error fetching data", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {

                activity.showFetchError("fetchFrequency");

                break;
            }
        }
    }
}
