// Stand-in for the Xiaomi ads SDK (an ad service): the plain view that a shown banner or template
// ad puts into its container.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class AdView {
    private AdView() {}

    public static void showIn(ViewGroup container, String unitId) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(255, 160, 0));
        view.setContentDescription(unitId);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
