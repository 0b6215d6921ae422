/*
 * Samples the heap in use by the JVM and queues the results as MemoryGaugeData. Sampling runs on a
 * private single-thread scheduled executor. startCollecting schedules a repeating
 * MemoryCollectTask at a fixed rate, and collectOnce schedules one immediate task. Each task calls
 * createMemoryMetric and adds any non-null result to memoryMetrics. When the executor rejects a
 * task, the failure is logged as a warning instead of thrown.
 */
package perf.collector;

import app.core.HashHelper;

import perfmetrics.MemoryGaugeData;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.n_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import perflog.PerfLogger;

public final class MemoryGaugeManager {
    public static final PerfLogger logger;
    /**
     * Handle of the latest repeating schedule; null until startCollecting schedules successfully.
     */
    public ScheduledFuture collectionFuture = null;
    /**
     * -1 until startCollecting is called; it is set even when the schedule that follows is
     * rejected.
     */
    public long collectionRateMs = -1;
    public final ScheduledExecutorService executor;
    /**
     * Written from the executor thread by the collect tasks, so a thread-safe queue is used.
     */
    public final ConcurrentLinkedQueue memoryMetrics;
    public final Runtime runtime;

    static {
        PerfLogger instance = PerfLogger.getInstance();
        logger = instance;
    }

    public MemoryGaugeManager() {
        // With one thread, collection tasks never overlap; a one-off sample queued behind a
        // running one waits for it to finish.
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        Runtime currentRuntime = Runtime.getRuntime();
        this.executor = service;
        this.memoryMetrics = new ConcurrentLinkedQueue();
        this.runtime = currentRuntime;
    }

    public final void collectOnce(Timer timer) {
        synchronized (this) {
            try {
                MemoryCollectTask task = new MemoryCollectTask(this, timer, 1);
                // A delay of 0 runs the task as soon as the executor thread is free.
                this.executor.schedule(task, 0, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                PerfLogger log = logger;
                StringBuilder message = new StringBuilder();
                log.warn(message.append("Unable to collect Memory Metric: ").append(e.getMessage()).toString());
            }
        }
    }

    public final synchronized void startCollecting(long collectionRate, Timer timer) {
        this.collectionRateMs = collectionRate;

        try {
            MemoryCollectTask task = new MemoryCollectTask(this, timer, 0);
            // An initial delay of 0 takes the first sample at once. scheduleAtFixedRate throws
            // IllegalArgumentException when collectionRate is zero or negative, and that exception
            // is not caught here.
            this.collectionFuture = this.executor.scheduleAtFixedRate(task, 0, collectionRate, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            PerfLogger log = logger;
            StringBuilder message = new StringBuilder();
            log.warn(message.append("Unable to start collecting Memory Metrics: ").append(e.getMessage()).toString());
        }
    }

    public final MemoryGaugeData createMemoryMetric(Timer timer) {
        MemoryGaugeData metric;
        // A null timer yields no sample, and the collect tasks then add nothing.
        if (timer == null) {
            metric = null;
        } else {
            long timestamp = timer.t;
            timestamp += timer.a();
            n_2 builder = MemoryGaugeData.newBuilder();
            builder.i();
            MemoryGaugeData.setTimestamp((MemoryGaugeData) builder.u, timestamp);
            Runtime runtime = this.runtime;
            // Heap currently in use, reported in kilobytes.
            long usedMemory = runtime.totalMemory() - runtime.freeMemory();
            // The product is divided by 1024 with long integer division before conversion to int,
            // so fractions of a kilobyte are dropped.
            int usedKilobytes = com.bumptech.glide.e_2.D(HashHelper.getScale(5) * usedMemory / 1024L);
            builder.i();
            MemoryGaugeData.setUsedMemoryKb((MemoryGaugeData) builder.u, usedKilobytes);
            metric = (MemoryGaugeData) builder.g();
        }

        return metric;
    }
}
