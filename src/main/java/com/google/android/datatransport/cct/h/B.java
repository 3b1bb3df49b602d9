/*
 * Enum with two constants, each holding the int code given in its declaration.
 */
package com.google.android.datatransport.cct.h;

/**
 * Client application type
 */
public enum B {
    UNKNOWN(0),
    
    ANDROID_FIREBASE(23);
    
    private final int value;
    
    private B(int value) {
        this.value = value;
    }
    
}
