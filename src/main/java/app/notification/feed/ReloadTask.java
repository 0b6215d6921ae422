/*
 * A Function0 whose invoke() restarts one of two loads chosen by kind, with target cast to the
 * matching type: kind 0 expects a ChatPagerFragment, and any other value an
 * AliasListSettingActivity. Each branch starts work only when no request object is held yet, so a
 * repeated invoke does not add a second one. It always returns null.
 */
package app.notification.feed;

import com.sylelin.android.ui.setting.AliasListSettingActivity;

import api.request.UserActionRequest;

import app.notifreq.ProgressSpinner;

import kotlin.jvm.functions.Function0;

public final class ReloadTask implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ReloadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                final ChatPagerFragment self = (ChatPagerFragment) target;
                if (self.loadTask == null) {
                    self.loadTask = new ProgressSpinner(
                            self.getContext(), self.dateLabels[1], 0, self.loadListener);
                    self.loadTask.execute();
                    // Clearing reachedEnd lets the adapter's next rebuild show the loading footer
                    // again.
                    self.reachedEnd = false;
                }
                return null;
            }
            default: {
                final AliasListSettingActivity self = (AliasListSettingActivity) target;
                if (self.aliasLoader == null) {
                    self.aliasList.clear();
                    self.aliasAdapter.notifyDataSetChanged();
                    self.aliasLoader = new UserActionRequest(self, self.loadCallback);
                    self.aliasLoader.execute();
                } else {
                    // With a loader already held, finishRefresh is called on the refresh layout
                    // instead of starting another load.
                    self.refreshLayout.finishRefresh();
                }
                return null;
            }
        }
    }
}
