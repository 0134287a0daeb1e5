/*
 * Helper with several roles in which only isValid reads the kind field. The mapping, extractor and
 * listener methods behave the same for every kind, and the static helpers fill HashMaps.
 */
package app.callbacks;

import com.yandex.div.internal.parser.ValueValidator;

import engine.StatsRecord;

import functions.Mapper;

import mediaanalytics.MediaListener;

import mediacore.FormatInfo;

import mediautil.ListenerRegistry;

import models.Model;

import registry.Registry;

import java.util.HashMap;

import yads.mq0;
import yads.re_2;
import yads.rq0;

public final class MapValidator implements rq0, ListenerRegistry.Event, ValueValidator, Mapper {
    public final int kind;

    public MapValidator(int kind) {
        this.kind = kind;
    }


    @Override
    public Object apply(Object o) {
        return (Model) o;
    }

    /**
     * Returns a new mutable HashMap that holds the single class-to-entry pair, so the caller can
     * add to it.
     */
    public static HashMap singletonMap(Class cls, Registry.Entry entry) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, entry);
        return hashMap;
    }

    @Override
    public mq0[] createExtractors_3() {
        return re_2.a();
    }

    /**
     * Both values go into the caller's map. If nameKey equals versionKey, the second put wins and
     * only volume remains.
     */
    public static void putPair(int magicCode, HashMap map, String nameKey, int volume, String versionKey) {
        map.put(nameKey, magicCode);
        map.put(versionKey, volume);
    }

    @Override
    public void invoke(Object o) {

        MediaListener listener = (MediaListener) o;
    }

    @Override
    public boolean isValid(Object o) {
        // Kind 4 needs a Double strictly above zero, so 0.0 fails and 0.1 passes. Other kinds
        // accept any Long of zero or more.
        switch (this.kind) {
            case 4:
                return (double) o > 0.0d;
            default:
                return (long) o >= 0L;
        }
    }

    public MapValidator(MediaListener.EventInfo eventInfo, FormatInfo formatInfo, StatsRecord statsRecord) {
        this.kind = 3;
    }
}
