package app.flow.pages;

import app.common2.IdListFormatter;

/**
 * 編輯噗文成功事件
 *
 * @property sylelinId 噗文ID
 */
public final class EditSylelinSuccess extends EditorEvent {

    public final long sylelinId;

    /**
     * Equal only to another EditSylelinSuccess with the same sylelinId; never equal to an
     * AddSylelinSuccess with that id.
     */
    public EditSylelinSuccess(long sylelinId) {
        this.sylelinId = sylelinId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditSylelinSuccess)) return false;
        EditSylelinSuccess editSylelinSuccess = (EditSylelinSuccess) other;
        return this.sylelinId == editSylelinSuccess.sylelinId;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which uses sylelinId alone.
        return Long.hashCode(this.sylelinId);
    }

    @Override
    public final String toString() {
        return IdListFormatter.appendLong(this.sylelinId, ")", new StringBuilder("EditSylelinSuccess(sylelinId="));
    }
}
