/*
 * One object serves four callback interfaces, and the mode field changes behaviour only in
 * isValid. The other three methods ignore the mode: one scores codecs, one rebuilds a LiveConfig
 * from a Bundle, and one delegates bundle parsing to e63.b.
 */
package app.callbacks;

import android.os.Bundle;

import codec.CodecInfo;
import codec.CodecLookup;

import com.yandex.div.internal.parser.ValueValidator;

import mediaitem.BundleRecord;
import mediaitem.MediaEntry;

import yads.e63;
import yads.wq;
import yads.xq;

public final class BundleDecoderHandler implements wq, BundleRecord.Factory, ValueValidator, CodecLookup.ScoreProvider {
    public final int mode;

    public BundleDecoderHandler(int mode) {
        this.mode = mode;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object obj) {
        switch (this.mode) {
            case 2:
                // Mode 2 treats the value as a Long and accepts zero and positives. Every other
                // mode casts to Double, so passing the wrong boxed type throws ClassCastException.
                return (Long) obj >= 0L;
            default:
                return (Double) obj >= 0.0d;
        }
    }


    @Override // codec.CodecLookup.ScoreProvider
    public final int getScore(Object obj) {
        // Returns 1 for names starting with "OMX.google" and 0 for every other name.
        return ((CodecInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
    }


    @Override // mediaitem.BundleRecord.Factory
    public final BundleRecord fromBundle(Bundle bundle) {
        // Each absent key falls back to a fixed value: -9223372036854775807 for the three offsets
        // and -3.4028235E38 for the two speeds.
        return new MediaEntry.LiveConfig(bundle.getLong(MediaEntry.LiveConfig.KEY_TARGET_OFFSET, -9223372036854775807L), bundle.getLong(MediaEntry.LiveConfig.KEY_MIN_OFFSET, -9223372036854775807L), bundle.getLong(MediaEntry.LiveConfig.KEY_MAX_OFFSET, -9223372036854775807L), bundle.getFloat(MediaEntry.LiveConfig.KEY_MIN_SPEED, -3.4028235E38f), bundle.getFloat(MediaEntry.LiveConfig.KEY_MAX_SPEED, -3.4028235E38f));
    }

  @Override // yads.wq
  public final xq fromBundle_2(Bundle bundle) {
    return e63.b(bundle);
  }



}
