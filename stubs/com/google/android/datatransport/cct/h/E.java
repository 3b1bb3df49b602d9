/*
 * Stand-in for the abstract value class of Google's datatransport CCT backend (not served here) that
 * the generated value class beside it extends: LogEvent, one logged event.
 */
package com.google.android.datatransport.cct.h;

abstract class E {
    public abstract Integer a();
    public abstract long b();
    public abstract long c();
    public abstract L d();
    public abstract byte[] e();
    public abstract String f();
    public abstract long g();
}
