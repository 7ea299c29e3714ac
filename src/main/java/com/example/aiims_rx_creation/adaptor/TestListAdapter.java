/*
 * Lists the offered tests and marks each one whose testCode is in the listener's
 * complaintAdapter.selectedItems, using a background colour and a tick. The holder's child views
 * are found once in onCreateViewHolder and stored on the holder. Binding reads the selection
 * afresh each time, so a row's mark changes only when that row is bound again after the selection
 * changes. A tap passes this adapter, the test and the holder to ClickDispatcher 7.
 */
package com.example.aiims_rx_creation.adaptor;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.InvestigationTest;
import com.lanrano.aiimsgeneric.adapter.ClickDispatcher;

import java.util.List;

/** The tests offered in the investigation section; a tap (ClickDispatcher 7) adds the test. */
public final class TestListAdapter extends RecyclerView.Adapter<TestViewHolder> {
    public final List<InvestigationTest> tests;
    /** The ItemActionListener of the prescription screen. */
    public final Object listener;

    public TestListAdapter(List<InvestigationTest> tests, ItemActionListener listener) {
        this.tests = tests;
        this.listener = listener;
    }

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_layout, parent, false);
        TestViewHolder holder = new TestViewHolder(view);
        // TestViewHolder is built from the bare view and its fields are filled afterwards, so they
        // are set only on holders created here.
        holder.container = view.findViewById(ViewIds.innerRvLayout);
        holder.titleText = (TextView) view.findViewById(ViewIds.innerTextView);
        holder.statusIcon = (ImageView) view.findViewById(ViewIds.tickImageView);
        return holder;
    }

    @Override
    public void onBindViewHolder(TestViewHolder holder, int position) {
        InvestigationTest test = tests.get(position);
        holder.titleText.setText(test.testName);
        // The cast holds because the constructor accepts only an ItemActionListener. Matching is
        // by testCode, so two tests that share a code are marked together.
        boolean picked = ((ItemActionListener) listener).complaintAdapter.selectedItems.contains(test.testCode);
        holder.container.setBackgroundColor(picked ? holder.itemView.getContext().getColor(com.example.aiims_rx_creation.R.color.green) : Color.TRANSPARENT);
        // Resource 0 leaves the icon empty, which clears a tick left over from a recycled row.
        holder.statusIcon.setImageResource(picked ? com.example.aiims_rx_creation.R.drawable.baseline_check_circle_outline_24 : 0);
        holder.itemView.setOnClickListener(new ClickDispatcher(this, test, holder, 7));
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }
}
