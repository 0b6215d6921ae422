/*
 * Verification event that delivers the fetched user. It wraps a non-null user and is compared and
 * hashed by that user alone.
 */
package phonenumber;

import kotlin.jvm.internal.Intrinsics;

import com.sylelin.android.data.user.User;

public final class FetchUserInfoSuccess
extends VerifyEvent {
    public final User user;

    public FetchUserInfoSuccess(User user) {
        // A null user throws here, which is why hashCode can call user.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter((Object)user, "user");
        this.user = user;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FetchUserInfoSuccess)) {
            return false;
        }
        return Intrinsics.areEqual((Object)this.user, (Object)((FetchUserInfoSuccess)object).user);
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    public final String toString() {
        return "FetchUserInfoSuccess(user=" + this.user + ")";
    }
}
