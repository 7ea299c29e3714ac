/*
 * One RecyclerView adapter serves two lists, chosen by the final vitals flag that each constructor
 * fixes: the Context constructor makes vitals rows, the Object constructor makes chat chips.
 * onCreateViewHolder and onBindViewHolder both branch on that flag, so rows must hold VitalsModel
 * items in the vitals role and SubCategory items in the chip role. In the chip role each bound
 * chip view is remembered in views and given a SuggestionClickListener built with this adapter and
 * the holder.
 */
package com.example.aiims_rx_creation.Nurse.NurseAdaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.Nurse.Model.VitalsModel;
import com.example.aiims_rx_creation.ViewIds;
import com.example.imeddeskchatbot.Layouts;
import com.example.imeddeskchatbot.SubCategory;
import com.example.imeddeskchatbot.SuggestionClickListener;
import com.example.imeddeskchatbot.TextViewHolder2;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * Two lists share this adapter. Vitals (Context, rows, patient): the patient's vitals history on
 * the nurse's demographics screen (item_patientvitals). Chat chips (options, host, listener): the
 * chatbot's option chips; a tap goes to SuggestionClickListener, which tells the listener.
 */
public final class SuggestionHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Rows of the vitals role. */
    public static final class VitalsHolder extends RecyclerView.ViewHolder {
        public final TextView weight;
        public final TextView pulse;
        public final TextView temperature;
        public final TextView description;

        public VitalsHolder(View itemView) {
            super(itemView);
            weight = itemView.findViewById(ViewIds.et_weight);
            pulse = itemView.findViewById(ViewIds.et_pulse);
            temperature = itemView.findViewById(ViewIds.et_temperature);
            // The view found by the date id carries the row's description text.
            description = itemView.findViewById(ViewIds.date);
        }
    }

    /**
     * Set only by the constructors, true for vitals and false for chips; every callback branches
     * on it, and it never changes afterwards.
     */
    public final boolean vitals;
    public final Context context;
    /**
     * A raw list shared by both roles: the vitals constructor passes its rows, the chip
     * constructor passes the same list it also keeps as subCategories.
     */
    public final ArrayList rows;
    public final PatientDetails patientDetails;
    // Chat role
    public final ArrayList<View> views = new ArrayList<>();
    public final Object subCategories;
    public final Object host;
    public final Object listener;

    public SuggestionHolder(Context context, ArrayList rows, PatientDetails patientDetails) {
        this.vitals = true;
        this.context = context;
        this.rows = rows;
        this.patientDetails = patientDetails;
        this.subCategories = null;
        this.host = null;
        this.listener = null;
    }

    public SuggestionHolder(ArrayList subCategories, Object host, Object listener) {
        this.vitals = false;
        // host is cast to Context, so it must be a Context or construction throws
        // ClassCastException.
        this.context = (Context) host;
        this.rows = subCategories;
        this.patientDetails = null;
        this.subCategories = subCategories;
        this.host = host;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (vitals) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            return new VitalsHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_patientvitals, parent, false));
        }
        MaterialTextView chip = (MaterialTextView) LayoutInflater.from(parent.getContext())
                .inflate(Layouts.imeddesk_option_chip, parent, false);
        TextViewHolder2 holder = new TextViewHolder2(chip);
        // The chip is stored as the holder's textView so binding can set its label without another
        // lookup.
        holder.textView = chip;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (vitals) {
            // Cast per position, so any item in rows that is not a VitalsModel throws here.
            VitalsModel row = (VitalsModel) rows.get(position);
            VitalsHolder vitalsHolder = (VitalsHolder) holder;
            // Example: weight 60 and additionalWeight 2 show "Weight: 60  (2)", with two spaces
            // before the bracket.
            vitalsHolder.weight.setText("Weight: " + row.weight + "  (" + row.additionalWeight + ")");
            vitalsHolder.pulse.setText("Pulse: " + row.pulse);
            vitalsHolder.temperature.setText("Temp: " + row.temperature);
            vitalsHolder.description.setText(row.description);
            return;
        }
        TextViewHolder2 chipHolder = (TextViewHolder2) holder;
        // The chip label is the name of the SubCategory at this position.
        chipHolder.textView.setText(((SubCategory) rows.get(position)).name);
        if (!views.contains(chipHolder.itemView)) {
            views.add(chipHolder.itemView);
        }
        // The listener gets this adapter and the holder, so a tap can reach both the rows and the
        // tapped position.
        chipHolder.itemView.setOnClickListener(new SuggestionClickListener(this, chipHolder));
    }

    @Override
    public int getItemCount() {
        // Both roles count the same rows list, so it must be non-null whichever constructor was
        // used.
        return rows.size();
    }
}
