/*
 * Stand-in for the abstract value class of Google's datatransport CCT backend (not served here) that
 * the generated value class beside it extends: BatchedLogRequest, the list of log requests sent together.
 */
package com.google.android.datatransport.cct.h;

abstract class z {
    public abstract java.util.List c();
}
