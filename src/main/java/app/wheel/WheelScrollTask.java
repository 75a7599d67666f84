/*
 * Scrolls a MineWheelView by a fixed distance in shrinking steps from a TimerTask, posting 1000 to
 * redraw after each step. It stops once one pixel or less remains, or when a non-looping wheel
 * would reach either end. On stopping, it cancels the wheel's future and posts 3000 for item
 * selection.
 */
package app.wheel;

import com.obdavex.member.view.MineWheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    public final MineWheelView wheel;
    public int remaining;
    public int initialDistance;
    public int step;

    public WheelScrollTask(MineWheelView wheelView, int distance) {
        this.wheel = wheelView;
        this.initialDistance = distance;
        this.remaining = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        // Integer.MAX_VALUE marks the first run, which loads the requested distance.
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.initialDistance;
        }
        // Each step is a tenth of what remains, at least one pixel: 50 steps 5, then 45 steps 4,
        // and 9 is forced to 1.
        this.step = (int) (((float) this.remaining) * 0.1f);
        if (this.step == 0) {
            if (this.remaining < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        if (Math.abs(this.remaining) <= 1) {
            this.wheel.cancelFuture();
            this.wheel.getHandler().sendEmptyMessage(3000);
            return;
        }
        this.wheel.setTotalScrollY(this.wheel.getTotalScrollY() + this.step);
        if (!this.wheel.isLoop()) {
            float itemHeight = this.wheel.getItemHeight();
            float initPosition = ((float) (-this.wheel.getInitPosition())) * itemHeight;
            float maxScroll = ((float) ((this.wheel.getItemsCount() - 1) - this.wheel.getInitPosition())) * itemHeight;
            if (this.wheel.getTotalScrollY() <= initPosition || this.wheel.getTotalScrollY() >= maxScroll) {
                // Undoes the step so the scroll stays strictly inside the ends.
                this.wheel.setTotalScrollY(this.wheel.getTotalScrollY() - this.step);
                this.wheel.cancelFuture();
                this.wheel.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        this.wheel.getHandler().sendEmptyMessage(1000);
        this.remaining -= this.step;
    }
}
