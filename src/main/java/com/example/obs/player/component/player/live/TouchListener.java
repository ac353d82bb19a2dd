/*
 * Stateless touch listener that returns whatever LiveManager.handleTouch returns, so that result
 * decides whether the touch event counts as consumed.
 */
package com.example.obs.player.component.player.live;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return LiveManager.handleTouch(view, motionEvent);
    }
}
