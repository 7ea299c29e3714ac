/*
 * Empty type. DepartmentSelectClickListener accepts it but casts it to eVisitRequestList.
 */
package com.lanrano.aiimsgeneric.eVisit;

public interface DepartmentSelectionHost {
}
