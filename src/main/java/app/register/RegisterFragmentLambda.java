/*
 * Returns an owner object for RegisterEmailFragment on demand. Id 0 gives the host activity
 * through requireActivity, which throws IllegalStateException when the fragment is not attached,
 * and any other id gives the fragment itself.
 */
package app.register;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;

public final class RegisterFragmentLambda extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public final int $r8$classId;
    public final RegisterEmailFragment this$0;

    public RegisterFragmentLambda(RegisterEmailFragment registerEmailFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = registerEmailFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                FragmentActivity requireActivity = this.this$0.requireActivity();
                id.k.e(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                return this.this$0;
        }
    }
}
