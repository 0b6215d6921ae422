/*
 * Event value carrying one error message, with equality and hash based on that message alone.
 */
package app.account4;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class ShowErrorMessage {
	public final String errorMessage;

	/**
	 * Unlike Checked, no null check is made here.
	 */
	public ShowErrorMessage(String str) {
		this.errorMessage = str;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ShowErrorMessage)) {
			return false;
		}
		return Intrinsics.areEqual(this.errorMessage, ((ShowErrorMessage) other).errorMessage);
	}

	@Override
	public final int hashCode() {
		// equals tolerates a null message through areEqual, but this call dereferences it, so
		// hashCode throws NullPointerException when the message is null.
		return this.errorMessage.hashCode();
	}

	@Override
	public final String toString() {
		return n2_2.j(new StringBuilder("ShowErrorMessage(errorMessage="), this.errorMessage, ")");
	}
}
