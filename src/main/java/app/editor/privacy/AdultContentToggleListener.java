/*
 * Reacts to adult-content changes in one of two ways, chosen by mode. Mode 0 treats owner as a
 * PrivacySelector and updates its options list; any other mode treats owner as an ArticleInputView
 * and shows or hides its back button.
 */
package app.editor.privacy;

import android.view.View;

import app.editor.input.ArticleInputView;
import app.privacy.ui.PrivacyAdapter;
import app.privacy.ui.PrivacyViewController;
import app.text.span.StyledText;

public final class AdultContentToggleListener implements AdultContentListener {
    public final int mode;
    public final Object owner;

    public AdultContentToggleListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAdultContentChanged(boolean enabled) {
        switch (mode) {
            case 0:
                PrivacySelector owner0 = (PrivacySelector) this.owner;
                PrivacyAdapter adapter0 = owner0.optionsAdapter;
                boolean changed = adapter0.changed;

                // Once the adapter is marked changed, the option item is left as it is.
                if (changed) {
                    break;
                }
                // option item keyed by its string resource id
                StyledText adultContentOption = (StyledText) (adapter0.itemsById.get(2131886165));
                // Only when the option exists: it is italicized to match the flag, the flag is
                // copied into the controller's adult setting, and the list is redrawn.
                if (adultContentOption != null) {
                    adultContentOption.italic = enabled;
                    PrivacyViewController controller = adapter0.controller;
                    controller.adultSetting.setEnabled(enabled);
                    adapter0.notifyDataSetChanged();
                }
                break;
            default:
                ArticleInputView owner1 = (ArticleInputView) this.owner;
                owner1.backButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }
}
