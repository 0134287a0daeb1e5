/*
 * Answers decoder lookups by passing the MIME type and the secure and tunneling flags unchanged to
 * wk1.a, which may throw rk1.
 */
package app.callbacks;

import java.util.List;

import yads.ok1;
import yads.rk1;
import yads.wk1;

public final class DecoderInfoProvider implements ok1 {
    @Override // yads.ok1
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws rk1 {
        return wk1.a(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }
}
