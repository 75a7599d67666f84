/*
 * Drives a fling on a MineWheelView from a TimerTask. Each run moves the wheel's total scroll by
 * the velocity divided by 100, decays the velocity toward zero by 20, and posts 1000 so
 * WheelHandler redraws. Once the velocity is 20 or less, it cancels the wheel's future and posts
 * 2000, which starts the snapping smooth scroll.
 */
package app.wheel;

import com.obdavex.member.view.MineWheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final MineWheelView wheel;
    public final float initialVelocity;
    public float velocity;

    public WheelFlingTask(MineWheelView wheelView, float initialVelocity) {
        this.wheel = wheelView;
        this.initialVelocity = initialVelocity;
        // sentinel: velocity not yet taken from the initial value
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.velocity == Integer.MAX_VALUE) {
            // On the first run only, the speed is capped at ±2000, so -3500 becomes -2000 while
            // 1500 stays.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                this.velocity = this.initialVelocity > 0.0f ? 2000.0f : -2000.0f;
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (0.0f <= Math.abs(this.velocity) && 20.0f >= Math.abs(this.velocity)) {
            this.wheel.cancelFuture();
            this.wheel.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The integer cut means velocity 2000 moves 20 px, while any velocity below 100 moves 0.
        int offset = (int) (this.velocity / 100.0f);
        this.wheel.setTotalScrollY(this.wheel.getTotalScrollY() - ((float) offset));
        if (!this.wheel.isLoop()) {
            float itemHeight = this.wheel.getItemHeight();
            float initPosition = ((float) (-this.wheel.getInitPosition())) * itemHeight;
            float maxScroll = itemHeight * ((float) ((this.wheel.getItemsCount() - 1) - this.wheel.getInitPosition()));
            // Within a quarter item of either end, the limit becomes the pre-step scroll, so the
            // clamp below fires on this run.
            if (((double) this.wheel.getTotalScrollY()) - (((double) itemHeight) * 0.25d) < ((double) initPosition)) {
                initPosition = this.wheel.getTotalScrollY() + ((float) offset);
            } else if (((double) this.wheel.getTotalScrollY()) + (((double) itemHeight) * 0.25d) > ((double) maxScroll)) {
                maxScroll = this.wheel.getTotalScrollY() + ((float) offset);
            }
            // At an end, the scroll is pinned and the speed set to ±40; decay leaves 20, so the
            // next run stops and snaps.
            if (this.wheel.getTotalScrollY() <= initPosition) {
                this.velocity = 40.0f;
                this.wheel.setTotalScrollY((int) initPosition);
            } else if (this.wheel.getTotalScrollY() >= maxScroll) {
                this.wheel.setTotalScrollY((int) maxScroll);
                this.velocity = -40.0f;
            }

        }
        float currentVelocity = this.velocity;
        if (currentVelocity < 0.0f) {
            this.velocity = currentVelocity + 20.0f;
        } else {
            this.velocity = currentVelocity - 20.0f;
        }
        this.wheel.getHandler().sendEmptyMessage(1000);
    }
}
