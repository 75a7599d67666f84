/*
 * Turns two-finger touch events into step-by-step rotation angles. Pointer down and up events
 * record the slope between pointers 0 and 1. Each later move with two or more pointers reports the
 * angle change since the previous slope, together with the midpoint, to the listener.
 */
package app.refresh.gesture;

import android.view.MotionEvent;

public class RotationDetector {
    public float x0;
    public float y0;
    public float x1;
    public float y1;
    public float curSlope;
    public float prevSlope;
    public RotationListener listener;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    public final float computeSlope(MotionEvent event) {
        x0 = event.getX(0);
        y0 = event.getY(0);

        x1 = event.getX(1);
        y1 = event.getY(1);

        // Float division: pointers (0,0) and (10,10) give slope 1, or 45°. Equal x values give
        // infinity, which atan turns into 90°.
        return (y1 - y0) / (x1 - x0);
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if(event.getPointerCount() > 1) {
                    curSlope = computeSlope(event);
                    double degrees = Math.toDegrees(Math.atan(curSlope)) - Math.toDegrees(Math.atan(prevSlope));
                    // atan yields -90° to 90°, so the difference is within ±180°. A crossing of
                    // the vertical, such as 89° to -89° (-178°), is not reported.
                    if (Math.abs(degrees) <= 120) {
                        listener.onRotate((float) degrees, (x1 + x0) / 2, (y1 + y0) / 2);
                    }
                    // Updated even for skipped steps, so the next move is measured from the
                    // current line.
                    prevSlope = curSlope;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // On POINTER_UP the count still includes the lifting finger, so a count of 2
                // resets the baseline at either transition between one and two fingers.
                if (event.getPointerCount() == 2) {
                    prevSlope = computeSlope(event);
                }
                break;
        }
    }
}
