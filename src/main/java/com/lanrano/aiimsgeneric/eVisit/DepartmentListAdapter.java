/*
 * Binds department and unit entries to rows of a RecyclerView list. onCreateViewHolder inflates
 * the row layout and caches its four views in a DepartmentViewHolder. onBindViewHolder fills those
 * views from the AppointmentItem at the row's position and attaches a DepartmentClickListener
 * carrying the host and that item. The constructor stores its context in a static field that every
 * bind reads for a text colour, so whichever adapter was constructed last supplies that context.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;

import java.util.ArrayList;

public final class DepartmentListAdapter extends RecyclerView.Adapter {

  /**
   * Static, so all instances share it and each constructor call overwrites it.
   */
  public static Context context;
  /**
   * Every element is cast to AppointmentItem in onBindViewHolder, so the list must hold only that
   * type.
   */
  public final ArrayList items;
  public final DepartmentListHost host;

  public DepartmentListAdapter(eVisitDeptUnitList context, ArrayList items, final eVisitDeptUnitList host, String searchTerm) {
	DepartmentListAdapter.context = context;
	this.items = items;

	this.host = host;
  }

  public final int getItemCount() {
	return this.items.size();
  }

  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
	DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
	AppointmentItem item = (AppointmentItem) this.items.get(index);

	com.amulyakhare.textdrawable.util.a_2 colorGenerator = com.amulyakhare.textdrawable.util.a_2.b;
	String deptName = item.deptName;
	String unitName = item.unitName;

	// The icon is built only when there is a department name. A non-null name must be non-empty,
	// because charAt(0) reads its first character. With a null name no drawable is set, so a
	// recycled row keeps the one it had before.
	if (deptName != null) {
	  int cc = colorGenerator.a(item);

	  // Round letter icon built from the first character of the department name
	  com.amulyakhare.textdrawable.b d = com.amulyakhare.textdrawable.b.a().a(cc, String.valueOf(deptName.charAt(0)).toUpperCase());

	  viewHolder.letterImage.setImageDrawable(d);
	}

	// Shows one line when there is no department name or when it equals the unit name ignoring
	// case: "ENT" with "ent" shows only the unit. Otherwise department and unit appear on two
	// lines.
	if (deptName == null || deptName.equalsIgnoreCase(unitName)) {
	  viewHolder.nameText.setText(unitName);
	} else {
	  viewHolder.nameText.setText(deptName + "\n" + unitName);
	}

	// The charges value is appended to the rupee sign exactly as it is, with no number formatting.
	String tariffText = "₹ " + item.charges;
	viewHolder.tariffText.setText(tariffText);

	TextView tv_lastVisitDay = viewHolder.lastVisitText;
	String lastVisit = item.lastVisit;
	if (lastVisit != null) {
	  String visitedText = "Last Visited: " + lastVisit;
	  tv_lastVisitDay.setText(visitedText);
	  tv_lastVisitDay.setVisibility(View.VISIBLE);
	} else {
	  // GONE collapses the row instead of leaving a blank line.
	  tv_lastVisitDay.setVisibility(View.GONE);
	}
	// The colour is set on every bind, whether the view ends up visible or gone.
	tv_lastVisitDay.setTextColor(DepartmentListAdapter.context.getColor(android.R.color.holo_blue_dark));

	// A new listener is attached on each bind, so a click always refers to the item now bound to
	// this row, even after the row is recycled.
	viewHolder.itemView.setOnClickListener(new DepartmentClickListener(host, item));
  }
	
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.evisit_departmentlist_model, parent, false);

	DepartmentViewHolder holder = new DepartmentViewHolder(view);
	holder.nameText = (TextView) view.findViewById(R.id.tv_dept_name);
	holder.tariffText = (TextView) view.findViewById(R.id.tv_dept_tariff);
	holder.lastVisitText = (TextView) view.findViewById(R.id.tv_lastvisit_day);
	holder.letterImage = (ImageView) view.findViewById(R.id.img_letter);
	return holder;
  }
}
