/*
 * Observer shared by two subscriptions in CliqueListFragment; kind picks between toggling the
 * loading view and replacing the clique adapter's data.
 */
package app.cliques;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/** Kind 0 toggles the loading view; any other kind replaces the adapter's cliques. */
public final class CliqueObserver implements Observer {
    public final int kind;
    public final CliqueListFragment fragment;

    public CliqueObserver(CliqueListFragment cliqueListFragment, int kind) {
        this.kind = kind;
        this.fragment = cliqueListFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CliqueListFragment this$0 = this.fragment;
                // true shows the view (0, VISIBLE) and false removes it (8, GONE). This reads
                // fragment.binding, so it must not run after onDestroyView.
                this$0.binding.loadingView.setVisibility(((Boolean) obj).booleanValue() ? 0 : 8);
                break;
            default:
                CliqueListFragment this$02 = this.fragment;
                List list = (List) obj;
                CliqueListAdapter cliqueListAdapter = this$02.adapter;
                ArrayList arrayList = cliqueListAdapter.items;
                // Clears and refills the adapter's list in place, then redraws every row. The
                // incoming list must hold CliqueItem objects for kind-0 binding.
                arrayList.clear();
                arrayList.addAll(list);
                cliqueListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
