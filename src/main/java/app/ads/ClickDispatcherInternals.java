package app.ads;

import android.view.View;

import app.blocklist.PersonalPageAdapter;
import app.blocklist.PersonalPageHolder;

import com.sylelin.android.ui.setting.PersonalPage;

/**
 * Kind 16 of ClickDispatcher: the personal page's birthday privacy toggle on a PersonalPageHolder,
 * a holder the personal page (PersonalPageAdapter) no longer builds; nothing constructs this
 * kind. It stays out of the build (tools/left-out.txt).
 */
public final class ClickDispatcherInternals implements View.OnClickListener {
    public final int selector;
    public final Object payload;

    public ClickDispatcherInternals(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object target = payload;
        switch (selector) {
            case 16: {
                PersonalPageHolder holder = (PersonalPageHolder) target;
                PersonalPageAdapter adapter = holder.adapter;
                PersonalPage page = adapter.page;
                // Birthday privacy cycles 0, 1, 2, 0. For example, 2 becomes (2 + 1) % 3 = 0.
                int next = (page.birthdayPrivacy + 1) % 3;
                page.birthdayPrivacy = next;
                adapter.notifyDataSetChanged();
                holder = ((PersonalPageHolder) target);
                adapter = holder.adapter;
                page = adapter.page;
                // The save control is updated after the list refresh, so it reflects the new
                // privacy value.
                page.updateSaveVisibility();
                break;
            }
        }
    }
}
