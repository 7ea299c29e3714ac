// Stand-in for Firebase's FirebaseException (minified; firebase-common is not served here).
package com.google.firebase;

public class k extends Exception {
    public k(String message) {
        super(message);
    }
}
