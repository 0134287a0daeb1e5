/*
 * Holds one target and reads it as the type each method needs. getTabs treats it as an ArrayList
 * and converts it through DivTabsAdapter.c. invoke treats it as a ts1 and passes it with an me2 to
 * wn0.a.
 */
package app.callbacks;

import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.ArrayList;
import java.util.List;

import yads.me2;
import yads.mf1;
import yads.ts1;
import yads.wn0;

public final class TabListProvider implements mf1, BaseDivTabbedCardUi.Input {
    public final Object target;

    public TabListProvider(Object obj) {
        this.target = obj;
    }

    @Override
    public List getTabs() {
        ArrayList arrayList = (ArrayList) this.target;
        return DivTabsAdapter.c(arrayList);
    }

    @Override
    public final void invoke(Object obj) {
        wn0.a((ts1) this.target, (me2) obj);
    }
}
