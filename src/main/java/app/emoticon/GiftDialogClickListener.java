/*
 * Handles clicks on several controls of the emoticon pack dialog, and the kind field picks the
 * action. Kind 0 lowers the quantity in the count text by one. Kind 1 sends the selected pack
 * through the view model and hides the option panels. Any other kind shows the edit group. Every
 * action reads or changes the owner fragment's view binding, so the owner's views must be bound
 * before a click arrives.
 */
package app.emoticon;

import app.account2.PageLoader;
import app.account2.SearchResultViewModel;
import coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.emoticon.model.entity.EmoticonPackEntity;

public final class GiftDialogClickListener implements View.OnClickListener {
    public final EmoticonPackDialogFragment owner;
    /**
     * Set once at construction. Only 0 and 1 have their own branch; every other value falls to the
     * default branch.
     */
    public final int kind;

    public GiftDialogClickListener(EmoticonPackDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = 1;
        EmoticonPackDialogFragment owner = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Integer quantity = StringsKt.toIntOrNull(owner.getViewBinding().countText.getText().toString());
                if (quantity != null) {
                    i = quantity.intValue();
                }
                // Text that is empty or does not parse counts as 1, and values below 1 are raised
                // to 1. For example, "5" becomes 4, while "1", "0" or "abc" leave the text
                // unchanged, so this branch never shows a count below 1.
                int max = Math.max(1, i);
                if (max > 1) {
                    owner.getViewBinding().countText.setText(String.valueOf(max - 1));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                EmoticonPackEntity emoticonPackEntity = owner.emoticonPack;
                // With no pack selected, the click does nothing and the panels stay as they are.
                if (emoticonPackEntity != null) {
                    SearchResultViewModel viewModel = owner.getViewModel();
                    Integer parsedQuantity = StringsKt.toIntOrNull(owner.getViewBinding().countText.getText().toString());
                    if (parsedQuantity != null) {
                        i = parsedQuantity.intValue();
                    }
                    String message = owner.getViewBinding().messageInput.getText().toString();
                    // An empty message is passed on as null, not as an empty string.
                    if (!(message.length() > 0)) {
                        message = null;
                    }
                    boolean isChecked = owner.getViewBinding().optionSwitch.isChecked();
                    // The send runs asynchronously in the view model's scope. If the count text
                    // does not parse, quantity 1 is sent. A parsed value is passed on as it is,
                    // with no lower bound applied.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PageLoader(viewModel, emoticonPackEntity.id, i, message, isChecked, null), 3);
                    // Both panels are set to GONE right after the launch, without waiting for the
                    // send to finish.
                    owner.getViewBinding().optionsLayout.setVisibility(8);
                    owner.getViewBinding().editGroup.setVisibility(8);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getViewBinding().optionsLayout.setVisibility(8);
                // Hides the options layout and makes the edit group VISIBLE, which is the reverse
                // of what a send leaves.
                owner.getViewBinding().editGroup.setVisibility(0);
                return;
        }
    }
}
