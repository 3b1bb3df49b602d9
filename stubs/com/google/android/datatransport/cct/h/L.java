/*
 * Stand-in for the abstract value class of Google's datatransport CCT backend (not served here) that
 * the generated value class beside it extends: NetworkConnectionInfo, the network type and mobile subtype.
 */
package com.google.android.datatransport.cct.h;

abstract class L {
    public abstract Object b();
    public abstract Object c();
}
