package ui.color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/*
 * A SimpleItemAnimator that does not animate moves or changes and reports them finished at once.
 */
public abstract class NoOpItemAnimator extends SimpleItemAnimator {
    public NoOpItemAnimator() {
        super();
    }

    /**
     * Nothing is ever queued, so there is nothing to start.
     */
    @Override
    public void runPendingAnimations() {

    }

    /**
     * Reports the move finished at once and returns false, so no pending animation is queued.
     */
    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        this.dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * Both holders are reported finished, oldHolder flagged as the old item and newHolder as the new item.
     */
    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                 RecyclerView.ViewHolder newHolder,
                                 int fromX,
                                 int fromY,
                                 int toX,
                                 int toY) {
        if (oldHolder != newHolder) {
            this.dispatchChangeFinished(oldHolder, true);
        }
        this.dispatchChangeFinished(newHolder, false);
        return false;
    }
}
