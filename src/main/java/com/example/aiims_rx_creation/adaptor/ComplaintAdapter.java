/*
 * Holds the working state of the prescription form in one object that many listeners share. It
 * keeps the chief complaint being entered, the tests already picked and the drug search results.
 * The class only holds the state; the screen and its listeners read and change these fields in
 * place and use callback to report changes back to the screen. The static maps turn the side and
 * duration-unit labels into codes that are the same for every instance.
 */
package com.example.aiims_rx_creation.adaptor;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * State of the prescription form: the chief complaint being typed (codeMap gives the code of a
 * complaint name, addedCodes the codes already added), the picked tests (selectedItems, shown by
 * selectedTestsAdapter) and the drug search (drugNames/drugIds, shown in binding.listView).
 */
public final class ComplaintAdapter {
    /** Side of a complaint as typed, to its code. */
    public static final HashMap<String, String> sideCodeMap = new HashMap<>();
    /** Unit of the complaint's number as typed, to its code. */
    public static final HashMap<String, String> numberTypeMap = new HashMap<>();

    static {
        sideCodeMap.put("0", "0");
        sideCodeMap.put("Left", "1");
        sideCodeMap.put("Right", "2");
        sideCodeMap.put("Both", "3");
        numberTypeMap.put("0", "0");
        numberTypeMap.put("Hours", "1");
        numberTypeMap.put("Days", "2");
        numberTypeMap.put("Weeks", "3");
        numberTypeMap.put("Months", "4");
        numberTypeMap.put("Years", "5");
    }

    /** The drug search result list of the drug advice section. */
    public static final class Binding {
        public final ListView listView;

        public Binding(ListView listView) {
            this.listView = listView;
        }
    }

    public final Context context;
    public final CreateRxCallback callback;
    /**
     * Together with addedCodes, this lets a complaint name be turned into its code and checked
     * against the codes already added.
     */
    public final HashMap<String, String> codeMap = new HashMap<>();
    public final ArrayList<String> addedCodes = new ArrayList<>();
    public final ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * This is filled alongside drugNames by whoever runs the drug search. The two must be kept in
     * step.
     */
    public final HashMap<String, String> drugIds = new HashMap<>();
    public final ArrayList<String> drugNames = new ArrayList<>();
    public RecyclerView.Adapter listAdapter;
    public RecyclerView.Adapter selectedTestsAdapter;
    /**
     * This is null until the screen creates it, so code that runs before that must not call it.
     */
    public ArrayAdapter<String> drugAdapter;
    public Binding binding;
    public String complaintCode;
    public String complaintName;
    public String complaintSite;
    public String complaintDuration;
    public String durationPreposition;

    public ComplaintAdapter(Context context, CreateRxCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
