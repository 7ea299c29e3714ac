/*
 * View holder for a department row whose text and image fields start null. The adapter inflating
 * the row must set them before binding, as AppointmentAdapter does in onCreateViewHolder.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of one eVisit department row (evisit_departmentlist_model). */
public class DepartmentViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView tariffText;
    public TextView lastVisitText;
    public ImageView letterImage;

    public DepartmentViewHolder(View itemView) {
        super(itemView);
    }
}
