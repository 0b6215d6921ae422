/*
 * Builds one view model for a fragment, using an integer id to choose the producer type, the
 * fragment type and the view model class, and returns what Koin's resolveViewModel gets from a
 * ViewModelStore. Each branch takes one of two shapes. In the first, it invokes the producer to
 * get a ViewModelStoreOwner and prefers that owner's creation extras when the owner is a
 * ComponentActivity. In the second, it reads a fragment straight from a field of the producer and
 * always uses the host fragment's default extras. In both shapes the Koin scope comes from passing
 * the host fragment to y_2.v, and key, qualifier and parameters stay null.
 */
package app.timeline5;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.account4.AppBirthdayViewModel;
import app.account4.BirthdayViewModel;
import app.account4.EmailViewModel;
import app.account4.NicknameViewModel;
import app.account4.PasswordViewModel;
import app.article.ForumResponseViewModel;
import app.article.ForumTimelineViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di2.Reflection;
import app.flow7.ResponseStore;
import app.flow7.ResponseViewModel;
import app.flow9.DependencyProvider;
import app.timeline3.TimelineFragment;
import app.forum.action.ActivityProvider;
import app.forum.action.ForumSearchResultViewModel;
import app.forum.action.ForumSearchResultFragment;
import app.forum.action.KeywordsFragment;
import app.forum.action.RequireActivityProvider;
import app.forum.action.SearchPageFragment;
import app.forum.action.SearchSuggestionsFragment;
import app.forum.action.SearchResultFragment;
import app.forum.action.SearchResultTabsFragment;
import app.forum.action.SearchTabFragment;
import app.forum.action.SearchViewModel;
import app.forum.action.PlurkerSearchFragment;
import androidx.activity.ComponentActivity;
import app.photopicker.PhotoPickerFragment;
import app.photopicker.PhotoPickerViewModel;
import app.photopicker.PhotoSelectorFragment;
import app.register.FragmentOwnerProvider;
import app.register.ViewModelOwnerProducer;
import app.register.NicknameFragment;
import app.register.NicknameFragmentLambda;
import app.register.RegisterBirthdayFragment;
import app.register.RegisterEmailFragment;
import app.register.RegisterFragmentLambda;
import app.register.RegisterPasswordFragment;
import app.response.coroutine.LoadingViewModel;
import app.response2.FragmentActivityProvider;
import app.response2.ForumSylelinFragment;
import app.response2.ResponseEditorFragment;
import app.sync2.SharedStateViewModel;
import app.sync2.TimelineViewModel;
import app.sync3.MainViewModel;
import app.timeline2.MultiStepTask;
import app.evberia.EvbeRiaFragment;
import app.evberia.EvbeRiaLazyProvider;
import app.ui.sheets.PublicTimelineLanguageSheet;
import com.google.android.gms.internal.play_billing.y_2;
import kotlin.jvm.functions.Function0;
import org.koin.core.scope.Scope;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.androidx.viewmodel.GetViewModelKt;
import forum.ActivityViewModel;
import viewmodel.DataViewModel;

/**
 * Lazily resolves a fragment's view model; {@code classId} selects the fragment and view model type.
 */
