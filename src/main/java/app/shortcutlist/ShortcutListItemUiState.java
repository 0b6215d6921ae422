/*
 * Immutable row model for the shortcut list: a shortcut type, a drawable resource id and a title,
 * with equality over all three fields.
 */
package app.shortcutlist;

import com.google.android.gms.internal.measurement.n2_2;

import app.core.HashHelper;

public final class ShortcutListItemUiState {
	public final ShortcutType type;
	public final int drawableId;
	public final String title;

	public ShortcutListItemUiState(ShortcutType type, int drawableId, String title) {
		this.type = type;
		this.drawableId = drawableId;
		this.title = title;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ShortcutListItemUiState)) {
			return false;
		}
		ShortcutListItemUiState state = (ShortcutListItemUiState) other;
		if (this.type != state.type) {
			return false;
		}
		if (this.drawableId != state.drawableId) {
			return false;
		}
		// The title is dereferenced here, so a null title makes equals throw rather than return
		// false.
		return this.title.equals(state.title);
	}

	@Override
	public final int hashCode() {
		// The type hash times 31 plus drawableId, times 31 again, is passed with the title to
		// combineHash, so all three fields feed the hash in order.
		return HashHelper.combineHash(this.title, (this.type.hashCode() * 31 + this.drawableId) * 31, 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("ShortcutListItemUiState(type=");
		sb.append(this.type);
		sb.append(", drawableId=");
		sb.append(this.drawableId);
		sb.append(", title=");
		return n2_2.j(sb, this.title, ", forumName=)");
	}
}
