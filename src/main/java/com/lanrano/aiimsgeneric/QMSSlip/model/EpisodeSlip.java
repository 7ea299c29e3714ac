/*
 * Holds one queue slip's values as strings, set by the constructor in parameter order, and formats
 * them into the multi-line text shown in the slip list.
 */
package com.lanrano.aiimsgeneric.QMSSlip.model;

/**
 * One open visit's queue slip as the episode list returns it ("NA" for a field it lacks).
 */
public class EpisodeSlip {
    public String patCrNo;
    public String episodeCode;
    public String visitNo;
    public String visitType;
    public String deptUnitCode;
    public String isEpisodeOpen;
    public String episodeStartDate;
    public String episodeTariff;
    public String hospName;
    public String hospCode;
    public String queueNo;
    public String roomName;
    public String deptName;
    public String deptUnitName;
    public String printedOn;
    public String umid;
    public String patName;
    public String age;
    public String genderCode;

    public EpisodeSlip(String patCrNo, String episodeCode, String visitNo, String visitType, String deptUnitCode,
            String isEpisodeOpen, String episodeStartDate, String episodeTariff, String hospName, String hospCode,
            String queueNo, String roomName, String deptName, String deptUnitName, String printedOn, String umid,
            String patName, String age, String genderCode) {
        this.patCrNo = patCrNo;
        this.episodeCode = episodeCode;
        this.visitNo = visitNo;
        this.visitType = visitType;
        this.deptUnitCode = deptUnitCode;
        this.isEpisodeOpen = isEpisodeOpen;
        this.episodeStartDate = episodeStartDate;
        this.episodeTariff = episodeTariff;
        this.hospName = hospName;
        this.hospCode = hospCode;
        this.queueNo = queueNo;
        this.roomName = roomName;
        this.deptName = deptName;
        this.deptUnitName = deptUnitName;
        this.printedOn = printedOn;
        this.umid = umid;
        this.patName = patName;
        this.age = age;
        this.genderCode = genderCode;
    }

    /** The slip as the screen shows it. */
    @Override
    public String toString() {
        // Seven lines joined with "\n". episodeCode, deptUnitCode, isEpisodeOpen, hospCode and
        // umid are kept but not shown. A null field prints as "null" through string concatenation.
        // For roomName "12" and queueNo "7", the third line is "Room: 12    Queue No: 7". For age
        // "30" and genderCode "F", the name line ends in "(30/F)".
        return hospName + "\n"
                + deptName + " / " + deptUnitName + "\n"
                + "Room: " + roomName + "    Queue No: " + queueNo + "\n"
                + "CR No: " + patCrNo + "\n"
                + "Name: " + patName + " (" + age + "/" + genderCode + ")\n"
                + "Visit: " + visitNo + " (" + visitType + ") on " + episodeStartDate + "\n"
                + "Tariff: " + episodeTariff + "    Printed on: " + printedOn;
    }
}
