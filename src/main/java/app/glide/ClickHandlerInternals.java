package app.glide;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import app.blocklist.SlideTransitionActivity;
import compat.FontCompatHelper;
import kotlin.jvm.internal.Intrinsics;
import com.sylelin.android.kotlin.ui.setting.ThemeSetting;
import app.clicks.VerificationCodeFragment;
import com.google.android.material.datepicker.m_2;
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementFragment;
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment;
import app.binding.CoinSheetItem;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListFragment;
import app.timeline5.TimelineTabFragment;

/**
 * The kinds of ClickHandler that nothing in the app creates, moved here unchanged: 22 is a copy of
 * Material's date picker internals; 3, 14, 15, 23, 25 and the default case are copies of click
 * lambdas that their screens now hold themselves. It stays out of the build.
 */
public final class ClickHandlerInternals implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandlerInternals(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                FontCompatHelper fontHelper = VerificationCodeFragment.fontHelper;
                ((VerificationCodeFragment) obj).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 14:
                kotlin.reflect.KProperty[] delegatedProperties = TimelineTabFragment.viewBindingProperties;
                TimelineTabFragment timelineTabFragment = (TimelineTabFragment) obj;
                Intrinsics.checkNotNullParameter(timelineTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Any other id is ignored.
                if (view.getId() == 2131296526) {
                    Class settingClass = ThemeSetting.class;
                    SlideTransitionActivity.launchActivity(timelineTabFragment.requireContext(), settingClass, true);
                    return;
                }
                return;
            case 15:
                kotlin.reflect.KProperty[] bindingProperties = TimelineTabFragment.viewBindingProperties;
                TextView textView = (TextView) obj;
                Intrinsics.checkNotNullParameter(textView, "$this_with");
                // Slides the view up by its own height over 300 ms; a height of 48 ends at
                // translationY -48. The height is read at click time, so a view not yet laid out
                // does not move.
                ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationY", 0.0f, -textView.getHeight());
                animator.setDuration(300L);
                animator.start();
                return;
            case 22:
                // C() never returns normally.
                ((m_2) obj).C();
                throw null;
            case 23:
                AbuseReportManagementFragment.onBackButtonClick((AbuseReportManagementFragment) obj, view);
                return;
            case 25:
                SendSylelinCoinBottomSheetDialogFragment.onCancelSendClick((CoinSheetItem) obj, view);
                return;
            // Catches every kind not listed above, so the target must be a MemberListFragment or
            // the cast throws.
            default:
                MemberListFragment.onNavigateUpClick((MemberListFragment) obj, view);
                return;
        }
    }
}
