/*
 * Runnable that asks a MemoryGaugeManager for one memory sample stamped from the given Timer and
 * appends it to the manager's memoryMetrics queue. MemoryGaugeManager builds it with mode 0 for
 * its repeating schedule and mode 1 for a single immediate collection.
 */
package perf.collector;

import perfmetrics.MemoryGaugeData;

import com.google.firebase.perf.util.Timer;

public final class MemoryCollectTask implements Runnable {
    // Selects the branch in run(); both branches collect a single memory sample.
    public final int mode;
    public final MemoryGaugeManager manager;
    public final Timer timer;

    public MemoryCollectTask(MemoryGaugeManager memoryGaugeManager, Timer timer, int i) {
        this.mode = i;
        this.manager = memoryGaugeManager;
        this.timer = timer;
    }

    @Override
    public final void run() {
        MemoryGaugeData memoryGaugeData;
        switch (this.mode) {
            case 0:
                memoryGaugeData = this.manager.createMemoryMetric(this.timer);
                // createMemoryMetric returns null for a null timer, and then nothing is queued.
                if (memoryGaugeData != null) {
                    this.manager.memoryMetrics.add(memoryGaugeData);
                    return;
                }
                return;
            default:
                memoryGaugeData = this.manager.createMemoryMetric(this.timer);
                if (memoryGaugeData != null) {
                    this.manager.memoryMetrics.add(memoryGaugeData);
                    return;
                }
                return;
        }
    }
}
