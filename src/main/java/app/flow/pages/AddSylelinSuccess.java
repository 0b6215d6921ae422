package app.flow.pages;

import app.common2.IdListFormatter;

/**
 * 新增噗文成功事件
 *
 * @property sylelinId 噗文ID
 */
public final class AddSylelinSuccess extends EditorEvent {

    public final long sylelinId;

    /**
     * Two events with the same sylelinId are equal, even if they come from separate submissions.
     */
    public AddSylelinSuccess(long sylelinId) {
        this.sylelinId = sylelinId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddSylelinSuccess)) return false;
        AddSylelinSuccess addSylelinSuccess = (AddSylelinSuccess) other;
        return this.sylelinId == addSylelinSuccess.sylelinId;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares sylelinId alone.
        return Long.hashCode(this.sylelinId);
    }

    @Override
    public final String toString() {
        return IdListFormatter.appendLong(this.sylelinId, ")", new StringBuilder("AddSylelinSuccess(sylelinId="));
    }
}
