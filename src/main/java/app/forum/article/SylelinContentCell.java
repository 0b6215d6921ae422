/*
 * Slide-up window built from two inflated layouts: a header row bound through
 * EmoticonPackInstallBinding, and a content layout whose text view is handed the given string
 * through SylelinCellContentController. The constructor wires both layouts, throws if a required
 * child view is missing, and leaves the window's root view to a lazy value built from a
 * DeferredProvider. show() forces that lazy root, enters sceneA and displays the window. dismiss()
 * drops both bindings.
 */
package app.forum.article;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import app.clicks.ActionClickListener;
import app.dispatch.DeferredProvider;
import emoticon.EmoticonPackInstallBinding;
import app.dispatch2.MultiTypeHolder;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyValue;
import loading.SylelinCellContentBinding;
import loader.BitmapLoader;
import androidx.transition.Scene;
import app.sheet.SylelinSlideUpWindow;
import app.editor.input2.ThemeColors2;
import prefs.AppPreferences;

public final class SylelinContentCell extends SylelinSlideUpWindow {
    public MultiTypeHolder binding;
    public SylelinCellContentBinding contentBinding;
    /**
     * Computed on the first getContentView call and cached after that.
     */
    public final LazyValue rootView;
    /**
     * show() needs sceneA. If sceneA is still null when show runs, show throws instead of
     * displaying the window.
     */
    public Scene sceneA;
    public Scene sceneB;

    public SylelinContentCell(Context context, String str) {
        super(context);
        View view = LayoutInflater.from(context).inflate(2131493245, (ViewGroup) null, false);
        View findView = AppPreferences.findView(view, 2131296767);
        if (findView == null) {
            // The header child is required. If it is missing, construction fails with its resource
            // name.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296767)));
        }
        EmoticonPackInstallBinding bind = EmoticonPackInstallBinding.bind(findView);
        MultiTypeHolder holder = new MultiTypeHolder((ConstraintLayout) view, bind);
        // The header row's click handler is given this window.
        MemberListClickListener memberListClickListener = new MemberListClickListener(26, this);
        ((LinearLayout) bind.root).setOnClickListener(memberListClickListener);
        String string = context.getResources().getString(2131887482);
        ((TextView) bind.subtitle).setText(string);
        Drawable drawable = context.getResources().getDrawable(2131231221);
        ((ImageView) bind.avatar).setImageDrawable(drawable);
        ((ImageView) bind.image).setVisibility(8);
        this.binding = holder;
        View contentView = LayoutInflater.from(context).inflate(2131493246, (ViewGroup) null, false);
        // i holds the id currently being checked, so the exception below can name the missing
        // view.
        int i = 2131296815;
        ImageView imageView = (ImageView) AppPreferences.findView(contentView, 2131296815);
        if (imageView != null) {
            i = 2131297437;
            // Checked for presence only. It is not stored in the binding.
            if (((TextView) AppPreferences.findView(contentView, 2131297437)) != null) {
                i = 2131297558;
                TextView textView = (TextView) AppPreferences.findView(contentView, 2131297558);
                if (textView != null) {
                    SylelinCellContentBinding loadingBinding = new SylelinCellContentBinding(imageView, textView, (ConstraintLayout) contentView);
                    SylelinCellContentController sylelinCellContentController = new SylelinCellContentController(textView, null);
                    // The constructor's string is the content. It is wrapped and handed to the
                    // controller built on the text view.
                    SylelinContent sylelinContent = new SylelinContent(str, context, null);
                    textView.setTextColor(ThemeColors2.theme.getThemeColor("sylelinContent.foreground"));
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text size scales with the
                    // user's font-size setting.
                    textView.setTextSize(2, BitmapLoader.getTextSize());
                    sylelinCellContentController.setContentObject(sylelinContent);
                    // Tapping the image gives its listener the context and the same content
                    // string.
                    imageView.setOnClickListener(new ActionClickListener(28, context, str));
                    this.contentBinding = loadingBinding;
                    // The root view is not built here. The lazy value defers it until
                    // getContentView is first called.
                    this.rootView = BitmapLoader.lazy(new DeferredProvider(16, context, this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    @Override
    public final void dismiss() {
        // Both bindings are cleared before the base dismiss. The lazy root stays cached.
        this.binding = null;
        this.contentBinding = null;
        super.dismiss();
    }

    @Override
    public final ViewGroup getContentView() {
        return (ViewGroup) this.rootView.getValue();
    }

    @Override
    public final void show() {
        if (isVisible()) {
            return;
        }
        // Called only for its side effect: it forces the lazy root to be built before sceneA is
        // read. The returned view is discarded.
        getContentView();
        Scene scene = this.sceneA;
        if (scene != null) {
            // The scene is entered before super.show, so the window opens with scene A's content
            // already in place.
            scene.enter();
            super.show();
            return;
        }
        // Reached when sceneA was never assigned; this throws rather than showing the window.
        Intrinsics.throwUninitializedPropertyAccessException("sceneA");
        throw null;
    }
}
