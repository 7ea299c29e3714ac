/*
 * Ten string fields, one per question, written by number through set, so a caller can update any
 * question from a loop index.
 */
package com.lanrano.aiimsgeneric.feedback;

/**
 * The patient's ten feedback ratings, "1" to "5"; an unanswered question stays "0". The
 * feedback post (ActivityRequest type 12) sends them as rq1 to rq10.
 */
public class FeedbackResponses {
    public String rq1 = "0";
    public String rq2 = "0";
    public String rq3 = "0";
    public String rq4 = "0";
    public String rq5 = "0";
    public String rq6 = "0";
    public String rq7 = "0";
    public String rq8 = "0";
    public String rq9 = "0";
    public String rq10 = "0";

    /** Stores the rating of question number (1 to 10). */
    public void set(int number, String rating) {
        // Numbers outside 1 to 10 fall to the empty default and change nothing, and a repeated
        // number overwrites the earlier rating. The value is stored as given, with no check that
        // it lies in 1 to 5.
        switch (number) {
            case 1: rq1 = rating; break;
            case 2: rq2 = rating; break;
            case 3: rq3 = rating; break;
            case 4: rq4 = rating; break;
            case 5: rq5 = rating; break;
            case 6: rq6 = rating; break;
            case 7: rq7 = rating; break;
            case 8: rq8 = rating; break;
            case 9: rq9 = rating; break;
            case 10: rq10 = rating; break;
            default:
        }
    }
}
