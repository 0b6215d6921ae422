/*
 * Builds and starts the animator sets that move a search view's container, toolbars, text fields,
 * divider and scrim between the search bar's position and their resting places. The c_2
 * constructor copies view references into fields and wraps the container in a ContainerBackHelper;
 * searchBar and pendingAnimator are left for other code to assign. createShowAnimator combines a
 * bounds-and-corner animation on the container with timed value animators and slides. The slides
 * start from offsets given by computeStartOffset, computeEndOffset and computeVerticalOffset.
 * hide() runs that set with show false when a search bar is assigned, and the simpler vertical
 * slide from createHideAnimator otherwise.
 */
package app.binding;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.TouchObserverFrameLayout;
import com.google.android.material.search.b_2;
import com.google.android.material.search.c_2;
import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.WeakHashMap;

import animation.AnimationCurves;
import callbacks.FrameSource;
import callbacks.MultiViewUpdateListener;
import callbacks.SizedBitmapDrawable;
import callbacks.ViewHelpers;
import core.ViewPropertyAction;
import drawables.ArrowDrawable;
import evaluators.RectBoundsEvaluator;
import interpolation.CurveInterpolator;
import listeners.AnimatorEndListener;
import listeners.BoundsUpdateListener;
import menus.MenuCrossfadeListener;
import motion.ContainerBackHelper;
import viewcompat.ProgressUpdateListener;
import viewcompat.ViewCompat2;

public final class SearchViewAnimator {
   public final View contentView;
   public final View containerLayout;
   public final TextView hintTextView;
   public final TextView editText;
   public final View dividerView;
   public final View navContainer;
   public final ViewGroup scrimLayout;
   public final View headerLayout;
   /**
    * Read by hide, createShowAnimator and every offset method; all of these except hide
    * dereference it, so it must be assigned before they run.
    */
   public ViewGroup searchBar;
   public final View toolbar;
   public final View searchToolbar;
   public final View navButton;
   public final View searchView;
   /**
    * Holds the ContainerBackHelper built in the c_2 constructor; createShowAnimator casts it back
    * to read stored bounds and the expanded corner size.
    */
   public final Object transitionState;
   /**
    * When non-null, createShowAnimator leaves out the navigation icon and toolbar button
    * animations.
    */
   public Object pendingAnimator;

   /**
    * Copies view references from the c_2's fields and builds transitionState around the container;
    * searchBar and pendingAnimator stay null until assigned.
    */
   public SearchViewAnimator(c_2 searchView) {
      this.searchView = searchView;
      this.contentView = searchView.t;
      this.containerLayout = searchView.u;
      this.navContainer = searchView.x;
      this.headerLayout = searchView.y;
      this.toolbar = searchView.z;
      this.searchToolbar = searchView.A;
      this.hintTextView = searchView.B;
      this.editText = searchView.C;
      this.navButton = searchView.D;
      this.dividerView = searchView.E;
      this.scrimLayout = searchView.F;
      this.transitionState = new ContainerBackHelper(this.containerLayout);
   }

