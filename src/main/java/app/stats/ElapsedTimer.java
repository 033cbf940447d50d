/*
 * Splits each packed position into x and y, feeds them with their time to two separate axis
 * trackers, and packs the two computed axis velocities into one long. lastTimestamp is only stored
 * and returned; reset() clears the trackers and leaves it unchanged.
 */
package app.stats;

import geometry.PackedOffset;

import motion.Velocities;

public final class ElapsedTimer {
    private long lastTimestamp;

    private final AxisTracker xTracker = new AxisTracker(false, null, 3, null);

    private final AxisTracker yTracker = new AxisTracker(false, null, 3, null);

    public ElapsedTimer() {
        this.lastTimestamp = PackedOffset.Companion.getZero();
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public final void setLastTimestamp(long timestamp) {
        this.lastTimestamp = timestamp;
    }

    public final void addSample(long timeMillis, long pos) {
        this.xTracker.addPoint(timeMillis, PackedOffset.getX(pos));
        this.yTracker.addPoint(timeMillis, PackedOffset.getY(pos));
    }

    public final void reset() {
        this.xTracker.reset();
        this.yTracker.reset();
    }

    public final long getVelocity() {
        return Velocities.of(this.xTracker.calculate(), this.yTracker.calculate());
    }
}
