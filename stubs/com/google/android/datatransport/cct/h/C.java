/*
 * Stand-in for the abstract value class of Google's datatransport CCT backend (not served here) that
 * the generated value class beside it extends: ClientInfo, the client type and its Android client info.
 */
package com.google.android.datatransport.cct.h;

abstract class C {
    public abstract b_2 b();
    public abstract B c();
}
