/*
 * Stateless singleton encoder for a C value; it writes its c() as clientType, then its b() as
 * androidClientInfo, in that order, on the given encoder context.
 */
package com.google.android.datatransport.cct.h;

import java.io.IOException;

final class e_2 implements com.google.firebase.encoders.ObjectEncoder {
    static final e_2 a = new e_2();
    
    private e_2() {
    }
    
    @Override
    public void encode(Object clientInfo, Object objectEncoderContext) throws IOException {
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) objectEncoderContext;
        C info = (C) clientInfo;
        encoderContext.add("clientType", info.c());
        encoderContext.add("androidClientInfo", info.b());
    }
}
