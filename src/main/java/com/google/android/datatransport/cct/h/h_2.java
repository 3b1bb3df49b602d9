package com.google.android.datatransport.cct.h;

import java.io.IOException;

/**
 * Stateless singleton. Writes two fields in a fixed order: networkType, then mobileSubtype.
 */
final class h_2 implements com.google.firebase.encoders.b_2 {
    static final h_2 a = new h_2();
    
    private h_2() {
    }
    
    @Override
    public void a(Object networkConnectionInfo, Object objectEncoderContext)
            throws IOException {
        com.google.firebase.encoders.c_2 encoderContext = (com.google.firebase.encoders.c_2) objectEncoderContext;
        L info = (L) networkConnectionInfo;
        encoderContext.f("networkType", info.c());
        encoderContext.f("mobileSubtype", info.b());
    }
}
