/*
 * Stand-in for a constructor marker class of Google's datatransport CCT backend (not served here):
 * it only tells the generated constructors apart.
 */
package com.google.android.datatransport.cct.h;

final class i {
}
