/*
 * Stateless singleton encoder that writes a z batch as the single field logRequest, holding the
 * list from its c(); an argument of another type fails with ClassCastException.
 */
package com.google.android.datatransport.cct.h;

import java.io.IOException;

final class d_2 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance; the private constructor keeps it the only one.
     */
    static final d_2 a = new d_2();
    
    private d_2() {
    }
    
    @Override
    public void encode(Object logRequestBatch, Object objectEncoderContext) throws IOException {
        com.google.firebase.encoders.ObjectEncoderContext encoderContext = (com.google.firebase.encoders.ObjectEncoderContext) objectEncoderContext;
        z batch = (z) logRequestBatch;
        encoderContext.add("logRequest", batch.c());
    }
}
