package com.google.android.datatransport.cct.h;

import java.io.IOException;

/**
 * Stateless singleton. Writes the batch's request list under the single field name "logRequest".
 */
final class d_2 implements com.google.firebase.encoders.b_2 {
    static final d_2 a = new d_2();
    
    private d_2() {
    }
    
    @Override
    public void a(Object logRequestBatch, Object objectEncoderContext) throws IOException {
        com.google.firebase.encoders.c_2 encoderContext = (com.google.firebase.encoders.c_2) objectEncoderContext;
        z batch = (z) logRequestBatch;
        encoderContext.f("logRequest", batch.c());
    }
}
