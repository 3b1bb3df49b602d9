package com.google.android.datatransport.cct.h;

import java.io.IOException;

/**
 * Stateless singleton. Writes two fields in a fixed order: clientType, then androidClientInfo.
 */
final class e_2 implements com.google.firebase.encoders.b_2 {
    static final e_2 a = new e_2();
    
    private e_2() {
    }
    
    @Override
    public void a(Object clientInfo, Object objectEncoderContext) throws IOException {
        com.google.firebase.encoders.c_2 encoderContext = (com.google.firebase.encoders.c_2) objectEncoderContext;
        C info = (C) clientInfo;
        encoderContext.f("clientType", info.c());
        encoderContext.f("androidClientInfo", info.b());
    }
}