public final class ViewModelFactoryLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch on every call to invoke. Values 0 to 28 each pick a named case; any other
     * value, negative or above 28, falls to the default branch, which expects a
     * PhotoSelectorFragment and a DependencyProvider producer.
     */
    public final int classId;
    /**
     * Host fragment. Each branch casts it to one concrete type and passes it to y_2.v for the
     * scope; in field-owner branches it also supplies the creation extras. Example: classId 17
     * casts it to NicknameFragment.
     */
    public final Fragment fragment;
    /**
     * Typed as Object because branches cast it to different producer classes, such as
     * MultiStepTask, ActivityProvider or DependencyProvider. A branch either calls its invoke to
     * get the store owner or reads a field (fragment, this$0 or target) from it directly.
     */
    public final Object ownerProducer;

    /**
     * Stores the three values with no checks. A mismatched id, fragment and producer is only found
     * when invoke runs and one of its casts throws ClassCastException, before any store is
     * touched.
     */
    public ViewModelFactoryLambda(Fragment fragment, Object ownerProducer, int i) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments, matching
        // Function0.
        super(0);
        this.classId = i;
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
    }

    /**
     * Each call repeats the whole lookup and this object caches nothing. Any reuse comes from the
     * ViewModelStore, which returns an instance of the requested class it already holds instead of
     * creating a new one.
     */
    @Override // app.functions.Callback
    public final Object invoke() {
        // Shared by all branches. Only one branch runs per call, and each assigns these before
        // passing them to resolveViewModel.
        ViewModelStore viewModelStore;
        Scope scopeOf;
        CreationExtras extras;
        // Several ids pair up for one fragment: an even id invokes the producer and the next odd
        // id reads a store from a producer field. Example: 12 and 13 both cast to
        // RegisterBirthdayFragment and ask for AppBirthdayViewModel and BirthdayViewModel. Ids 2
        // and 3 pair the same way for SearchSuggestionsFragment.
        switch (this.classId) {
            case 0:
                // Field-owner shape. The store belongs to the fragment held by the ActivityGetter
                // producer, read without invoking it, so no owner type test is made and that
                // owner's extras are never consulted.
                viewModelStore = ((ActivityGetter) this.ownerProducer).fragment.getViewModelStore();
                // Extras always come from the host FilterFragment here, even though the store
                // belongs to another fragment.
                CreationExtras defaultViewModelCreationExtras = ((FilterFragment) this.fragment).getDefaultViewModelCreationExtras();
                // Throws if the getter returned null, so resolveViewModel never receives null
                // extras. The message names the Kotlin property that was read.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                // The scope is taken from the host fragment, not from the fragment that owns the
                // store.
                scopeOf = y_2.v((FilterFragment) this.fragment);
                // Looks up TimelineViewModel in that store. With key, qualifier and parameters
                // left null, Koin uses its unqualified definition for the class.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TimelineViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scopeOf, null);
            case 1:
                // Invokes the MultiStepTask producer every time this branch runs and casts the
                // result. A result that is not a ViewModelStoreOwner throws ClassCastException
                // before any lookup.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((MultiStepTask) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner.getViewModelStore();
                TimelineTabFragment timelineTabFragment = (TimelineTabFragment) this.fragment;
                // In this shape the owner comes from invoking the producer. Its own default
                // creation extras are preferred only when the owner is a ComponentActivity and
                // returns a non-null value. Otherwise the fragment's defaults are used. Example:
                // an owner that is not a ComponentActivity, or one that returns null, leads to the
                // fallback two lines down.
                ComponentActivity extrasOwner = viewModelStoreOwner instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner : null;
                extras = extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : null;
                // The fallback is reached in two ways: the owner is not a ComponentActivity, or it is
                // one and returns null. Both are treated alike.
                if (extras == null) {
                    extras = timelineTabFragment.getDefaultViewModelCreationExtras();
                    // Runs only on the fallback path, since extras from the owner reach
                    // resolveViewModel only when they are already non-null.
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The scope still comes from the host TimelineTabFragment, whichever object
                // supplied the store and extras.
                scopeOf = y_2.v(timelineTabFragment);
                // SharedStateViewModel is stored in the invoked owner's store, so it outlives this
                // fragment only if that owner does.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SharedStateViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 2:
                // Same invoked-owner shape as case 1, with ActivityProvider as the producer. Its
                // owner's store receives SearchViewModel.
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((ActivityProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner2.getViewModelStore();
                SearchSuggestionsFragment searchFragment3 = (SearchSuggestionsFragment) this.fragment;
                ComponentActivity extrasOwner2 = viewModelStoreOwner2 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner2 : null;
                extras = extrasOwner2 != null ? extrasOwner2.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = searchFragment3.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(searchFragment3);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 3:
                // Same ActivityProvider class as case 2, but here its fragment field supplies the
                // store and invoke is not called. MainViewModel therefore lives in that fragment's
                // store, while case 2 uses whatever owner invoke returns.
                viewModelStore = ((ActivityProvider) this.ownerProducer).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = ((SearchSuggestionsFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((SearchSuggestionsFragment) this.fragment);
                // Extras are the host fragment's defaults, checked non-null above. This differs
                // from case 2, which tries the owner's extras first.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), viewModelStore, null, defaultViewModelCreationExtras2, null, scopeOf, null);
            case 4:
                // RequireActivityProvider is invoked here and again in case 5. Each branch calls
                // it on its own, so one call to invoke never feeds two branches.
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((RequireActivityProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner3.getViewModelStore();
                ForumSearchResultFragment forumSearchResultFragment = (ForumSearchResultFragment) this.fragment;
                ComponentActivity extrasOwner3 = viewModelStoreOwner3 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner3 : null;
                extras = extrasOwner3 != null ? extrasOwner3.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = forumSearchResultFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(forumSearchResultFragment);
                // SearchViewModel is requested by cases 2, 4 and 6 to 11 with different producers
                // and fragments. Fragments whose producers return the same owner get one shared
                // instance from its store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 5:
                // Same producer and fragment types as case 4, but the invoked owner is asked for
                // ForumSearchResultViewModel instead of SearchViewModel.
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((RequireActivityProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner4.getViewModelStore();
                ForumSearchResultFragment forumSearchResultFragment2 = (ForumSearchResultFragment) this.fragment;
                ComponentActivity extrasOwner4 = viewModelStoreOwner4 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner4 : null;
                extras = extrasOwner4 != null ? extrasOwner4.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = forumSearchResultFragment2.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(forumSearchResultFragment2);
                // The class differs from case 4, so both view models can sit side by side in one
                // owner's store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ForumSearchResultViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 6:
                // Cases 6 to 11 repeat case 1's shape with a MultiStepTask producer. They differ
                // only in the fragment type cast, and all resolve SearchViewModel.
                ViewModelStoreOwner viewModelStoreOwner5 = (ViewModelStoreOwner) ((MultiStepTask) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner5.getViewModelStore();
                SearchPageFragment searchFragment2 = (SearchPageFragment) this.fragment;
                ComponentActivity extrasOwner5 = viewModelStoreOwner5 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner5 : null;
                extras = extrasOwner5 != null ? extrasOwner5.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = searchFragment2.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(searchFragment2);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 7:
                ViewModelStoreOwner viewModelStoreOwner6 = (ViewModelStoreOwner) ((MultiStepTask) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner6.getViewModelStore();
                // A producer built for another fragment still works here as long as its invoke
                // returns a ViewModelStoreOwner. Only the host fragment cast ties this branch to
                // KeywordsFragment.
                KeywordsFragment keywordsFragment = (KeywordsFragment) this.fragment;
                ComponentActivity extrasOwner6 = viewModelStoreOwner6 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner6 : null;
                extras = extrasOwner6 != null ? extrasOwner6.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = keywordsFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(keywordsFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 8:
                ViewModelStoreOwner viewModelStoreOwner7 = (ViewModelStoreOwner) ((MultiStepTask) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner7.getViewModelStore();
                ComponentActivity extrasOwner7 = viewModelStoreOwner7 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner7 : null;
                extras = extrasOwner7 != null ? extrasOwner7.getDefaultViewModelCreationExtras() : null;
                // This cast comes after the extras lookup but still runs before the null check on
                // every call. A wrong fragment type therefore throws even when the owner's extras
                // are used.
                SearchResultFragment searchResultFragment = (SearchResultFragment) this.fragment;
                if (extras == null) {
                    extras = searchResultFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(searchResultFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 9:
                ViewModelStoreOwner viewModelStoreOwner8 = (ViewModelStoreOwner) ((MultiStepTask) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner8.getViewModelStore();
                ComponentActivity extrasOwner8 = viewModelStoreOwner8 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner8 : null;
                extras = extrasOwner8 != null ? extrasOwner8.getDefaultViewModelCreationExtras() : null;
                // As in case 8, the cast runs whichever source supplies the extras.
                PlurkerSearchFragment userSearchFragment = (PlurkerSearchFragment) this.fragment;
                if (extras == null) {
                    extras = userSearchFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(userSearchFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 10:
                ViewModelStoreOwner viewModelStoreOwner9 = (ViewModelStoreOwner) ((MultiStepTask) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner9.getViewModelStore();
                // SearchResultTabsFragment follows the same path as case 6, with the fragment cast
                // ahead of the extras test.
                SearchResultTabsFragment searchResultFragment2 = (SearchResultTabsFragment) this.fragment;
                ComponentActivity extrasOwner9 = viewModelStoreOwner9 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner9 : null;
                extras = extrasOwner9 != null ? extrasOwner9.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = searchResultFragment2.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(searchResultFragment2);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 11:
                ViewModelStoreOwner viewModelStoreOwner10 = (ViewModelStoreOwner) ((MultiStepTask) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner10.getViewModelStore();
                ComponentActivity extrasOwner10 = viewModelStoreOwner10 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner10 : null;
                extras = extrasOwner10 != null ? extrasOwner10.getDefaultViewModelCreationExtras() : null;
                // Cast placed after the extras lookup, as in cases 8 and 9; the outcome is the
                // same as casting first.
                SearchTabFragment searchTabFragment = (SearchTabFragment) this.fragment;
                if (extras == null) {
                    extras = searchTabFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(searchTabFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 12:
                // ViewModelOwnerProducer is invoked here, while case 13 reads its fragment field
                // instead.
                ViewModelStoreOwner viewModelStoreOwner11 = (ViewModelStoreOwner) ((ViewModelOwnerProducer) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner11.getViewModelStore();
                RegisterBirthdayFragment registerBirthdayFragment = (RegisterBirthdayFragment) this.fragment;
                ComponentActivity extrasOwner11 = viewModelStoreOwner11 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner11 : null;
                extras = extrasOwner11 != null ? extrasOwner11.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = registerBirthdayFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(registerBirthdayFragment);
                // AppBirthdayViewModel is requested from the invoked owner by cases 12, 14, 16 and
                // 18, each with its own producer type. Those four fragments share one instance
                // only when their producers return the same owner.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppBirthdayViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 13:
                // No invoke: the store is read from the producer's fragment field, and the extras
                // below always come from the host.
                viewModelStore = ((ViewModelOwnerProducer) this.ownerProducer).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = ((RegisterBirthdayFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras3, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((RegisterBirthdayFragment) this.fragment);
                // BirthdayViewModel is resolved from the field fragment's store, not from the
                // owner case 12 uses for AppBirthdayViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BirthdayViewModel.class), viewModelStore, null, defaultViewModelCreationExtras3, null, scopeOf, null);
            case 14:
                // RegisterFragmentLambda is invoked to get the owner. Case 15 reads its this$0
                // field instead.
                ViewModelStoreOwner viewModelStoreOwner12 = (ViewModelStoreOwner) ((RegisterFragmentLambda) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner12.getViewModelStore();
                RegisterEmailFragment registerEmailFragment = (RegisterEmailFragment) this.fragment;
                ComponentActivity extrasOwner12 = viewModelStoreOwner12 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner12 : null;
                extras = extrasOwner12 != null ? extrasOwner12.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = registerEmailFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(registerEmailFragment);
                // Same class as case 12, so an email step and a birthday step whose producers
                // return one owner read the same instance.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppBirthdayViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 15:
                // Reads this$0 from the producer and uses that object's store without calling
                // invoke. A null this$0 would throw here before any extras are read.
                viewModelStore = ((RegisterFragmentLambda) this.ownerProducer).this$0.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = ((RegisterEmailFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras4, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((RegisterEmailFragment) this.fragment);
                // EmailViewModel lives in the this$0 store, with the RegisterEmailFragment's
                // extras and scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(EmailViewModel.class), viewModelStore, null, defaultViewModelCreationExtras4, null, scopeOf, null);
            case 16:
                // NicknameFragmentLambda is invoked to get the owner for the shared
                // AppBirthdayViewModel lookup.
                ViewModelStoreOwner viewModelStoreOwner13 = (ViewModelStoreOwner) ((NicknameFragmentLambda) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner13.getViewModelStore();
                NicknameFragment nicknameFragment = (NicknameFragment) this.fragment;
                ComponentActivity extrasOwner13 = viewModelStoreOwner13 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner13 : null;
                extras = extrasOwner13 != null ? extrasOwner13.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = nicknameFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(nicknameFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppBirthdayViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 17:
                // Same this$0 pattern as case 15, here on NicknameFragmentLambda.
                viewModelStore = ((NicknameFragmentLambda) this.ownerProducer).this$0.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = ((NicknameFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras5, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((NicknameFragment) this.fragment);
                // NicknameViewModel is resolved with the host NicknameFragment's extras and scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NicknameViewModel.class), viewModelStore, null, defaultViewModelCreationExtras5, null, scopeOf, null);
            case 18:
                // FragmentOwnerProvider is invoked here, and its fragment field is read directly
                // in case 19.
                ViewModelStoreOwner viewModelStoreOwner14 = (ViewModelStoreOwner) ((FragmentOwnerProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner14.getViewModelStore();
                RegisterPasswordFragment registerPasswordFragment = (RegisterPasswordFragment) this.fragment;
                ComponentActivity extrasOwner14 = viewModelStoreOwner14 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner14 : null;
                extras = extrasOwner14 != null ? extrasOwner14.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = registerPasswordFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(registerPasswordFragment);
                // The fourth branch that resolves AppBirthdayViewModel from an invoked owner.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AppBirthdayViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 19:
                // Field-owner shape: the provider's fragment supplies the store, and the extras
                // below always come from the host.
                viewModelStore = ((FragmentOwnerProvider) this.ownerProducer).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras6 = ((RegisterPasswordFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras6, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((RegisterPasswordFragment) this.fragment);
                // PasswordViewModel comes from that field fragment's store.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore, null, defaultViewModelCreationExtras6, null, scopeOf, null);
            case 20:
                // EvbeRiaLazyProvider is invoked to get the owner, and its fragment field is read
                // directly in case 21.
                ViewModelStoreOwner viewModelStoreOwner15 = (ViewModelStoreOwner) ((EvbeRiaLazyProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner15.getViewModelStore();
                ComponentActivity extrasOwner15 = viewModelStoreOwner15 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner15 : null;
                extras = extrasOwner15 != null ? extrasOwner15.getDefaultViewModelCreationExtras() : null;
                // The cast again follows the extras lookup and still runs on every call, as in
                // case 8.
                EvbeRiaFragment topPostFragment = (EvbeRiaFragment) this.fragment;
                if (extras == null) {
                    extras = topPostFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(topPostFragment);
                // ResponseStore is resolved from the invoked owner's store, using the
                // EvbeRiaFragment scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ResponseStore.class), viewModelStore, null, extras, null, scopeOf, null);
            case 21:
                // Same provider class as case 20, read through its fragment field without invoking
                // it.
                viewModelStore = ((EvbeRiaLazyProvider) this.ownerProducer).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras7 = ((EvbeRiaFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras7, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((EvbeRiaFragment) this.fragment);
                // ResponseViewModel lives in the field fragment's store, separate from the owner
                // case 20 uses unless the two are the same object.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ResponseViewModel.class), viewModelStore, null, defaultViewModelCreationExtras7, null, scopeOf, null);
            case 22:
                // The name is fully qualified: app.response2.FragmentProvider is the producer of
                // ResponseEditorFragment, not the one of cases 12 and 13. A producer of another
                // type fails this cast.
                ViewModelStoreOwner viewModelStoreOwner16 = (ViewModelStoreOwner) ((app.response2.FragmentProvider) this.ownerProducer).invoke();
                // From here the branch follows the invoked-owner shape of case 1.
                viewModelStore = viewModelStoreOwner16.getViewModelStore();
                ResponseEditorFragment responseEditorFragment = (ResponseEditorFragment) this.fragment;
                ComponentActivity extrasOwner16 = viewModelStoreOwner16 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner16 : null;
                extras = extrasOwner16 != null ? extrasOwner16.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = responseEditorFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(responseEditorFragment);
                // ActivityViewModel is forum.ActivityViewModel. Cases 22 and
                // 24 both request it, each from the owner its own producer returns.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ActivityViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 23:
                // Same qualified producer as case 22, read through its fragment field, so invoke
                // is not called.
                viewModelStore = ((app.response2.FragmentProvider) this.ownerProducer).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras8 = ((ResponseEditorFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras8, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((ResponseEditorFragment) this.fragment);
                // ForumTimelineViewModel uses the host ResponseEditorFragment's default extras and
                // scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ForumTimelineViewModel.class), viewModelStore, null, defaultViewModelCreationExtras8, null, scopeOf, null);
            case 24:
                // FragmentActivityProvider is invoked to get the owner, and its fragment field is
                // read directly in case 25.
                ViewModelStoreOwner viewModelStoreOwner17 = (ViewModelStoreOwner) ((FragmentActivityProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner17.getViewModelStore();
                ForumSylelinFragment forumPostFragment = (ForumSylelinFragment) this.fragment;
                ComponentActivity extrasOwner17 = viewModelStoreOwner17 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner17 : null;
                extras = extrasOwner17 != null ? extrasOwner17.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = forumPostFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(forumPostFragment);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ActivityViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            case 25:
                // Field-owner shape on FragmentActivityProvider: the store comes from its fragment
                // field.
                viewModelStore = ((FragmentActivityProvider) this.ownerProducer).fragment.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras9 = ((ForumSylelinFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras9, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((ForumSylelinFragment) this.fragment);
                // ForumResponseViewModel is resolved with the host ForumSylelinFragment's extras
                // and scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ForumResponseViewModel.class), viewModelStore, null, defaultViewModelCreationExtras9, null, scopeOf, null);
            case 26:
                // The MultiStepTask target field is cast to PublicTimelineLanguageSheet and its
                // store is used. Unlike cases 1 and 6 to 11, the producer is not invoked, and a
                // target of another type makes the cast throw.
                viewModelStore = ((PublicTimelineLanguageSheet) ((MultiStepTask) this.ownerProducer).target).getViewModelStore();
                // The host is also cast to PublicTimelineLanguageSheet. Nothing here requires it
                // to be the same object as the target whose store is used.
                CreationExtras defaultViewModelCreationExtras10 = ((PublicTimelineLanguageSheet) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras10, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((PublicTimelineLanguageSheet) this.fragment);
                // DataViewModel is resolved from the target's store with the host sheet's extras
                // and scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DataViewModel.class), viewModelStore, null, defaultViewModelCreationExtras10, null, scopeOf, null);
            case 27:
                // The DependencyProvider target field is cast to TimelineFragment and its store is
                // used without invoking the producer. Cases 28 and default invoke the same
                // producer class instead.
                viewModelStore = ((TimelineFragment) ((DependencyProvider) this.ownerProducer).target).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras11 = ((TimelineFragment) this.fragment).getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras11, "<get-defaultViewModelCreationExtras>(...)");
                scopeOf = y_2.v((TimelineFragment) this.fragment);
                // LoadingViewModel is resolved with the host TimelineFragment's extras and scope.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LoadingViewModel.class), viewModelStore, null, defaultViewModelCreationExtras11, null, scopeOf, null);
            case 28:
                // DependencyProvider is invoked here and its result cast to ViewModelStoreOwner,
                // as in the other invoked-owner branches.
                ViewModelStoreOwner viewModelStoreOwner18 = (ViewModelStoreOwner) ((DependencyProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner18.getViewModelStore();
                PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) this.fragment;
                ComponentActivity extrasOwner18 = viewModelStoreOwner18 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner18 : null;
                extras = extrasOwner18 != null ? extrasOwner18.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = photoPickerFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(photoPickerFragment);
                // PhotoPickerViewModel also comes out of the default branch, so both photo
                // fragments can reach one instance.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhotoPickerViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
            default:
                // Reached for id 29 and for every id outside 0 to 28. Example: classId -1 lands
                // here, casts the producer to DependencyProvider and the fragment to
                // PhotoSelectorFragment, and throws ClassCastException if either is of another
                // type.
                ViewModelStoreOwner viewModelStoreOwner19 = (ViewModelStoreOwner) ((DependencyProvider) this.ownerProducer).invoke();
                viewModelStore = viewModelStoreOwner19.getViewModelStore();
                PhotoSelectorFragment photoSelectorFragment = (PhotoSelectorFragment) this.fragment;
                ComponentActivity extrasOwner19 = viewModelStoreOwner19 instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner19 : null;
                extras = extrasOwner19 != null ? extrasOwner19.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = photoSelectorFragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                scopeOf = y_2.v(photoSelectorFragment);
                // Same class as case 28. The picker and selector fragments share one instance when
                // their DependencyProvider producers return the same owner.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhotoPickerViewModel.class), viewModelStore, null, extras, null, scopeOf, null);
        }
    }
}
