/*
 * Renders a column for a map of variables: the map is provided under the key "variables" through
 * MapValueUtils.valueCache, and the content lambda is drawn with it. Afterwards a
 * VariablesPreviewLambda is stored on the scope from T(), so render can run again with the same
 * arguments.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import collections.MapFactory;

import composition.ContentLambda;

import java.util.Map;

import lang.Pair;

import ui.ColumnContent;

public final class VariablesRenderer {
    public static final VariablesRenderer instance = new VariablesRenderer();

    public final void render(Map map, ContentLambda content, Composer composer, int changed) {
        androidx.compose.runtime.a_2 group = composer.g(-1225140388);
        // Example: changed 0 with z(map) false gives dirty 2, and 2 & 19 is not 18, so r gets true
        // as its second argument; changed 16 with z false gives 18, and r gets false.
        int dirty = (group.z(map) ? 4 : 2) | changed;
        if (group.r(dirty & 1, (dirty & 19) != 18)) {
            ColumnContent.render(MapValueUtils.valueCache.provide(MapFactory.of(new Pair("variables", map))), content, group, 56);
        } else {
            group.D();
        }
        // Registers how this group is recomposed later.
        androidx.compose.runtime.c_2 scope = group.T();
        if (scope != null) {
            // The lambda captures the caller's original changed value, not the computed dirty
            // flags.
            scope.d = new VariablesPreviewLambda(this, map, content, changed);
        }
    }
}
