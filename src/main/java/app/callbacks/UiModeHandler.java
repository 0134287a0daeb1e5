/*
 * One object serves four interfaces with mode used only by apply. Mode 1 encodes a SessionEvent to
 * bytes, and any other mode passes a UiModeManager to O7_2.a. accept calls a on an ok0, and
 * isValid accepts only Long values above zero.
 */
package app.callbacks;

import android.app.UiModeManager;

import com.google.android.gms.internal.play_billing.zzby;
import com.yandex.div.internal.parser.ValueValidator;

import encoders.DataEncoder;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.O7_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import sessioncodec.SessionEncoding;

import sessiondata.SessionEvent;

import transport.PayloadTransformer;

import yads.iz;
import yads.ok0;

public final class UiModeHandler implements iz, PayloadTransformer, FunctionWithThrowable, ValueValidator {
    public final int mode;

    public UiModeHandler(int mode) {
        this.mode = mode;
    }

    public static int computeFieldSize(int tag, int length, int extra) {
        // Adds zzby.zzw's size for the tag to length and extra, with no overflow check.
        return zzby.zzw(tag) + length + extra;
    }

    @Override // yads.iz
    public final void accept(Object obj) {
        ((ok0) obj).a();
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        int i = this.mode;
        if(i == 1) {
            SessionEvent sessionProto = (SessionEvent) obj;
            sessionProto.getClass();
            DataEncoder protoOverJsonWriter = SessionEncoding.ENCODER;
            protoOverJsonWriter.getClass();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            try {
                // An IOException is ignored, so the returned array holds whatever was written
                // before it, possibly nothing.
                protoOverJsonWriter.encode(sessionProto, outputStream);
            } catch (IOException e) {
            }

            return outputStream.toByteArray();
        }
        // Any mode other than 1 casts the input to UiModeManager.
        return O7_2.a((UiModeManager) obj);
    }


    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        // Zero and negatives are rejected; the value must be a Long.
        return ((Long) value).longValue() > 0;
    }

}
