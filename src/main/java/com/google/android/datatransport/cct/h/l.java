/*
 * Holds a required list and gives it value equality. equals compares it with any z's c() list,
 * hashCode is the list's hash XOR 1000003, and toString wraps it in BatchedLogRequest{...}.
 */
package com.google.android.datatransport.cct.h;

import java.util.List;

import app.shared.common.util.LayoutUtils;

final class l extends z {
    
    private final List logRequests;
    
    l(List logRequests) {
        // Rejecting null here lets c(), equals and hashCode use the list without null checks; the
        // list is kept as passed, not copied.
        if (logRequests == null) {
            throw new NullPointerException("Null logRequests");
        } else {
            this.logRequests = logRequests;
        }
    }
    
    public List c() {
        return this.logRequests;
    }
    
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof z) {
            z that = (z) o;
            return this.logRequests.equals(that.c());
        } else {
            return false;
        }
    }
    
    public int hashCode() {
        int h = 1;
        h = this.logRequests.hashCode() ^ h * 1000003;
        return h;
    }
    
    public String toString() {
        StringBuilder builder = LayoutUtils.stringBuilder("BatchedLogRequest{logRequests=").append(this.logRequests).append("}");
        return builder.toString();
    }
}
