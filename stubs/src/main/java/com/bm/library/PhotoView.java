// Stand-in for PhotoView (com.bm.photoview, not served): an ImageView that, once enabled, zooms with a pinch
// (1x to 3x about the pinch centre) and a double tap back to 1x.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(1f, getWidth() / 2f, getHeight() / 2f);
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        zoomTo(1f, getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Unlike PhotoView, a zoomed image here cannot be dragged or flung, and only the pivot of a
     * new pinch moves it. The whole view is scaled, not just its image.
     */
    private void zoomTo(float target, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(target, 3f));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }
}
