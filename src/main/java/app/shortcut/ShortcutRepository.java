/*
 * Keeps the account token store and a shortcut state built lazily by BitmapLoader.lazy over
 * DependencyProvider(1). It hands out SourceFlows whose block is a ShortcutSaver over the given
 * shortcut list.
 */
package app.shortcut;

import lazy.LazyHolder;

import app.premium.data.SourceFlow;

import com.sylelin.android.preferences.AccountTokenStore;

import id.k;

import loader.BitmapLoader;

import app.emoticon.DependencyProvider;

import java.util.List;

public final class ShortcutRepository implements ShortcutDataSource {
    public final AccountTokenStore preferences;
    public final LazyHolder shortcutsState;

    public ShortcutRepository(AccountTokenStore preferences) {
        this.preferences = preferences;
        DependencyProvider dependencyProvider = new DependencyProvider(1);
        shortcutsState = BitmapLoader.lazy(dependencyProvider);
    }

    public final SourceFlow shortcutsFlow(List shortcuts) {
        k.f(shortcuts, "shortcuts");
        // The saver receives this repository, so it can reach both preferences and shortcutsState.
        ShortcutSaver shortcutSaver = new ShortcutSaver(this, shortcuts, null);
        return new SourceFlow(shortcutSaver);
    }
}
