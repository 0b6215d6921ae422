/*
 * Represents a failed add as an editor event carrying its error text. Equality compares
 * errorMessage through id.k.a, and hashCode and toString use only that message, so two failures
 * with the same text behave as the same value in sets and maps.
 */
package app.flow.pages;

import com.google.android.gms.internal.measurement.n2_2;

/**
 * 新增噗文失敗事件
 *
 * @property errorMessage 錯誤訊息
 */
public final class AddSylelinFailure extends EditorEvent {

    public final String errorMessage;

    public AddSylelinFailure(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddSylelinFailure)) return false;
        AddSylelinFailure addSylelinFailure = (AddSylelinFailure) other;
        if (!id.k.a(this.errorMessage, addSylelinFailure.errorMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null errorMessage: the constructor stores its argument unchecked, and a null
        // here throws NullPointerException.
        return this.errorMessage.hashCode();
    }

    @Override
    public final String toString() {
        return n2_2.j(new StringBuilder("AddSylelinFailure(errorMessage="), this.errorMessage, ")");
    }
}
