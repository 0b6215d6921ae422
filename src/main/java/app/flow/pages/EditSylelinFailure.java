package app.flow.pages;

import com.google.android.gms.internal.measurement.n2_2;

/**
 * 編輯噗文失敗事件
 *
 * @property errorMessage 錯誤訊息
 */
public final class EditSylelinFailure extends EditorEvent {

    public final String errorMessage;

    /**
     * Equality and hashing depend only on errorMessage; an AddSylelinFailure with the same message
     * is never equal to this.
     */
    public EditSylelinFailure(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EditSylelinFailure)) return false;
        EditSylelinFailure editSylelinFailure = (EditSylelinFailure) other;
        if (!id.k.a(this.errorMessage, editSylelinFailure.errorMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null errorMessage makes this throw NullPointerException.
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("EditSylelinFailure(errorMessage="), this.errorMessage, ")");
    }
}