   /**
    * Moves the toolbar's navigation button in from the bar's start edge and its action menu in
    * from the bar's end edge, each also moving vertically from the bar-center offset to zero.
    * Either part is skipped when that view isn't found. The set's duration and interpolator are
    * applied by AnimatorSet to every child.
    */
   public AnimatorSet createToolbarButtonsAnimator(boolean show) {
      AnimatorSet set = new AnimatorSet();
      MaterialToolbar materialToolbar = (MaterialToolbar)this.toolbar;
      ImageButton navigationButton = ViewHelpers.getNavigationIconButton(materialToolbar);
      if (navigationButton != null) {
         ValueAnimator translationX = ValueAnimator.ofFloat(this.computeStartOffset(navigationButton), 0.0F);
         View[] views = new View[]{navigationButton};
         translationX.addUpdateListener(new MultiViewUpdateListener(new ViewPropertyAction(20), views));
         ValueAnimator translationY = ValueAnimator.ofFloat(this.computeVerticalOffset(), 0.0F);
         translationY.addUpdateListener(MultiViewUpdateListener.forTranslationY(navigationButton));
         set.playTogether(translationX, translationY);
      }

      ActionMenuView menuView = ViewHelpers.getActionMenuView(materialToolbar);
      if (menuView != null) {
         ValueAnimator translationX = ValueAnimator.ofFloat(this.computeEndOffset(menuView), 0.0F);
         View[] views = new View[]{menuView};
         translationX.addUpdateListener(new MultiViewUpdateListener(new ViewPropertyAction(20), views));
         ValueAnimator translationY = ValueAnimator.ofFloat(this.computeVerticalOffset(), 0.0F);
         translationY.addUpdateListener(MultiViewUpdateListener.forTranslationY(menuView));
         set.playTogether(translationX, translationY);
      }

      set.setDuration(show ? 300L : 250L);
      set.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, AnimationCurves.STANDARD_INTERPOLATOR));
      return set;
   }

   /**
    * Assembles the full transition and plays all parts together: content, container bounds,
    * navigation button, divider and scrim, slides for the nav container, search toolbar, edit text
    * and hint, and a menu animator. It calls getCornerSize on searchBar, so a bar must be assigned
    * first.
    */
   public AnimatorSet createShowAnimator(boolean show) {
      AnimatorSet set = new AnimatorSet();
      // iconSet's duration also covers the icon animators, which set none of their own.
      if (this.pendingAnimator == null) {
         AnimatorSet iconSet = new AnimatorSet();
         this.addNavigationIconAnimators(iconSet);
         iconSet.setDuration(show ? 300L : 250L);
         iconSet.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, AnimationCurves.STANDARD_INTERPOLATOR));
         set.playTogether(iconSet, this.createToolbarButtonsAnimator(show));
      }

      Object interpolator = show ? AnimationCurves.LINEAR_INTERPOLATOR : AnimationCurves.STANDARD_INTERPOLATOR;
      ValueAnimator contentFade = ValueAnimator.ofFloat(0.0F, 1.0F);
      contentFade.setDuration(show ? 300L : 250L);
      contentFade.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, (Interpolator)interpolator));
      View[] contentViews = new View[]{this.contentView};
      contentFade.addUpdateListener(new MultiViewUpdateListener(new ViewPropertyAction(23), contentViews));
      ContainerBackHelper backHelper = (ContainerBackHelper)this.transitionState;
      Rect toBounds = backHelper.expandedBounds;
      Rect fromBounds = backHelper.collapsedBounds;
      c_2 view = (c_2)this.searchView;
      // Falls back to the search view's own current bounds as the target when the helper has none
      // stored.
      if (toBounds == null) {
         toBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      }

      ClippableRoundedCornerLayout container = (ClippableRoundedCornerLayout)this.containerLayout;
      // The start bounds default to the search bar's bounds measured relative to the container.
      if (fromBounds == null) {
         fromBounds = ViewHelpers.getRelativeBounds(container, (b_2)this.searchBar);
      }

      // Mutable rect shared by the evaluator and the listener while the bounds animate
      Rect currentBounds = new Rect(fromBounds);
      float fromCornerSize = ((b_2)this.searchBar).getCornerSize();
      // Corners go from the bar's size to the larger of the container radius and the helper's
      // expanded size; for example, bar 28, container 0 and helper 16 animate from 28 to 16.
      float toCornerSize = Math.max(container.getCornerRadius(), backHelper.getExpandedCornerSize());
      ValueAnimator boundsAnimator = ValueAnimator.ofObject(new RectBoundsEvaluator(currentBounds), fromBounds, toBounds);
      boundsAnimator.addUpdateListener(new BoundsUpdateListener(this, fromCornerSize, toCornerSize, currentBounds));
      boundsAnimator.setDuration(show ? 300L : 250L);
      CurveInterpolator standard = AnimationCurves.STANDARD_INTERPOLATOR;
      boundsAnimator.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, standard));
      ValueAnimator navButtonFade = ValueAnimator.ofFloat(0.0F, 1.0F);
      // When showing, this runs for 50 ms after a 250 ms delay and so ends at 300 ms, together
      // with the main animators; when hiding it runs for 42 ms from the start.
      navButtonFade.setDuration(show ? 50L : 42L);
      navButtonFade.setStartDelay(show ? 250L : 0L);
      LinearInterpolator linear = AnimationCurves.LINEAR_INTERPOLATOR;
      navButtonFade.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, linear));
      View[] navButtonViews = new View[]{(ImageButton)this.navButton};
      navButtonFade.addUpdateListener(new MultiViewUpdateListener(new ViewPropertyAction(23), navButtonViews));
      AnimatorSet contentSet = new AnimatorSet();
      ValueAnimator dividerFade = ValueAnimator.ofFloat(0.0F, 1.0F);
      // Showing takes a 75 ms delay plus 150 ms, ending at 225 ms; hiding takes 83 ms with no
      // delay. One listener drives both the divider and the scrim.
      dividerFade.setDuration(show ? 150L : 83L);
      dividerFade.setStartDelay(show ? 75L : 0L);
      dividerFade.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, linear));
      View divider = this.dividerView;
      View scrim = (TouchObserverFrameLayout)this.scrimLayout;
      View[] fadeViews = new View[]{divider, scrim};
      dividerFade.addUpdateListener(new MultiViewUpdateListener(new ViewPropertyAction(23), fadeViews));
      // The divider starts lower by half of 5% of the scrim height, where 0.05 is 1 minus the
      // scrim scale's 0.95 start. For example, an 800 px scrim gives 800 × 0.05 / 2 = 20 px,
      // animated to 0.
      ValueAnimator dividerTranslation = ValueAnimator.ofFloat(scrim.getHeight() * 0.050000012F / 2.0F, 0.0F);
      dividerTranslation.setDuration(show ? 300L : 250L);
      dividerTranslation.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, standard));
      dividerTranslation.addUpdateListener(MultiViewUpdateListener.forTranslationY(divider));
      ValueAnimator scrimScale = ValueAnimator.ofFloat(0.95F, 1.0F);
      scrimScale.setDuration(show ? 300L : 250L);
      scrimScale.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, standard));
      View[] scaleViews = new View[]{scrim};
      scrimScale.addUpdateListener(new MultiViewUpdateListener(new ViewPropertyAction(22), scaleViews));
      contentSet.playTogether(dividerFade, dividerTranslation, scrimScale);
      // The nav container and search toolbar slide from the bar's end side, while the edit text
      // and hint slide from its start side.
      AnimatorSet navContainerSlide = this.createViewSlideAnimator(show, false, (FrameLayout)this.navContainer);
      Toolbar toolbarView = (Toolbar)this.searchToolbar;
      AnimatorSet toolbarSlide = this.createViewSlideAnimator(show, false, toolbarView);
      ValueAnimator menuFade = ValueAnimator.ofFloat(0.0F, 1.0F);
      menuFade.setDuration(show ? 300L : 250L);
      menuFade.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, standard));
      if (view.P) {
         ActionMenuView searchMenu = ViewHelpers.getActionMenuView(toolbarView);
         ActionMenuView barMenu = ViewHelpers.getActionMenuView((MaterialToolbar)this.toolbar);
         menuFade.addUpdateListener(new MenuCrossfadeListener(searchMenu, barMenu));
      }

      set.playTogether(
         contentFade,
         boundsAnimator,
         navButtonFade,
         contentSet,
         navContainerSlide,
         toolbarSlide,
         menuFade,
         this.createViewSlideAnimator(show, true, (EditText)this.editText),
         this.createViewSlideAnimator(show, true, this.hintTextView)
      );
      set.addListener(new androidx.recyclerview.widget.B_2(this, show));
      return set;
   }

   /**
    * Static helper that sets one alpha on the navigation button, divider and scrim, and also on
    * the bar toolbar's action menu when the search view's P is true and that menu exists.
    */
   public static void applyAlpha(SearchViewAnimator animator, float alpha) {
      ((ImageButton)animator.navButton).setAlpha(alpha);
      animator.dividerView.setAlpha(alpha);
      ((TouchObserverFrameLayout)animator.scrimLayout).setAlpha(alpha);
      if (((c_2)animator.searchView).P) {
         View menuView = ViewHelpers.getActionMenuView((MaterialToolbar)animator.toolbar);
         if (menuView != null) {
            menuView.setAlpha(alpha);
         }
      }
   }

   /**
    * Starts and returns a closing animation. With a search bar assigned, it uses
    * createShowAnimator(false) plus an AnimatorEndListener built with 1; without one, it uses
    * createHideAnimator(false) plus one built with 3. In both branches the search view's f() is
    * called first whenever its g() returns true.
    */
   public AnimatorSet hide() {
      b_2 bar = (b_2)this.searchBar;
      c_2 view = (c_2)this.searchView;
      if (bar != null) {
         if (view.g()) {
            view.f();
         }

         AnimatorSet set = this.createShowAnimator(false);
         set.addListener(new AnimatorEndListener(this, 1));
         set.start();
         return set;
      }

      if (view.g()) {
         view.f();
      }

      AnimatorSet set = this.createHideAnimator(false);
      set.addListener(new AnimatorEndListener(this, 3));
      set.start();
      return set;
   }

   /**
    * When the search view's O is true, adds a 0-to-1 progress animator for the navigation icon
    * drawable if it is an ArrowDrawable, and another if it is a FrameSource. When O is false, it
    * sets that progress to 1 at once and adds nothing. Does nothing if the toolbar has no
    * navigation icon button.
    */
   public void addNavigationIconAnimators(AnimatorSet set) {
      ImageView navigationIcon = ViewHelpers.getNavigationIconButton((MaterialToolbar)this.toolbar);
      if (navigationIcon == null) {
         return;
      }

      Drawable drawable = android.support.v4.media.session.a_2.D(navigationIcon.getDrawable());
      if (((c_2)this.searchView).O) {
         if (drawable instanceof ArrowDrawable) {
            ArrowDrawable arrowDrawable = (ArrowDrawable)drawable;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(new ProgressUpdateListener(3, arrowDrawable));
            set.playTogether(animator);
         }

         if (drawable instanceof FrameSource) {
            FrameSource frameSource = (FrameSource)drawable;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(new ProgressUpdateListener(4, frameSource));
            set.playTogether(animator);
         }
      } else {
         // Without animation, jump the icon straight to its end state
         if (drawable instanceof ArrowDrawable) {
            ArrowDrawable arrowDrawable = (ArrowDrawable)drawable;
            // Invalidates only when the progress actually changes, avoiding a redundant redraw.
            if (arrowDrawable.progress != 1.0F) {
               arrowDrawable.progress = 1.0F;
               arrowDrawable.invalidateSelf();
            }
         }

         if (drawable instanceof FrameSource) {
            ((FrameSource)drawable).setProgress(1.0F);
         }
      }
   }

   /**
    * Horizontal distance from a view's resting place to the bar's end edge, counting the view's
    * end margin. Left-to-right it is bar right − search view width + margin, e.g. 1064 − 1080 + 8
    * = −8; right-to-left it is bar left − margin. The view must have MarginLayoutParams.
    */
   public int computeEndOffset(View view) {
      int marginEnd = ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).getMarginEnd();
      return ViewHelpers.isLayoutRtl((b_2)this.searchBar)
         ? ((b_2)this.searchBar).getLeft() - marginEnd
         : ((b_2)this.searchBar).getRight() - ((c_2)this.searchView).getWidth() + marginEnd;
   }

   /**
    * Matching offset for the start edge, adjusted by the view's start margin and the bar's start
    * padding. Left-to-right it is bar left − margin + padding, e.g. 16 − 8 + 4 = 12; right-to-left
    * it is bar width − bar right + margin − padding.
    */
   public int computeStartOffset(View view) {
      int marginStart = ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).getMarginStart();
      View bar = (b_2)this.searchBar;
      WeakHashMap viewMap = ViewCompat2.viewMap;
      int paddingStart = bar.getPaddingStart();
      return ViewHelpers.isLayoutRtl((b_2)this.searchBar)
         ? ((b_2)this.searchBar).getWidth() - ((b_2)this.searchBar).getRight() + marginStart - paddingStart
         : ((b_2)this.searchBar).getLeft() - marginStart + paddingStart;
   }

   /**
    * Distance from the header's center to the bar's center, using integer halves. For example, a
    * header spanning 0–100 (center 50) and a bar spanning 200–260 (center 230) give 180, the
    * starting translationY that the slides animate to 0.
    */
   public int computeVerticalOffset() {
      View header = (FrameLayout)this.headerLayout;
      int top = header.getTop();
      int headerCenter = (header.getBottom() + top) / 2;
      int barTop = ((b_2)this.searchBar).getTop();
      return (((b_2)this.searchBar).getBottom() + barTop) / 2 - headerCenter;
   }

   /**
    * Moves the container from one full height below its place to its place while the navigation
    * icon animators run, taking 350 ms when show is true and 300 ms otherwise.
    */
   public AnimatorSet createHideAnimator(boolean show) {
      AnimatorSet set = new AnimatorSet();
      View container = (ClippableRoundedCornerLayout)this.containerLayout;
      ValueAnimator animator = ValueAnimator.ofFloat(container.getHeight(), 0.0F);
      animator.addUpdateListener(MultiViewUpdateListener.forTranslationY(container));
      set.playTogether(animator);
      this.addNavigationIconAnimators(set);
      set.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, AnimationCurves.STANDARD_INTERPOLATOR));
      set.setDuration(show ? 350L : 300L);
      return set;
   }

   /**
    * Slides one view to zero translation from the bar's start or end offset, chosen by fromStart,
    * and from the vertical center offset, over 300 ms when showing or 250 ms otherwise.
    */
   public AnimatorSet createViewSlideAnimator(boolean show, boolean fromStart, View view) {
      float offset = fromStart ? this.computeStartOffset(view) : this.computeEndOffset(view);
      ValueAnimator translationX = ValueAnimator.ofFloat(offset, 0.0F);
      View[] views = new View[]{view};
      translationX.addUpdateListener(new MultiViewUpdateListener(new ViewPropertyAction(20), views));
      ValueAnimator translationY = ValueAnimator.ofFloat(this.computeVerticalOffset(), 0.0F);
      translationY.addUpdateListener(MultiViewUpdateListener.forTranslationY(view));
      AnimatorSet set = new AnimatorSet();
      set.playTogether(translationX, translationY);
      set.setDuration(show ? 300L : 250L);
      set.setInterpolator(SizedBitmapDrawable.interpolatorFor(show, AnimationCurves.STANDARD_INTERPOLATOR));
      return set;
   }

   /**
    * Stores the given views straight into the fields. Unlike the c_2 constructor, it sets
    * searchBar and pendingAnimator and creates no ContainerBackHelper.
    */
   public SearchViewAnimator(SylelinTextButton searchView, SylelinTextButton containerLayout, TextView hintTextView,
         TextView editText, ConstraintLayout dividerView, SylelinTextButton navContainer, SylelinTextButton button,
         LinearLayout scrimLayout, SylelinTextButton button1, View contentView, TextView view, ImageView view1,
         RelativeLayout layout, View view2, LinearLayout layout1, SylelinTextButton headerLayout,
         ReactionsListView searchBar, SylelinTextButton toolbar, SylelinTextButton searchToolbar, TextView navButton,
         LinearLayout transitionState, LinearLayout pendingAnimator) {
      this.searchView = searchView;
      this.containerLayout = containerLayout;
      this.hintTextView = hintTextView;
      this.editText = editText;
      this.dividerView = dividerView;
      this.navContainer = navContainer;
      this.scrimLayout = scrimLayout;
      this.contentView = contentView;
      this.headerLayout = headerLayout;
      this.searchBar = searchBar;
      this.toolbar = toolbar;
      this.searchToolbar = searchToolbar;
      this.navButton = navButton;
      this.transitionState = transitionState;
      this.pendingAnimator = pendingAnimator;
   }
}
