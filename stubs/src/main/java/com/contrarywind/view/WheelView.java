// Stand-in for the wheel picker (com.contrarywind:wheelview, not served): a vertical wheel of texts. Dragging
// moves the items, letting go settles on the nearest one and tells the OnItemSelectedListener its index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    protected final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint dividerPaint = new Paint();
    protected final float itemHeight;
    protected WheelAdapter<?> adapter;
    protected OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    protected boolean cyclic = true;
    protected int itemsVisibleCount = 7;
    private int currentItem;
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        centerPaint.setColor(0xFF2A2A2A);
        centerPaint.setTextSize(18 * density);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        outerPaint.setTextSize(16 * density);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setItemsVisibleCount(int count) {
        // an odd count keeps one item in the middle
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) return 0;
        return cyclic ? Math.floorMod(currentItem, count) : Math.max(0, Math.min(currentItem, count - 1));
    }

    protected int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    protected String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * itemsVisibleCount), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        // CIRCLE is drawn here as the same two lines inset by a quarter of the width as WRAP,
        // whereas the library draws a circle for CIRCLE and sizes the WRAP lines to the text
        // width.
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        canvas.drawLine(left, top, getWidth() - left, top, dividerPaint);
        canvas.drawLine(left, bottom, getWidth() - left, bottom, dividerPaint);
        int count = count();
        if (count == 0) return;
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            canvas.drawText(textAt(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /**
     * There is no fling or smooth scroll here: a drag moves the items one to one and letting go
     * snaps at once, whereas the library's wheel keeps scrolling after a fling and animates the
     * settle.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves to the item nearest the middle and reports it. */
    private void settle() {
        int moved = Math.round(-offset / itemHeight);
        offset = 0;
        int target = currentItem + moved;
        if (!cyclic) target = Math.max(0, Math.min(target, count() - 1));
        currentItem = cyclic ? Math.floorMod(target, count()) : target;
        invalidate();
        // The listener is called at once on this thread, whereas the library posts the callback to
        // its handler after a short delay.
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(currentItem);
    }
}
