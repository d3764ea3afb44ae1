/*
 * Timer task that plays one fling on a wheel by moving its scroll offset a little on each run and
 * slowing down. The first run caps the starting velocity at plus or minus 2000. Each run moves the
 * offset by a hundredth of the velocity and asks the wheel's handler to redraw. When the wheel
 * does not loop, an end stops the movement with a small bounce. Once the speed reaches 20 or less,
 * the task cancels the wheel's future and sends the stop message.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 快速滚动
 */
public final class FlingScrollTask  extends TimerTask {
    public final WheelView wheel;
    public final float velocity;
    public float remainingVelocity;

    public FlingScrollTask(WheelView wheel, float velocity) {
        this.wheel = wheel;
        this.velocity = velocity;
        // Integer.MAX_VALUE marks that the first run has not yet set the capped velocity.
        remainingVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        // 首次运行时将初速度限制在 ±2000 以内
        if (remainingVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocity) > 2000F) {
                remainingVelocity = velocity > 0 ? 2000F : -2000F;
            } else {
                remainingVelocity = velocity;
            }
        }
        if (Math.abs(remainingVelocity) >= 0F
                && Math.abs(remainingVelocity) <= 20F) {
            wheel.cancelFuture();
            wheel.getHandler().sendEmptyMessage(2000);
            return;
        }

        // Velocity 5000 is capped to 2000 and moves 20 pixels on the first run. Positive velocity
        // lowers the total scroll offset.
        int delta = (int) (remainingVelocity / 100F);
        WheelView wheelView = this.wheel;
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - delta);
        if (!this.wheel.isLoop()) {
            // 非循环模式下越过边界时回弹
            float itemHeight = this.wheel.getItemHeight();
            // Allowed offsets run from -initPosition items to (count - 1 - initPosition) items.
            float top = (float) (-this.wheel.getInitPosition()) * itemHeight;
            float bottom = (float) (this.wheel.getItemsCount() - 1 - this.wheel.getInitPosition()) * itemHeight;
            double topOffset = (double) this.wheel.getTotalScrollY() - (double) itemHeight * 0.25D;
            // Within a quarter item of an end, that end is replaced by the offset from before this
            // step (current plus delta), so the clamp below compares against where the wheel just
            // was.
            if (topOffset < (double) top) {
                top = (float) this.wheel.getTotalScrollY() + (float) delta;
            } else if ((double) this.wheel.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                bottom = (float) this.wheel.getTotalScrollY() + (float) delta;
            }

            if ((float) this.wheel.getTotalScrollY() <= top) {
                // After a clamp the speed is set to 40 and then cut to 20 below, so the next run
                // stops the fling.
                this.remainingVelocity = 40.0F;
                this.wheel.setTotalScrollY((int) top);
            } else if ((float) this.wheel.getTotalScrollY() >= bottom) {
                this.wheel.setTotalScrollY((int) bottom);
                this.remainingVelocity = -40.0F;
            }
        }
        if (remainingVelocity < 0F) {
            // Speed moves 20 toward zero per run, so a capped 2000 stops after 99 runs.
            remainingVelocity = remainingVelocity + 20F;
        } else {
            remainingVelocity = remainingVelocity - 20F;
        }

        wheel.getHandler().sendEmptyMessage(1000);
    }
}
