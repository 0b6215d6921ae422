package com.google.android.gms.internal.atv_ads_framework;

import app.model5.OnFinishListener;

/** Told when a clique's member update (UpdateCliqueRequest) has finished. */
public interface UpdateCliqueCallback extends OnFinishListener {
}
