/*
 * Shows the shortcut screen as a list of Album items of two kinds: TitleItem rows bound to a
 * MenuViewHolder with title and subtitle, and ResultCode rows that host a nested RecyclerView of
 * shortcuts. getItemViewType picks the row type, onCreateViewHolder builds a matching holder and
 * onBindViewHolder fills it. Every ResultCode row's nested list is driven by the single
 * ShortcutCardAdapter created with this adapter.
 */
package app.shortcut4;

import app.binding.TitleSubtitleBinding;
import app.dispatch4.Dispatcher;
import app.forum.action.FragmentRef;
import app.shortcutitem.Album;
import app.shortcutitem.ResultCode;
import app.shortcutitem.TitleItem;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

import ui.menu.MenuViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;


import kotlin.NoWhenBranchMatchedException;

public final class ShortcutAdapter extends ListAdapter {
  public final FragmentRef fragment;
  public final ShortcutCardAdapter shortcutListAdapter;

  public ShortcutAdapter(final Context context, final FragmentRef fragmentRef) {
    super(ShortcutDiffCallback.SHORTCUT_DIFF);
    this.fragment = fragmentRef;
    // One ShortcutCardAdapter instance is shared by every shortcut row holder.
    this.shortcutListAdapter = new ShortcutCardAdapter(context, new Dispatcher(24, this));
  }

  @Override
  public final int getItemViewType(final int position) {
    // Type 1 for TitleItem and 2 for ResultCode; any other Album subtype throws
    // NoWhenBranchMatchedException.
    final Album object = (Album) getItem(position);
    if (object instanceof TitleItem) {
      return 1;
    }
    if (object instanceof ResultCode) {
      return 2;
    }
    throw new NoWhenBranchMatchedException();
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // A holder whose row is not the matching item type is left unbound rather than failing.
    boolean b = holder instanceof MenuViewHolder;
    if (b) {
      final Object row = getItem(position);
      TitleItem titleItem = null;
      if (row instanceof TitleItem) {
        titleItem = (TitleItem) row;
      }
      if (titleItem != null) {
        ((MenuViewHolder) holder).bind(titleItem.title, titleItem.subtitle);
      }
    } else if (holder instanceof ShortcutRowViewHolder) {
      final Object row = getItem(position);
      ResultCode resultCode = null;
      if (row instanceof ResultCode) {
        resultCode = (ResultCode) row;
      }
      if (resultCode != null) {
        final ShortcutRowViewHolder rowHolder = (ShortcutRowViewHolder) holder;
        final List shortcuts = resultCode.shortcuts;
        Intrinsics.checkNotNullParameter(shortcuts, "shortcuts");
        // The shared adapter is attached to this row's view before submitting, so the row shows
        // the submitted shortcuts.
        final RecyclerView recyclerView = (RecyclerView) rowHolder.binding.v;
        final ListAdapter adapter = rowHolder.adapter;
        recyclerView.setAdapter(adapter);
        adapter.submitList(shortcuts);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // Title rows get a kind 0 dispatcher whose menu action opens the shortcut settings screen.
    if (n == 1) {
      return new MenuViewHolder(
          TitleSubtitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup),
          new CallbackDispatcher(0, this));
    }
    if (n == 2) {
      // The returned view must be non-null and a RecyclerView; it serves as the holder's root and
      // nested list.
      final View view = n2_2.d(viewGroup, 2131493218, viewGroup, false);
      if (view == null) {
        throw new NullPointerException("rootView");
      }
      final RecyclerView recyclerView = (RecyclerView) view;
      return new ShortcutRowViewHolder(
          this.shortcutListAdapter, new e1_2(18, recyclerView, recyclerView));
    }
    // getItemViewType only produces types 1 and 2, so any other value is rejected.
    throw new IllegalStateException("Unknown view type " + n);
  }
}
