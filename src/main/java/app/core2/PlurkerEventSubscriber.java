/*
 * EventBus subscriber owned by BaseFragment. For each ActionReorder event, delivered on the main
 * thread, it passes a new LifecycleCollectJob holding the event and the fragment to z_2.w,
 * together with the fragment's lifecycle scope.
 */
package app.core2;

import androidx.lifecycle.LifecycleOwnerKt;

import app.event.model.ActionReorder;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import yd.z_2;

public final class PlurkerEventSubscriber {
    public final BaseFragment fragment;

    public PlurkerEventSubscriber(BaseFragment fragment) {

        this.fragment=fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ActionReorder plurkerEvent) {
        Intrinsics.checkNotNullParameter(plurkerEvent, "plurkerEvent");
        BaseFragment baseFragment=this.fragment;
        // The lifecycle scope is cancelled when the fragment's lifecycle is destroyed.
        z_2.w(LifecycleOwnerKt.getLifecycleScope(baseFragment), null, null, new LifecycleCollectJob(plurkerEvent,null, baseFragment), 3);
    }
}
