/*
 * Turns stored JSON text of patient profiles into a list, and gives callers an empty list instead
 * of null.
 */
package com.lanrano.aiimsgeneric;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;

import java.util.ArrayList;

/** The application, and the reading of the stored patient profile list ("crlist"). */
public class App extends Application {

    /** The CR profiles stored as a JSON list (Gson, {@link DeptUnitItem} records); empty when none. */
    public static ArrayList<DeptUnitItem> parseProfileList(String crListJson) {
        // Null, empty or blank text, for example "   ", returns a new empty list without calling
        // Gson.
        if (crListJson == null || crListJson.trim().isEmpty()) {
            return new ArrayList<>();
        }
        ArrayList<DeptUnitItem> list = new Gson().fromJson(crListJson, new TypeToken<ArrayList<DeptUnitItem>>() {
        }.getType());
        // Gson returns null for the JSON text null, so that case also ends as an empty list.
        return list == null ? new ArrayList<DeptUnitItem>() : list;
    }
}
