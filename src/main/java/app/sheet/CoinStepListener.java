/*
 * Click handler that steps a BonesSylelinPanel's count: mode 0 decreases it, any other mode
 * increases it, and the TextView is rewritten only when the count actually changes.
 */
package app.sheet;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CoinStepListener implements View.OnClickListener {
    public final BonesSylelinPanel owner;
    public final TextView coinNumberText;
    public final int mode;

    public CoinStepListener(BonesSylelinPanel owner, TextView coinNumberText, int mode) {
        this.mode = mode; this.owner = owner; this.coinNumberText = coinNumberText;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                BonesSylelinPanel panel = this.owner;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                TextView text = this.coinNumberText;
                Intrinsics.checkNotNullParameter(text, "$coinNumberText");
                // The floor is 1: at count 1 a click does nothing, so this path never takes the
                // count to 0.
                if (panel.count > 1) {
                    panel.count--;
                    text.setText(String.valueOf(panel.count));
                }
                break;
            default:
                BonesSylelinPanel panel2 = this.owner;
                Intrinsics.checkNotNullParameter(panel2, "this$0");
                TextView text2 = this.coinNumberText;
                Intrinsics.checkNotNullParameter(text2, "$coinNumberText");
                // The ceiling is bonesLeft: with bonesLeft 5, clicks stop having any effect once
                // count reaches 5.
                if (panel2.count < panel2.bonesLeft) {
                    panel2.count++;
                    text2.setText(String.valueOf(panel2.count));
                }
                break;
        }
    }
}
