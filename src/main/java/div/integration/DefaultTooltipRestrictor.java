/*
 * Tooltip restrictor that passes the view, anchor, tooltip and force flag unchanged to a static
 * helper on DivTooltipRestrictor and returns its answer.
 */
package div.integration;

import android.view.View;

import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.view2.Div2View;

import tooltips.TooltipModel;

public final class DefaultTooltipRestrictor implements DivTooltipRestrictor {
    @Override
    public final boolean canShowTooltip(Div2View view, View anchor, TooltipModel tooltip, boolean force) {
        return DivTooltipRestrictor.a(view, anchor, tooltip, force);
    }
}
