/*
 * Dispatches the wheel tasks' messages on this handler's looper: 1000 redraws, 2000 starts a FLING
 * smooth scroll, and 3000 reports the selected item. Other codes are ignored.
 */
package app.wheel;

import android.os.Handler;
import android.os.Message;

import com.obdavex.member.view.MineWheelView;

public final class WheelHandler extends Handler {
    public final MineWheelView wheel;

    /**
     * The implicit default Handler constructor binds to the current thread's Looper.
     */
    public WheelHandler(MineWheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == 1000) {
            this.wheel.invalidate();
        } else if (what != 2000) {
            if (what == 3000) {
                this.wheel.onItemSelected();
            }
        } else {
            this.wheel.smoothScroll(MineWheelView.ScrollAction.FLING);
        }
    }
}
