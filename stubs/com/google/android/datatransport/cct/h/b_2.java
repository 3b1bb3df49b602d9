/*
 * Stand-in for the abstract value class of Google's datatransport CCT backend (not served here) that
 * the generated value class beside it extends: AndroidClientInfo, the device and build fields.
 */
package com.google.android.datatransport.cct.h;

abstract class b_2 {
    public abstract String b();
    public abstract String c();
    public abstract String d();
    public abstract String e();
    public abstract String f();
    public abstract String g();
    public abstract String h();
    public abstract String i();
    public abstract String j();
    public abstract String k();
    public abstract String l();
    public abstract Integer m();
}
