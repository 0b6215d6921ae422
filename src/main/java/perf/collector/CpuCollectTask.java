/*
 * Runnable that takes one CPU sample from a CpuMetricSource for the given Timer and appends it to
 * that source's cpuMetrics. A null sample is dropped, so that run adds nothing.
 */
package perf.collector;

import perfmetrics.CpuSample;

import com.google.firebase.perf.util.Timer;

public final class CpuCollectTask implements Runnable {
    // Selects the branch in run(); both branches collect a single CPU sample.
    public final int mode;
    public final CpuMetricSource source;
    public final Timer timer;

    public CpuCollectTask(CpuMetricSource cpuMetricSource, Timer timer, int i) {
        this.mode = i;
        this.source = cpuMetricSource;
        this.timer = timer;
    }

    @Override
    public final void run() {
        // Any mode other than 0 takes the default branch.
        switch (this.mode) {
            case 0: {
                CpuMetricSource source = this.source;
                CpuSample sample = source.createCpuMetric(this.timer);
                // Skipping null keeps empty entries out of cpuMetrics.
                if (sample != null) {
                    source.cpuMetrics.add(sample);
                }
                return;
            }
            default: {
                CpuMetricSource source = this.source;
                CpuSample sample = source.createCpuMetric(this.timer);
                if (sample != null) {
                    source.cpuMetrics.add(sample);
                }
                return;
            }
        }
    }
}
