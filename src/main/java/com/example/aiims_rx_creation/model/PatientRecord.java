/*
 * Carries one OPD patient row as 54 public String fields and lets it cross Android component
 * boundaries as a Parcel. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor, called through CREATOR, reads them back in the same order. Parcel strings carry no
 * names, so the two lists must stay aligned field for field. For example, a field written after
 * crNo but never read would land in patName, and every later field would be read one place late.
 */
package com.example.aiims_rx_creation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One patient of today's OPD list (read from the server's JSON with Gson). primaryFlag marks an
 * appointment, secondaryFlag a referral, priorityFlag a patient seen first.
 */
public class PatientRecord implements Parcelable {
    /**
     * Every field is a String, flags and counts included, so values such as isVital, mlc or
     * prescriptionCount are held as text.
     */
    public String queueNumber;
    public String crNo;
    public String patName;
    public String genderAge;
    public String patPrimaryCat;
    public String departmentUnitName;
    public String patGuardianName;
    public String roomCode;
    public String episodeCode;
    public String visitNo;
    public String episodeTypeCode;
    public String unitCode;
    public String departmentCode;
    public String visitDate;
    public String lastVisitDate;
    public String patPrimaryCatCode;
    public String patSecondaryCatCode;
    public String patSecondaryCat;
    public String department;
    public String unitName;
    public String visitStatus;
    public String hospitalCode;
    public String visitType;
    public String visitReason;
    public String isAppointment;
    public String prevCrExists;
    public String patAdmNo;
    public String isReferred;
    public String broughtDead;
    public String mlc;
    public String seatId;
    public String hgnumPatStatusCode;
    public String entryDate;
    public String sysDate;
    public String tempCrNo;
    public String isPrescriptionPresent;
    public String isSavedJson;
    public String mobileNo;
    public String isVital;
    public String teleconsultancyFlag;
    public String teleconsultancyReqId;
    public String consultantName;
    public String patDob;
    public String prescriptionCount;
    public String abhaId;
    public String abhaNumber;
    public String appointFlag;
    public String isRef;
    public String occupationCode;
    public String occupation;
    public String referredDetails;
    public String priorityFlag;
    public String primaryFlag;
    public String secondaryFlag;

    /**
     * Builds an empty record; every field stays null until it is set one by one.
     */
    public PatientRecord() {
    }

    /**
     * Reads the 54 strings in declaration order. A null that writeToParcel wrote comes back as
     * null, so unset fields survive the round trip.
     */
    protected PatientRecord(Parcel in) {
        queueNumber = in.readString();
        crNo = in.readString();
        patName = in.readString();
        genderAge = in.readString();
        patPrimaryCat = in.readString();
        departmentUnitName = in.readString();
        patGuardianName = in.readString();
        roomCode = in.readString();
        episodeCode = in.readString();
        visitNo = in.readString();
        episodeTypeCode = in.readString();
        unitCode = in.readString();
        departmentCode = in.readString();
        visitDate = in.readString();
        lastVisitDate = in.readString();
        patPrimaryCatCode = in.readString();
        patSecondaryCatCode = in.readString();
        patSecondaryCat = in.readString();
        department = in.readString();
        unitName = in.readString();
        visitStatus = in.readString();
        hospitalCode = in.readString();
        visitType = in.readString();
        visitReason = in.readString();
        isAppointment = in.readString();
        prevCrExists = in.readString();
        patAdmNo = in.readString();
        isReferred = in.readString();
        broughtDead = in.readString();
        mlc = in.readString();
        seatId = in.readString();
        hgnumPatStatusCode = in.readString();
        entryDate = in.readString();
        sysDate = in.readString();
        tempCrNo = in.readString();
        isPrescriptionPresent = in.readString();
        isSavedJson = in.readString();
        mobileNo = in.readString();
        isVital = in.readString();
        teleconsultancyFlag = in.readString();
        teleconsultancyReqId = in.readString();
        consultantName = in.readString();
        patDob = in.readString();
        prescriptionCount = in.readString();
        abhaId = in.readString();
        abhaNumber = in.readString();
        appointFlag = in.readString();
        isRef = in.readString();
        occupationCode = in.readString();
        occupation = in.readString();
        referredDetails = in.readString();
        priorityFlag = in.readString();
        primaryFlag = in.readString();
        secondaryFlag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(queueNumber);
        out.writeString(crNo);
        out.writeString(patName);
        out.writeString(genderAge);
        out.writeString(patPrimaryCat);
        out.writeString(departmentUnitName);
        out.writeString(patGuardianName);
        out.writeString(roomCode);
        out.writeString(episodeCode);
        out.writeString(visitNo);
        out.writeString(episodeTypeCode);
        out.writeString(unitCode);
        out.writeString(departmentCode);
        out.writeString(visitDate);
        out.writeString(lastVisitDate);
        out.writeString(patPrimaryCatCode);
        out.writeString(patSecondaryCatCode);
        out.writeString(patSecondaryCat);
        out.writeString(department);
        out.writeString(unitName);
        out.writeString(visitStatus);
        out.writeString(hospitalCode);
        out.writeString(visitType);
        out.writeString(visitReason);
        out.writeString(isAppointment);
        out.writeString(prevCrExists);
        out.writeString(patAdmNo);
        out.writeString(isReferred);
        out.writeString(broughtDead);
        out.writeString(mlc);
        out.writeString(seatId);
        out.writeString(hgnumPatStatusCode);
        out.writeString(entryDate);
        out.writeString(sysDate);
        out.writeString(tempCrNo);
        out.writeString(isPrescriptionPresent);
        out.writeString(isSavedJson);
        out.writeString(mobileNo);
        out.writeString(isVital);
        out.writeString(teleconsultancyFlag);
        out.writeString(teleconsultancyReqId);
        out.writeString(consultantName);
        out.writeString(patDob);
        out.writeString(prescriptionCount);
        out.writeString(abhaId);
        out.writeString(abhaNumber);
        out.writeString(appointFlag);
        out.writeString(isRef);
        out.writeString(occupationCode);
        out.writeString(occupation);
        out.writeString(referredDetails);
        out.writeString(priorityFlag);
        out.writeString(primaryFlag);
        out.writeString(secondaryFlag);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, which holds because only strings
        // are written.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and stay static.
     */
    public static final Creator<PatientRecord> CREATOR = new Creator<PatientRecord>() {
        @Override
        public PatientRecord createFromParcel(Parcel in) {
            // Reads from the parcel's current position, so this record must be the next thing
            // written in it.
            return new PatientRecord(in);
        }

        @Override
        public PatientRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size; a size of 3 gives three empty slots
            // for unparcelled records to fill.
            return new PatientRecord[size];
        }
    };
}
