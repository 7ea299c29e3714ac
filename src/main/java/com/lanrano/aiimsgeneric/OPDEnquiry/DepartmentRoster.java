/*
 * A plain holder for one roster row, filled once by its constructor in parameter order and read
 * through public fields; nothing is checked, so any value may be null.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

/**
 * One OPD roster row: department, unit, OPD name, room code (the server's "location"), room name,
 * unit days and roster type ("General" or "Special").
 */
public class DepartmentRoster {
    public String department;
    public String unit;
    public String opdName;
    public String roomCode;
    public String roomName;
    public String unitDays;
    public String rosterType;

    public DepartmentRoster(String department, String unit, String opdName, String roomCode, String roomName,
                            String unitDays, String rosterType) {
        this.department = department;
        this.unit = unit;
        this.opdName = opdName;
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.unitDays = unitDays;
        this.rosterType = rosterType;
    }
}
