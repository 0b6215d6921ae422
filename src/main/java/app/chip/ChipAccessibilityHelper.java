/*
 * Gives a chip accessibility nodes for up to two virtual views: id 0 always, and id 1 when the
 * chip's delegate reports its close icon visible. o fills a node for a given virtual id, and l
 * lists the ids that currently exist, so the two must agree on what each id means.
 */
package app.chip;

import B1.AccessibilityActionCompat;
import B1.AccessibilityNodeInfoCompat;
import I1.ExploreByTouchHelper;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {

    public final Chip chip;

    /**
     * The second chip goes to the superclass; the first is kept for reading text, description and
     * state.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void o(int i, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
        if (i == 1) {
            CharSequence contentDescription;
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // A set close-icon description wins. Otherwise the description comes from a string
            // resource formatted with the chip's text, where null or empty text is passed as "",
            // and the result is trimmed.
            if (closeIconContentDescription != null) {
                contentDescription = closeIconContentDescription;
            } else {
                contentDescription = chip.getText();
                Context context = chip.getContext();
                CharSequence charSequence = contentDescription;
                int i2 = 2131886736;
                if (TextUtils.isEmpty(contentDescription)) {
                    charSequence = "";
                }
                contentDescription = context.getString(i2, new Object[]{charSequence}).trim();
            }
            accessibilityNodeInfo.setContentDescription(contentDescription);
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            accessibilityNodeInfoCompat.b(AccessibilityActionCompat.e);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Any id other than 1, virtual view 0 included, gets an empty description and the bounds
        // held in Chip.Q.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.Q);
    }

    @Override
    public final void l(ArrayList arrayList) {
        // Id 0 is listed unconditionally, so the list is never empty.
        arrayList.add(Integer.valueOf(0));
        Chip chip = this.chip;
        Rect rect = Chip.Q;
        boolean z = false;
        if (chip.c()) {
            ChipDelegate delegate = this.chip.x;
            if (delegate != null && delegate.closeIconVisible) {
                z = true;
            }
            // Id 1 is added only when chip.c() is true, the delegate exists with its close icon
            // visible, and chip.A is not null; otherwise only id 0 remains.
            if (z && this.chip.A != null) {
                arrayList.add(Integer.valueOf(1));
            }
        }
    }
}
