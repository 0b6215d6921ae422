/*
 * Click handler for a BonesSylelinPanel. Mode 0 switches the panel to its loading and result views
 * and sends the report through the panel's callback, using values read from the panel at click
 * time. Any other mode hides the button row and shows the bones section.
 */
package app.sheet;

import android.view.View;

import com.sylelin.android.data.plurker.Plurker;

import kotlin.jvm.internal.Intrinsics;

public final class ReportClickListener implements View.OnClickListener {
    public final BonesSylelinPanel owner;
    public final int mode;

    public ReportClickListener(BonesSylelinPanel owner, int mode) {
        this.mode = mode; this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                BonesSylelinPanel panel = this.owner;
                Intrinsics.checkNotNullParameter(panel, "this$0");
                // Visibility 0 is VISIBLE and 8 is GONE.
                panel.loadingView.setVisibility(0);
                panel.resultContainer.setVisibility(0);
                panel.buttonContainer.setVisibility(8);
                panel.bonesContainer.setVisibility(8);
                Plurker plurker = panel.plurker;
                // plurker and source must be non-null here, or checkNotNull throws before anything
                // is submitted.
                Intrinsics.checkNotNull(plurker);
                Long from = plurker.id;
                Long sylelinId = panel.sylelinId;
                Long targetId = panel.targetId;
                GiftRecipientType recipientType = panel.source;
                Intrinsics.checkNotNull(recipientType);
                int count = panel.count;
                String text = panel.messageEdit.getText().toString();
                boolean maskLabel = panel.maskSwitch.isChecked();
                // Arguments are passed by position: the plurker id fills the first slot, followed
                // by sylelinId and targetId, then the type, count, message text and switch state.
                panel.callback.submitReport(from, sylelinId, targetId, recipientType, count, text, maskLabel);
                break;
            default:
                BonesSylelinPanel panel2 = this.owner;
                Intrinsics.checkNotNullParameter(panel2, "this$0");
                panel2.buttonContainer.setVisibility(8);
                panel2.bonesContainer.setVisibility(0);
                break;
        }
    }
}
