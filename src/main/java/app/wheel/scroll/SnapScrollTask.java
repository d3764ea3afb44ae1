/*
 * Timer task that eases a wheel's scroll offset by a given distance, moving a tenth of what is
 * left on each run. A step is never smaller than one pixel. When one pixel or less is left, the
 * task cancels the wheel's future and sends the end message. When the wheel does not loop, a step
 * that reaches or passes an end is undone and ends the task the same way.
 */
package app.wheel.scroll;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * 默认滚动
 */
public final class SnapScrollTask extends TimerTask {
    public final WheelView wheel;
    public int initialDistance;
    
    public int remainingDistance;
    
    public int step;

    public SnapScrollTask(WheelView wheel, int initialDistance) {
        this.wheel = wheel;
        this.initialDistance = initialDistance;
        // Integer.MAX_VALUE marks that the first run has not yet loaded initialDistance.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {

        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialDistance;
        }

        // 每次移动剩余距离的十分之一，至少移动 1
        step = (int) (remainingDistance * 0.1F);

        // Truncation gives 0 once less than 10 is left, so the step becomes 1 or -1 toward the
        // target. With 55 left, the step is 5 and 50 remains.
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // Checked after the step is computed, so with 1 or 0 pixels left the task stops without
        // moving.
        if (Math.abs(remainingDistance) <= 1) {
            wheel.cancelFuture();
            wheel.getHandler().sendEmptyMessage(3000);
            return;
        }
        WheelView wheelView = wheel;
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);
       
        if (!this.wheel.isLoop()) {
            float itemHeight = wheel.getItemHeight();
            float top = (float) (-wheel.getInitPosition()) * itemHeight;
            float bottom = (float) (wheel.getItemsCount() - 1 - wheel.getInitPosition()) * itemHeight;
            if (wheel.getTotalScrollY() <= top || wheel.getTotalScrollY() >= bottom) {
                wheelView = wheel;
                // The step is reverted before stopping, so the wheel stays inside the ends.
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                wheel.cancelFuture();
                wheel.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        wheel.getHandler().sendEmptyMessage(1000);
        // Only reached when the step was kept, so remainingDistance tracks the distance actually
        // moved.
        remainingDistance = remainingDistance - step;
    }
}
