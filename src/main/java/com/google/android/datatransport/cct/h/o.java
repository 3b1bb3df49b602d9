/*
 * Pairs a B client type with a b_2 client info value, both nullable, and gives the pair value
 * semantics. equals accepts any C and compares the type first, then the info, each null-safe.
 * hashCode folds the same two values in that order with the multiply-by-1000003-and-XOR step, and
 * toString prints ClientInfo{...}.
 */
package com.google.android.datatransport.cct.h;

import app.shared.common.util.LayoutUtils;

final class o extends C {
    
    private final B clientType;
    private final b_2 androidClientInfo;
    
    o(B clientType, b_2 androidClientInfo, m marker) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
    
    public b_2 b() {
        return this.androidClientInfo;
    }
    
    public B c() {
        return this.clientType;
    }
    
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof C) {
            C that = (C) other;
            B type = this.clientType;
            boolean same;
            if (type == null) {
                same = that.c() == null;
            } else {
                // Enum constants are singletons, so this equals is an identity check.
                same = type.equals(that.c());
            }
            
            if (same) {
                b_2 info = this.androidClientInfo;
                if (info == null) {
                    same = that.b() == null;
                } else {
                    // Delegates to the info's own equals; for a k, that compares all twelve of its
                    // fields.
                    same = info.equals(that.b());
                }
                
                if (same) {
                    return true;
                }
            }
            
            return false;
        } else {
            return false;
        }
    }
    
    public int hashCode() {
        int h = 1;
        B type = this.clientType;
        h = (type == null ? 0 : type.hashCode()) ^ h * 1000003;
        b_2 info = this.androidClientInfo;
        // Example with both values null: h = 0 ^ 1 * 1000003 = 1000003, then 0 ^ 1000003 *
        // 1000003, which wraps around the int range.
        h = (info == null ? 0 : info.hashCode()) ^ h * 1000003;
        return h;
    }
    
    public String toString() {
        StringBuilder builder = LayoutUtils.stringBuilder("ClientInfo{clientType=").append(this.clientType).append(", androidClientInfo=").append(this.androidClientInfo).append("}");
        return builder.toString();
    }
}
