/*
 * Shared switch listener whose kind picks what a flip does. Kind 0 sends the reactions switch's
 * new state for the timeline setting, and any other kind copies the state into a StyledText's
 * italic flag. For kind 0 the target is the MultiTypeAdapter and the payload is the Context used
 * for result toasts; otherwise the target is a SwitchItemHolder and the payload is the StyledText.
 */
package app.blocklist;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.sylelin.android.ui.setting.TimelineSetting;

import app.adapter.MultiTypeAdapter;
import app.analytics.AnalyticsHelper;
import app.common.TaskRunnable;
import coroutines.BuildersKt;
import app.di2.Reflection;
import app.di2.TypeKey;
import app.editor.privacy.PrivacySelector;
import app.data.filter.EmoticonSourceImpl;
import app.data.filter.FetchSettingsFlow;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowBuilder;
import app.flow.FlowTransform;
import org.koin.core.context.GlobalContext;
import org.koin.core.Koin;
import app.reaction.ArityFunction;
import app.reaction.Mapper;
import app.reactions.store.AppPreferencesStore;
import app.reactions.store.ConcurrentCache;
import app.privacy.ui.SwitchItemHolder;
import app.sync.ReactionsSwitchJob;
import app.text.span.StyledText;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ToggleListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                    Bundle bundle = new Bundle();
                    // Logs a switch_toggle analytics event with the view id and the new state
                    // before any other work.
                    bundle.putString("view_id", "reactions_enabled_switch");
                    bundle.putBoolean("enabled", isChecked);
                    AnalyticsHelper.logEvent("switch_toggle", bundle);
                    TypeKey key = Reflection.typeKeyOf(AppPreferencesStore.class);
                    // Koin must already be started, or this throws IllegalStateException.
                    Koin koin = GlobalContext.INSTANCE.getOrNull();
                    if (koin == null) {
                        throw new IllegalStateException("KoinApplication has not been started");
                    }
                    // The root-scope object registered under AppPreferencesStore is used as a
                    // ConcurrentCache, which supplies the emoticon source and the dispatcher the
                    // flow runs on.
                    ConcurrentCache store = (ConcurrentCache) koin.getScopeRegistry().getRootScope().get(key, null, null);
                    EmoticonSourceImpl source = (EmoticonSourceImpl) store.emoticonSource;
                    FetchSettingsFlow request = new FetchSettingsFlow(source, isChecked);
                    // The request for the new state becomes a flow, which is mapped, passed
                    // through handler in a FlowTransform and run on store.dispatcher.
                    Flow flow = FlowBuilder.of(request.invoke());
                    Mapper mapped = new Mapper(flow, 22);
                    ArityFunction handler = new ArityFunction(3, null, 29);
                    Flow result = FlowBuilder.flowOn(new FlowTransform(mapped, handler), store.dispatcher);
                    Context context = (Context) payload;
                    ResultCallback onSuccess = new ResultCallback(context, 0);
                    ResultCallback onFailure = new ResultCallback(context, 1);
                    TimelineSetting setting = (TimelineSetting) adapter.data;
                    // ReactionsSwitchJob runs in the setting's lifecycleScope, so it is cancelled
                    // if the setting is destroyed, and it receives ResultCallback kind 0 for
                    // success and kind 1 for failure.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setting), null, null, new ReactionsSwitchJob(setting, result, onSuccess, onFailure, null), 3);
                    return;
                }
            default:
                {
                    SwitchItemHolder holder = (SwitchItemHolder) target;
                    StyledText text = (StyledText) payload;
                    // Nothing happens when italic already matches; otherwise italic is updated
                    // and, if the adapter has a selector, a TaskRunnable for that selector is
                    // posted on its handler.
                    if (text.italic != isChecked) {
                        text.italic = isChecked;
                        PrivacySelector selector = holder.adapter.selector;
                        if (selector != null) {
                            TaskRunnable refresh = new TaskRunnable(26, selector);
                            selector.handler.post(refresh);
                        }
                    }
                    return;
                }
        }
    }
}
