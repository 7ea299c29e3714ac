/*
 * Binds one of five kinds of enquiry records to list rows: tariffs, drug stock, lab tests, scanned
 * prescriptions or OPD department rosters. The kind is chosen by an integer view type fixed at
 * construction. The constructor stores the source list twice, as items and filteredItems, but
 * getCount and getView read only filteredItems, so whatever that field holds is what the list
 * shows. getView inflates the row layout for the current type on first use, caches its child views
 * in a holder kept as the row's tag, then fills them from the element cast to that type's model.
 * getFilter hands out a new filter object set up with a per-type integer.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cursoradapter.widget.d;

import com.brentvatne.exoplayer.l;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.OPDEnquiry.DepartmentRoster;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.lanrano.aiimsgeneric.OPDEnquiry.OpdItemClickListener;
import com.lanrano.aiimsgeneric.OPDEnquiry.OpdViewHolder;
import com.lanrano.aiimsgeneric.drugavailability.adapter.DrugAvailabilityViewHolder;
import com.lanrano.aiimsgeneric.drugavailability.model.DrugAvailabilityModel;
import com.lanrano.aiimsgeneric.labEnquiry.LabItemViews;
import com.lanrano.aiimsgeneric.labEnquiry.LabModel;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.webprescription.adapter.PrescriptionItemClickListener;
import com.lanrano.aiimsgeneric.webprescription.adapter.PrescriptionViewHolder;

import java.util.ArrayList;

public final class EnquiryListAdapter extends BaseAdapter implements Filterable {
    /**
     * Value of viewType that selects tariff rows; the other types are compared against the bare
     * literals 1 to 3.
     */
    public static final int TARIFF_TYPE = 0;
    // Selects the row layout: 0 tariff, 1 drug availability, 2 lab enquiry, 3 prescriptions, otherwise OPD
    public final int viewType;
    public final Context context;
    /**
     * Raw list as passed in; the lists are untyped, so the element class is checked only by the
     * casts in getView.
     */
    public ArrayList items;
    /**
     * Starts as the same list object as items, not a copy. Every element must be the model class
     * matching viewType: TariffModel for 0, DrugAvailabilityModel for 1, LabModel for 2,
     * PrescriptionModel for 3 and DepartmentRoster otherwise. Any other element makes getView fail
     * with a ClassCastException.
     */
    public ArrayList filteredItems;
    /**
     * Created from a context in the constructor and used by getView to build each new row.
     */
    public LayoutInflater inflater;

    /**
     * Builds an OPD roster adapter. viewType is fixed at 4, which matches none of the cases 0 to
     * 3, so every switch in this class takes its default branch and rows use the department roster
     * layout.
     */
    public EnquiryListAdapter(Enquiry enquiry, Enquiry context, ArrayList items) {
        this.viewType = 4;
        this.context = enquiry;
        this.items = items;
        this.filteredItems = items;

        if (enquiry != null) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    /**
     * General constructor; type picks the row kind and is kept in the final viewType. Every case
     * assigns the same four fields, and because context is final each branch must assign it for
     * the class to compile.
     */
    public EnquiryListAdapter(int type, AppCompatActivity context,
                       ArrayList items) {
        super();
        this.viewType = type;
        switch (type) {
            case TARIFF_TYPE:
                this.context = context;
                this.items = items;
                this.filteredItems = items;
                this.inflater = LayoutInflater.from(context);
                break;
            case 1:
                this.context = context;
                this.items = items;
                this.filteredItems = items;
                this.inflater = LayoutInflater.from(context);
                break;
            case 2:
                this.items = items;
                this.filteredItems = items;
                this.context = context;
                this.inflater = LayoutInflater.from(context);
                break;
            case 3:
                this.context = context;
                this.items = items;
                this.filteredItems = items;
                this.inflater = LayoutInflater.from(context);
                break;
            default:
                this.context = context;
                this.items = items;
                this.filteredItems = items;
                this.inflater = LayoutInflater.from(context);
                break;
        }
    }

    /**
     * Every branch returns the filtered list size, so the count is 0 for an empty list and follows
     * whatever list filteredItems currently refers to.
     */
    public final int getCount() {
        switch (this.viewType) {
            case TARIFF_TYPE:
                return this.filteredItems.size();
            case 1:
                return this.filteredItems.size();
            case 2:
                return this.filteredItems.size();
            case 3:
                return this.filteredItems.size();
            default:
                return this.filteredItems.size();
        }
    }

    /**
     * For every view type this returns the position itself, boxed as an Integer, rather than the
     * element; a caller wanting the record must index filteredItems.
     */
    public final Object getItem(int i) {
        switch (this.viewType) {
            case TARIFF_TYPE:
                return i;
            case 1:
                return i;
            case 2:
                return i;
            case 3:
                return i;
            default:
                return i;
        }
    }

    /**
     * The row id is just the position, so ids are not stable across filtering: once the filtered
     * list changes, position 0 may name a different record.
     */
    public final long getItemId(int i) {
        switch (this.viewType) {
            case TARIFF_TYPE:
                return (long) i;
            case 1:
                return (long) i;
            case 2:
                return (long) i;
            case 3:
                return (long) i;
            default:
                return (long) i;
        }
    }

    /**
     * Uses the view holder pattern: a null convertView gets a fresh row, inflated without a
     * parent, and its child views are looked up once. A recycled row reuses the holder stored in
     * its tag. Since viewType never changes, a recycled row always comes from the same branch, so
     * the tag cast matches.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        TariffViewHolder tariffViewHolder;
        DrugAvailabilityViewHolder drugAvailabilityViewHolder;
        LabItemViews labItemViews;
        PrescriptionViewHolder prescriptionViewHolder;
        OpdViewHolder opdViewHolder;

        switch (this.viewType) {
            case TARIFF_TYPE:
                if (view == null) {
                    tariffViewHolder = new TariffViewHolder();
                    rowView = this.inflater.inflate(R.layout.tariff_model, null);
                    tariffViewHolder.nameView = rowView.findViewById(R.id.tariff_name);
                    tariffViewHolder.categoryView = rowView.findViewById(R.id.pat_category);
                    tariffViewHolder.chargeView = rowView.findViewById(R.id.tv_tariff_charge);
                    rowView.setTag(tariffViewHolder);
                } else {
                    tariffViewHolder = (TariffViewHolder) view.getTag();
                    rowView = view;
                }
                // Each field is read by re-indexing filteredItems at position i, so i must be
                // below getCount.
                tariffViewHolder.nameView.setText(((TariffModel) this.filteredItems.get(i)).tariffName);
                tariffViewHolder.categoryView.setText(((TariffModel) this.filteredItems.get(i)).patientCategory);
                // The charge is appended after a rupee sign and a space, so a charge of 500 shows
                // as ₹ 500.
                tariffViewHolder.chargeView.setText("\u20b9 " + ((TariffModel) this.filteredItems.get(i)).charge);
                // Tapping a tariff row runs a listener whose onClick body is empty.
                rowView.setOnClickListener(new NoOpClickListener());
                break;
            case 1:
                if (view == null) {
                    // Drug rows have only a name view and a quantity view, and no click listener
                    // is set on them.
                    drugAvailabilityViewHolder = new DrugAvailabilityViewHolder();
                    rowView = this.inflater.inflate(R.layout.drug_availability_model, null);
                    drugAvailabilityViewHolder.drugNameView = rowView.findViewById(R.id.tv_drug_name);
                    drugAvailabilityViewHolder.quantityView = rowView.findViewById(R.id.tv_drug_quantity);
                    rowView.setTag(drugAvailabilityViewHolder);
                } else {
                    drugAvailabilityViewHolder = (DrugAvailabilityViewHolder) view.getTag();
                    rowView = view;
                }
                drugAvailabilityViewHolder.drugNameView.setText(((DrugAvailabilityModel) this.filteredItems.get(i)).drugName);
                drugAvailabilityViewHolder.quantityView.setText(((DrugAvailabilityModel) this.filteredItems.get(i)).quantity);
                break;
            case 2:
                if (view == null) {
                    labItemViews = new LabItemViews();
                    rowView = this.inflater.inflate(R.layout.lab_enquiry_model, null);
                    labItemViews.titleView = rowView.findViewById(R.id.tv_test_name);
                    labItemViews.detailView = rowView.findViewById(R.id.tv_lab_name);
                    labItemViews.priceView = rowView.findViewById(R.id.tv_test_charge);
                    labItemViews.statusView = rowView.findViewById(R.id.tv_is_appt_based);
                    rowView.setTag(labItemViews);
                } else {
                    labItemViews = (LabItemViews) view.getTag();
                    rowView = view;
                }
                labItemViews.titleView.setText(((LabModel) this.filteredItems.get(i)).testName);
                labItemViews.detailView.setText(((LabModel) this.filteredItems.get(i)).labName);
                labItemViews.statusView.setText(((LabModel) this.filteredItems.get(i)).appointmentType);
                // Set on every bind, not only when the row is first inflated.
                labItemViews.priceView.setTextSize(20.0f);

                // The charge string must parse as a float, or parseFloat throws
                // NumberFormatException. A value equal to zero, such as "0" or "0.00", shows ₹ NA
                // instead of a price.
                if (Float.parseFloat(((LabModel) this.filteredItems.get(i)).charge) == 0.0f) {
                    labItemViews.priceView.setText("\u20b9 NA");
                } else {
                    l.z(new StringBuilder("\u20b9 "), ((LabModel) filteredItems.get(i)).charge, labItemViews.priceView);
                }
                if (((LabModel) this.filteredItems.get(i)).appointmentType.equalsIgnoreCase("Appointment Mandatory*"))
                    if (((LabModel) this.filteredItems.get(i)).appointmentFlag.equalsIgnoreCase("1")) {
                    }
                break;
            case 3:
                if (view == null) {
                    prescriptionViewHolder = new PrescriptionViewHolder();
                    rowView = this.inflater.inflate(R.layout.prescription_scanner_model, null);
                    RelativeLayout relativeLayout = rowView.findViewById(R.id.llContainer);
                    prescriptionViewHolder.progressBar = rowView.findViewById(R.id.progressbar);
                    prescriptionViewHolder.nameView = rowView.findViewById(R.id.nameTxt);
                    prescriptionViewHolder.dateView = rowView.findViewById(R.id.propellantTxt);
                    prescriptionViewHolder.visitNoView = rowView.findViewById(R.id.tv_visit_no);
                    ImageView imageView = rowView.findViewById(R.id.img_is_uploaded);
                    rowView.setTag(prescriptionViewHolder);
                } else {
                    prescriptionViewHolder = (PrescriptionViewHolder) view.getTag();
                    rowView = view;
                }
                // Reorder the leading yyyy-MM-dd part to dd-MM-yyyy
                String[] split = ((PrescriptionModel) this.filteredItems.get(i)).date.substring(0, 10).split("-");
                // The date must have at least ten characters with two hyphens among them, or
                // substring or split[2] throws. A value starting AAAA-BB-CC becomes CC-BB-AAAA,
                // and any time part after the tenth character is dropped.
                String str = split[2] + "-" + split[1] + "-" + split[0];
                // The name is shown with the identifier in spaced parentheses, as Name ( ID ).
                prescriptionViewHolder.nameView.setText(((PrescriptionModel) this.filteredItems.get(i)).name + " ( " + ((PrescriptionModel) this.filteredItems.get(i)).identifier + " )");
                prescriptionViewHolder.dateView.setText(str);
                prescriptionViewHolder.visitNoView.setText(((PrescriptionModel) this.filteredItems.get(i)).visitNo);
                // The listener is built from this adapter, the holder and the position. Each bind
                // replaces the previous listener on a recycled row with one for the current
                // position.
                rowView.setOnClickListener(new PrescriptionItemClickListener(this, prescriptionViewHolder, i, 0));
                break;
            default:
                if (view == null) {
                    opdViewHolder = new OpdViewHolder();
                    rowView = this.inflater.inflate(R.layout.departmentvalues, null);
                    opdViewHolder.container = rowView.findViewById(R.id.llContainer);
                    opdViewHolder.departmentView = rowView.findViewById(R.id.tv_dept_name);
                    opdViewHolder.unitView = rowView.findViewById(R.id.tv_unit_name);
                    opdViewHolder.roomCodeView = rowView.findViewById(R.id.tv_room_code);
                    opdViewHolder.roomNameView = rowView.findViewById(R.id.tv_room_name);
                    opdViewHolder.opdNameView = rowView.findViewById(R.id.tv_opd_name);
                    opdViewHolder.unitDaysView = rowView.findViewById(R.id.tv_unit_days);
                    opdViewHolder.shiftTimeView = rowView.findViewById(R.id.tv_shift_time);
                    opdViewHolder.rosterTypeView = rowView.findViewById(R.id.tv_roster_type);
                    rowView.setTag(opdViewHolder);
                } else {
                    opdViewHolder = (OpdViewHolder) view.getTag();
                    rowView = view;
                }
                opdViewHolder.opdNameView.setText(((DepartmentRoster) this.filteredItems.get(i)).opdName);
                l.z(new StringBuilder("Department: "), ((DepartmentRoster) filteredItems.get(i)).department, opdViewHolder.departmentView);
                l.z(new StringBuilder("Unit: "), ((DepartmentRoster) filteredItems.get(i)).unit, opdViewHolder.unitView);
                l.z(new StringBuilder("OPD Name: "), ((DepartmentRoster) filteredItems.get(i)).opdName, opdViewHolder.opdNameView);
                l.z(new StringBuilder("Unit Day(s):\n  "), ((DepartmentRoster) filteredItems.get(i)).unitDays, opdViewHolder.unitDaysView);

                Boolean isOPDGeneric = AppConstants.IS_OPD_GENERIC;

                // The label prefix already carries roomCode followed by a slash, with roomName
                // passed separately; roomCode also feeds the Code line below.
                l.z(new StringBuilder("Building/Block:  " + ((DepartmentRoster) this.filteredItems.get(i)).roomCode + "/"), ((DepartmentRoster) filteredItems.get(i)).roomName, opdViewHolder.roomNameView);
                l.z(new StringBuilder("Code: "), ((DepartmentRoster) filteredItems.get(i)).roomCode, opdViewHolder.roomCodeView);
                opdViewHolder.rosterTypeView.setText(((DepartmentRoster) this.filteredItems.get(i)).rosterType);
                // An empty opdName hides its view with GONE so it takes no space. Both states are
                // set on every bind because a recycled row may carry the other one. A null opdName
                // would throw here.
                if (((DepartmentRoster) this.filteredItems.get(i)).opdName.length() > 0) {
                    opdViewHolder.opdNameView.setVisibility(View.VISIBLE);
                } else {
                    opdViewHolder.opdNameView.setVisibility(View.GONE);
                }
                // The click listener goes on the inner container rather than on the whole row.
                opdViewHolder.container.setOnClickListener(new OpdItemClickListener());
                break;
        }
        return rowView;
    }

    /**
     * Each call returns a new filter object built with this adapter. Its second argument differs
     * per view type: 4, 5, 6 and 12 for types 0 to 3, and 2 for the default.
     */
    public final Filter getFilter() {
        switch (this.viewType) {
            case TARIFF_TYPE:
                return new d(this, 4);
            case 1:
                return new d(this, 5);
            case 2:
                return new d(this, 6);
            case 3:
                return new d(this, 12);
            default:
                return new d(this, 2);
        }
    }
}
