/*
 * Supplies DiffUtil comparison rules in two shared variants, chosen by kind: SHORTCUT_DIFF for
 * Album lists and ITEM_DIFF for ContentBase lists.
 */
package app.shortcut4;

import androidx.recyclerview.widget.DiffUtil;

import app.flow.ContentBase;
import app.shortcutitem.Album;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutDiffCallback extends DiffUtil.ItemCallback {
  public static final ShortcutDiffCallback SHORTCUT_DIFF;
  public static final ShortcutDiffCallback ITEM_DIFF;
  public final int kind;

  static {
    SHORTCUT_DIFF = new ShortcutDiffCallback(0);
    ITEM_DIFF = new ShortcutDiffCallback(1);
  }

  public ShortcutDiffCallback(final int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter((Album) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((Album) newItem, "newItem");
        // Kind 0 never reports a match, so DiffUtil treats each submitted list as all rows removed
        // and reinserted.
        return false;
      default:
        {
          Intrinsics.checkNotNullParameter((ContentBase) oldItem, "oldItem");
          Intrinsics.checkNotNullParameter((ContentBase) newItem, "newItem");
          return ((ContentBase) oldItem).equals(newItem);
        }
    }
  }

  @Override
  public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter((Album) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((Album) newItem, "newItem");
        return false;
      default:
        // Identity and contents both use equals, so an item whose content changed counts as
        // removed plus inserted rather than changed.
        Intrinsics.checkNotNullParameter((ContentBase) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((ContentBase) newItem, "newItem");
        return ((ContentBase) oldItem).equals(newItem);
    }
  }
}
