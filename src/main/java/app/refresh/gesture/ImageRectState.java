/*
 * Holds a snapshot of an image's geometry for a transform: start, end, bounds and view rectangles,
 * the center point, the scale and the scale type.
 */
package app.refresh.gesture;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageRectState {

    public RectF startRect = new RectF();
    public RectF endRect = new RectF();
    public RectF boundsRect = new RectF();
    public RectF viewRect = new RectF();
    public PointF centerPoint = new PointF();
    public ImageView.ScaleType scaleType;
    public float scale;

    /**
     * Copies values with set() into rects and a point that this object owns, so later edits to the
     * arguments do not change it. Any null rect or point argument throws a NullPointerException.
     */
    public ImageRectState(RectF start,
                          RectF end,
                          RectF bound,
                          RectF view,
                          PointF center,
                          float rotateDegrees,
                          float scale,
                          ImageView.ScaleType scaleType) {
        this.startRect.set(start);
        this.endRect.set(end);
        this.boundsRect.set(bound);
        this.scaleType = scaleType;
        this.scale = scale;
        this.viewRect.set(view);
        this.centerPoint.set(center);
    }
}
