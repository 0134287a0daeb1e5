/*
 * Groups several stateless callbacks, and the two largest turn external data into model objects.
 * a(JsonReader) reads an object with name, importance and frames into an s8.Q_2 and fails if any
 * of them is missing. apply builds one V5.j_2 from columns 1 to 3 of each cursor row. The
 * remaining methods check that a Double lies in [0, 1] and that a list is non-empty. They also
 * create extractors, resolve a component through FirebaseInstallationsRegistrar, and send
 * formatted text to zzee.zzc.
 */
package app.callbacks;

import V5.s_2;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import c6.p_2;

import com.google.android.gms.internal.ads.zzee;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import yads.mq0;
import yads.rq0;

public final class ThreadFrameCodec implements rq0, j8.e_2, p_2.a_2, Y6.r_2.a_2, ListValidator, ValueValidator, t8.a_2.a_3 {
    @Override
    public boolean isValid(Object obj) {
        double doubleValue = ((Double) obj).doubleValue();
        // Both ends are inclusive, so 0.0 and 1.0 pass while 1.01 fails. A null argument throws on
        // unboxing.
        return doubleValue >= 0.0d && doubleValue <= 1.0d;
    }

    @Override
    public boolean isValid(List it) {
        return it.size() >= 1;
    }

    /**
     * Appends str and then i to whatever the builder already holds and passes the whole text, with
     * str2, to zzee.zzc. The builder keeps the appended text afterwards.
     */
    public static void appendField(StringBuilder sb, String str, int i, String str2) {
        sb.append(str);
        sb.append(i);
        zzee.zzc(str2, sb.toString());
    }

    @Override
    public mq0[] createExtractors_3() {
        return yads.i0_2.a();
    }

    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List list = null;
        String str = null;
        int i = 0;
        // Bit 0 of flags records that importance was read, because the int i has no null state to
        // mark it as missing. Name and frames use null for that instead.
        byte flags = 0;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "frames":
                    // Frames are read by an ImageDecoder of kind 4, whose a(JsonReader) delegates
                    // to t8.a_2.a.
                    ImageDecoder imageDecoder = new ImageDecoder(4);
                    List frames = t8.a_2.d(jsonReader, imageDecoder);
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    list = frames;
                    continue;
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        str = nextString;
                        // This break leaves only the switch, so it returns to the while loop just
                        // as continue does.
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "importance":
                    i = jsonReader.nextInt();
                    flags = (byte) (flags | 1);
                    continue;
                default:
                    // Unknown keys are skipped whole, so the reader stays positioned at the next
                    // name.
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // Every missing field is listed in a single exception. For example, an object with only a
        // name builds sb as " importance frames" before the message is formed.
        if (flags != 1 || str == null || list == null) {
            StringBuilder sb = new StringBuilder();
            if (str == null) {
                sb.append(" name");
            }
            if ((flags & 1) == 0) {
                sb.append(" importance");
            }
            if (list == null) {
                sb.append(" frames");
            }
            throw new IllegalStateException(ViewInsetsHandler.concat("Missing required properties:", sb));
        }
        return new s8.Q_2(str, i, list);
    }

    @Override
    public Object b(j8.w_2 component) {
        return FirebaseInstallationsRegistrar.a(component);
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        // moveToNext returns false after the last row, so an empty cursor yields an empty list.
        // The cursor is not closed here and stays with the caller.
        while (cursor.moveToNext()) {
            V5.j_2.a_2 builder = s_2.a();
            builder.b(cursor.getString(1));
            builder.c = f6.a_2.b(cursor.getInt(2));
            String string = cursor.getString(3);
            // A null column 3 stays null. Otherwise the text is Base64-decoded with flags 0, which
            // is Base64.DEFAULT.
            builder.b = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.a());
        }
        return arrayList;
    }

    /**
     * invoke only casts to h6.b_2 and calls getClass, which throws for null or wrongly typed
     * input.
     */
    @Override
    public void invoke(Object obj) {
        ((h6.b_2) obj).getClass();
    }
}
