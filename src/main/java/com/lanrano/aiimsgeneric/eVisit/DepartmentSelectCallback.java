package com.lanrano.aiimsgeneric.eVisit;

/** The eVisit department screen: told of the tapped department (the same role as DepartmentListHost). */
public interface DepartmentSelectCallback extends DepartmentListHost {
}
