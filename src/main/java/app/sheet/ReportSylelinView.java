/*
 * Slide-up sheet for reporting a sylelin, a response or a user. Its header, footer and root are
 * each built lazily by SheetContentFactory on first use. prepareFor is the entry point: it checks
 * and stores the target ids, resets the chosen reason and input text, enters the input scene and
 * shows the sheet. Reason choices are held as two sparse arrays keyed by the same view ids.
 */
package app.sheet;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.clicks.ActionClickListener;
import kotlin.LazyKt;
import android.transition.Scene;

import com.sylelin.android.util.view.SylelinTextButton;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ReportSylelinView extends SylelinSlideUpWindow {
    public final ActionClickListener deferredInit;
    public final SparseArray reasonNames;
    public final SparseIntArray reasonIds;
    public String pendingReason;
    public Long sylelinId;
    public Long responseId;
    public final Lazy rootLayout;
    public EditText inputField;
    public SylelinTextButton submitButton;
    public Long userId;
    public final Lazy headerView;
    public final Lazy footerView;
    public ReportTargetType targetType;
    public Scene inputScene;
    public Scene doneScene;

    public ReportSylelinView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // reasonIds and reasonNames share the same five keys, so a key present in one has its
        // partner in the other; a new reason must be appended to both.
        SparseIntArray array = new SparseIntArray();
        array.append(2131296793, 2131886324);
        array.append(2131296803, 2131887334);
        array.append(2131296798, 2131887044);
        array.append(2131296806, 2131887484);
        array.append(2131296797, 2131886922);
        this.reasonIds = array;
        SparseArray names = new SparseArray();
        names.append(2131296793, "contentpolicy");
        names.append(2131296803, "spam");
        names.append(2131296798, "privacy");
        names.append(2131296806, "violence");
        names.append(2131296797, "others");
        this.reasonNames = names;
        // The three factories differ only in the mode number, and none of them runs until its Lazy
        // is first read.
        this.headerView = LazyKt.lazy(new SheetContentFactory(context, this, 0));
        this.footerView = LazyKt.lazy(new SheetContentFactory(context, this, 1));
        this.rootLayout = LazyKt.lazy(new SheetContentFactory(context, this, 2));
        this.deferredInit = new ActionClickListener(23, this, context);
    }

    @Override
    public final ViewGroup getContentView() {
        return (FrameLayout) this.rootLayout.getValue();
    }

    /**
     * Ids are checked by target type: SYLELIN needs sylelinId, RESPONSE needs sylelinId and responseId,
     * USER needs userId. Ids the type does not need are stored as given, nulls included.
     */
    public final void prepareFor(Long sylelinId, Long responseId, Long userId, ReportTargetType targetType) {
        // A null targetType throws NullPointerException at this switch, before any field changes.
        switch (targetType) {
            case SYLELIN:
                if (sylelinId == null) {
                    throw new IllegalArgumentException("sylelin id is required.");
                }
                break;
            case RESPONSE:
                // For example, RESPONSE with sylelinId 5 and responseId null fails this test and
                // throws.
                if (sylelinId != null && responseId != null) {
                    break;
                }
                throw new IllegalArgumentException("sylelin and response id are required.");
            case USER:
                if (userId == null) {
                    throw new IllegalArgumentException("user id is required.");
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Fields are written only after the checks pass, so a rejected call leaves the previous
        // target in place.
        this.sylelinId = sylelinId;
        this.responseId = responseId;
        this.userId = userId;
        this.targetType = targetType;

        // Clearing pendingReason means each call starts with no reason picked.
        this.pendingReason = null;
        // Builds the content so that the input views exist.
        FrameLayout root = (FrameLayout) this.rootLayout.getValue();
        // inputField and inputScene must be non-null once the content exists; otherwise an
        // uninitialized-property error is thrown and show is never reached.
        EditText input = this.inputField;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputText");
            throw null;
        }
        input.setText("");

        Scene scene = this.inputScene;
        if (scene == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sceneA");
            throw null;
        }
        // Entering the input scene before show makes the sheet open on the input layout each time.
        scene.enter();
        this.show();
    }
}
