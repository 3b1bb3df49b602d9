/*
 * Stateless singleton encoder for an L value, writing c() under networkType and b() under
 * mobileSubtype; both arguments are cast, so other types throw ClassCastException.
 */
package com.google.android.datatransport.cct.h;

import java.io.IOException;

final class h_2 implements com.google.firebase.encoders.ObjectEncoder {
    static final h_2 a = new h_2();
    
    private h_2() {
    }
    
    @Override
    public void encode(Object networkConnectionInfo, Object objectEncoderContext)
            throws IOException {
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) objectEncoderContext;
        L info = (L) networkConnectionInfo;
        encoderContext.add("networkType", info.c());
        encoderContext.add("mobileSubtype", info.b());
    }
}
