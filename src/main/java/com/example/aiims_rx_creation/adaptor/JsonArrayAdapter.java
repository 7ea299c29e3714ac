package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.webprescription.adapter.PrescriptionItemClickListener;
import com.example.aiims_rx_creation.ColorIds;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonArrayAdapter is a multi-mode RecyclerView adapter that handles different types of medical data
 * (Tests, CF's, and Diagnosis) presented in a card-based layout. The adapter's behavior changes
 * based on the specified mode:
 * - Mode 0: Displays test information
 * - Mode 1: Displays CF information
 * - Any other mode: Displays diagnosis information
 *
 * Each mode includes specific behavior for:
 * - Data binding and view creation
 * - Visual formatting (alternating card colors)
 * - Click listeners for delete buttons
 *
 * @see androidx.recyclerview.widget.RecyclerView.Adapter
 * @see PrescriptionItemClickListener
 * @see JSONArray
 * @see JSONObject
 */
public final class JsonArrayAdapter extends RecyclerView.Adapter {
    /**
     * Both onCreateViewHolder and onBindViewHolder switch on this same final field. As a result,
     * every holder that is bound has the class its mode expects, and the casts in onBindViewHolder
     * hold.
     */
    public final int mode;
    public final Context context;
    public final JSONArray jsonArray;
    public final Object listener;

    /**
     * Creates a new JsonArrayAdapter instance.
     *
     * @param context The context used to access resources and inflate views.
     * @param jsonArray The array containing the medical data in JSON format.
     *                 Each item should have the appropriate mode-specific fields.
     * @param itemActionListener The listener for handling user interactions with items.
     * @param mode The display mode determining how data is processed, one of:
     *             0 for Tests,
     *             1 for CF's,
     *             any other value for Diagnosis
     */
    public JsonArrayAdapter(
            final Context context,
            final JSONArray jsonArray,
            final ItemActionListener itemActionListener,
            final int mode
    ) {
        super();

        this.mode = mode;
        this.context = context;
        this.jsonArray = jsonArray;
        this.listener = itemActionListener;
    }

    /**
     * Returns the total number of items in the dataset.
     *
     * @return The size of the JSONArray
     */
    @Override
    public int getItemCount() {
        // Each array element is one card. The length is read on every call, so changes to the
        // array appear after a notify.
        return this.jsonArray.length();
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * Binds the data to the views and sets up click listeners.
     *
     * @param vh The ViewHolder which should be updated
     * @param position The position of the item within the adapter's data set
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        final JSONArray jsonArray = this.jsonArray;
        final Context context = this.context;
        // The JSON keys differ by mode and are case-sensitive: "test_name"/"test_code" for 0,
        // "cf_Name"/"cf_Code" for 1, and "diagnosisName"/"diagnosisCode" otherwise.
        switch (this.mode) {
            default: {
                final DiagnosisViewHolder diagnosisViewHolder = (DiagnosisViewHolder)vh;
                try {
                    // getJSONObject and getString throw when an element or key is missing. The
                    // catch then leaves a recycled holder with its previous text, colour and click
                    // listener.
                    final JSONObject jsonObject = jsonArray.getJSONObject(position);
                    final String string = jsonObject.getString("diagnosisName");
                    final String string2 = jsonObject.getString("diagnosisCode");
                    diagnosisViewHolder.titleText.setText(string);
                    final CardView cardView = diagnosisViewHolder.cardView;
                    int n;
                    // Colours alternate by adapter position: 0, 2 and 4 are blue, and 1 and 3 are
                    // yellow. Rows keep their colour only until positions shift and are rebound.
                    if (position % 2 == 0) {
                        n = context.getResources().getColor(ColorIds.blue);
                    }
                    else {
                        n = context.getResources().getColor(ColorIds.yellow);
                    }
                    cardView.setCardBackgroundColor(n);
                    // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
                    diagnosisViewHolder.titleText.setTextColor(-1);
                    // position and code are captured at bind time and stay current only until the
                    // rows are rebound. The last argument is 3 here, 1 for tests and 2 for CFs.
                    diagnosisViewHolder.deleteButton.setOnClickListener(new PrescriptionItemClickListener(this, position, string2, 3));
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 0: {
                final TestViewHolder testViewHolder = (TestViewHolder)vh;
                int n2;
                try {
                    final JSONObject jsonObject = jsonArray.getJSONObject(position);
                    final String string = jsonObject.getString("test_name");
                    final String string2 = jsonObject.getString("test_code");
                    testViewHolder.titleText.setText(string);
                    final CardView cardView = testViewHolder.cardView;
                    if (position % 2 == 0) {
                        n2 = context.getResources().getColor(ColorIds.blue);
                    }
                    else {
                        n2 = context.getResources().getColor(ColorIds.yellow);
                    }
                    cardView.setCardBackgroundColor(n2);
                    testViewHolder.titleText.setTextColor(-1);
                    // The listener gets the test code rather than the name, so removal is keyed by
                    // "test_code".
                    testViewHolder.deleteButton.setOnClickListener(new PrescriptionItemClickListener(this, position, string2, 1));
                }
                catch (JSONException ex2) {
                    ex2.printStackTrace();
                }
                return;
            }
            case 1: {
                final CfViewHolder cfViewHolder = (CfViewHolder)vh;
                int n3;
                try {
                    final JSONObject jsonObject = jsonArray.getJSONObject(position);
                    final String string = jsonObject.getString("cf_Name");
                    final String string2 = jsonObject.getString("cf_Code");
                    cfViewHolder.titleText.setText(string);
                    final CardView cardView = cfViewHolder.cardView;
                    if (position % 2 == 0) {
                        n3 = context.getResources().getColor(ColorIds.blue);
                    }
                    else {
                        n3 = context.getResources().getColor(ColorIds.yellow);
                    }
                    cardView.setCardBackgroundColor(n3);
                    cfViewHolder.titleText.setTextColor(-1);
                    cfViewHolder.deleteButton.setOnClickListener(new PrescriptionItemClickListener(this, position, string2, 2));
                }
                catch (JSONException ex3) {
                    ex3.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent an item.
     * Creates and initializes the ViewHolder and its associated View.
     *
     * @param viewGroup The ViewGroup into which the new View will be added
     * @param n The view type of the new View
     * @return A new ViewHolder that holds a View of the specified type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // The view type n is ignored, and mode alone picks the holder class.
        final Context context = this.context;
        switch (this.mode) {
            default: {
                // attachToRoot must be false because RecyclerView attaches item views itself. All
                // three modes inflate this same layout and look up the same three ids.
                final View inflate = LayoutInflater.from(context).inflate(LayoutIds.cardview_rv_layout, viewGroup, false);
                final DiagnosisViewHolder diagnosisViewHolder = new DiagnosisViewHolder(inflate);
                diagnosisViewHolder.titleText = (TextView)inflate.findViewById(ViewIds.rv3TextView);
                diagnosisViewHolder.deleteButton = (ImageButton)inflate.findViewById(ViewIds.crossButton);
                diagnosisViewHolder.cardView = (CardView)inflate.findViewById(ViewIds.CvRvLayout);
                return diagnosisViewHolder;
            }
            case 0: {
                final View inflate2 = LayoutInflater.from(context).inflate(LayoutIds.cardview_rv_layout, viewGroup, false);
                final TestViewHolder testViewHolder = new TestViewHolder(inflate2);
                testViewHolder.titleText = (TextView)inflate2.findViewById(ViewIds.rv3TextView);
                testViewHolder.deleteButton = (ImageButton)inflate2.findViewById(ViewIds.crossButton);
                testViewHolder.cardView = (CardView)inflate2.findViewById(ViewIds.CvRvLayout);
                return testViewHolder;
            }
            case 1: {
                final View inflate3 = LayoutInflater.from(context).inflate(LayoutIds.cardview_rv_layout, viewGroup, false);
                final CfViewHolder cfViewHolder = new CfViewHolder(inflate3);
                cfViewHolder.titleText = (TextView)inflate3.findViewById(ViewIds.rv3TextView);
                cfViewHolder.deleteButton = (ImageButton)inflate3.findViewById(ViewIds.crossButton);
                cfViewHolder.cardView = (CardView)inflate3.findViewById(ViewIds.CvRvLayout);
                return cfViewHolder;
            }
        }
    }
}
