/*
 * Drag, fling and settle all move one value, totalScrollY, which getCurrentItem and onDraw turn
 * into the centered item and the rows drawn. Each fling or settle runs as a repeating task on a
 * single-thread scheduled executor, and only the latest future is kept. Starting a new motion,
 * touching down, setting an item or detaching cancels the previous one. The public getters,
 * setTotalScrollY and onItemSelected expose that state to code outside the view.
 */
package com.obdavex.member.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.WheelFlingTask;
import app.wheel.WheelHandler;
import app.wheel.WheelScrollTask;

/**
 * A wheel of texts that turns with inertia. totalScrollY is how far the wheel has turned from the
 * item at initPosition, in pixels; a drag turns it, a fling runs WheelFlingTask, and letting go
 * runs WheelScrollTask to settle on the nearest item, whose index then goes to the
 * OnItemSelectedListener. WheelHandler turns the tasks' messages into redraws and callbacks.
 */
public class MineWheelView extends WheelView {

    public enum ScrollAction {
        CLICK, FLING, DAGGLE
    }

    /**
     * Returned by getHandler in place of the view's own handler.
     */
    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> future;
    /**
     * Index shown centered when totalScrollY is 0; a positive totalScrollY turns toward higher
     * indexes.
     */
    private int initPosition;
    private float totalScrollY;
    /**
     * Y of the previous touch event; each move adds the difference from it.
     */
    private float lastY;

    public MineWheelView(Context context) {
        this(context, null);
    }

    public MineWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        // With long press off, a held finger stays a drag.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public void setAdapter(WheelAdapter<?> adapter) {
        super.setAdapter(adapter);
        // A new adapter starts at its first item with no offset.
        initPosition = 0;
        totalScrollY = 0;
    }

    public boolean isLoop() {
        return cyclic;
    }

    @Override
    public void setCurrentItem(int currentItem) {
        // Stops a running fling or settle so it cannot move the wheel off the item just set.
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item in the middle of the wheel.
     */
    @Override
    public int getCurrentItem() {
        int count = count();
        // An empty wheel reports 0, which also keeps floorMod from dividing by zero.
        if (count == 0) return 0;
        // With initPosition 2, itemHeight 40 and totalScrollY 70, round(1.75) gives 2 and index 4;
        // at -120 the index is -1, which wraps to 4 on a cyclic wheel of 5 and clamps to 0
        // otherwise.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public int getItemsCount() {
        return count();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    private ScheduledExecutorService executor() {
        // Created on first use, and again after onDetachedFromWindow has shut it down.
        if (executor == null) executor = Executors.newSingleThreadScheduledExecutor();
        return executor;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Turns the wheel the rest of the way to the nearest item.
     */
    public void smoothScroll(ScrollAction action) {
        cancelFuture();
        // The remainder is brought into 0 to itemHeight even for a negative scroll: with
        // itemHeight 40, -50 gives 30 and 50 gives 10.
        float rest = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Past half an item it moves forward to the next boundary, otherwise back: 30 gives +10,
        // ending at -40, and 10 gives -10, ending at 40.
        int offset = (int) (rest > itemHeight / 2 ? itemHeight - rest : -rest);
        future = executor().scheduleWithFixedDelay(new WheelScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts a fling at the given vertical speed; the wheel turns against the finger's direction.
     */
    public void scrollBy(float velocityY) {
        cancelFuture();
        future = executor().scheduleWithFixedDelay(new WheelFlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void onItemSelected() {
        if (onItemSelectedListener != null) {
            // The index is read now and reported later on the UI thread, so further scrolling does
            // not change what the listener gets.
            final int index = getCurrentItem();
            post(() -> onItemSelectedListener.onItemSelected(index));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = count();
        if (count == 0) return;
        // turned counts whole items scrolled, rounded down, and shift is the leftover in 0 to
        // itemHeight: 70 over 40 gives 1 and 30, so item initPosition+1 sits 30 pixels above the
        // center.
        int turned = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - turned * itemHeight;
        // One row beyond the visible half on each side is drawn, so rows sliding in are already
        // there.
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + turned + i;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - shift;
            // Only the row within half an item of the center uses the center paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            // Shifting the baseline by half of descent plus ascent centers the text on y.
            canvas.drawText(textAt(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel leaves touches to other views.
        if (count() == 0) return false;
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float scrolled = totalScrollY + lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    // With initPosition 2, count 5 and itemHeight 40, the scroll stays between -80
                    // and 80, the first and the last item.
                    scrolled = Math.max(-initPosition * itemHeight, Math.min(scrolled, (count() - 1 - initPosition) * itemHeight));
                }
                totalScrollY = scrolled;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release that the gesture detector did not report as handled settles onto the
                // nearest item.
                if (!fling) smoothScroll(ScrollAction.DAGGLE);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        if (executor != null) {
            // The executor is shut down and forgotten, so a later attach starts a fresh one.
            executor.shutdownNow();
            executor = null;
        }
    }
}
