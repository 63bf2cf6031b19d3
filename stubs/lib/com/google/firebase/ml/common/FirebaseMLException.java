// Stand-in for com.google.firebase.ml.common.FirebaseMLException (legacy Firebase ML Kit), which no registry here
// serves.
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
    private final int code;

    public FirebaseMLException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
