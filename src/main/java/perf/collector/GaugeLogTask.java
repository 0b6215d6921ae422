/*
 * Runnable that holds a GaugeManager, a string id and GaugeMetadata, and when run passes all three
 * to one of two static GaugeManager methods, picked by mode.
 */
package perf.collector;

import perfmetrics.GaugeMetadata;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeLogTask implements Runnable {
    // Selects which GaugeManager callback run() invokes.
    public final int mode;
    public final GaugeManager gaugeManager;
    public final String id;
    public final GaugeMetadata metadata;

    public GaugeLogTask(GaugeManager gaugeManager, String str, GaugeMetadata gaugeMetadata, int i) {
        this.mode = i;
        this.gaugeManager = gaugeManager;
        this.id = str;
        this.metadata = gaugeMetadata;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                GaugeManager.d(this.gaugeManager, this.id, this.metadata);
                return;
            // Every mode except 0 lands here.
            default:
                GaugeManager.a(this.gaugeManager, this.id, this.metadata);
                return;
        }
    }
}
