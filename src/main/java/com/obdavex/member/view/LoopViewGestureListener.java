/*
 * Forwards fling gestures to the wheel view as vertical scrolls.
 */
package com.obdavex.member.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final MineWheelView wheelView;

    public LoopViewGestureListener(MineWheelView loopView) {
        super();
        wheelView = loopView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the vertical velocity is used; horizontal motion is ignored.
        wheelView.scrollBy(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
