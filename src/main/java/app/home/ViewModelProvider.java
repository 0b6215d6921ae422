package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.di2.AdInfo;
import app.di2.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di2.Reflection;
import app.di2.TypeKey;

import androidx.activity.ComponentActivity;

import collections.ItemList;

import com.google.android.gms.internal.play_billing.KoinScopeExt;

import app.contactus.ContactUsFragment;

import app.flow9.DependencyProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Callback;

import kotlin.Unit;

import observer.ObserverEvent;
import observer.ObserverHost;

import registry.TypeRegistry;

import screen.AdLoader;
import screen.AdLoaderFactory;

import sources.Source;

import state.Key;

import structures.EmojiMetadataParser;

import app.sylelin.timeline.TimelineViewModel;

import topic.timeline.TopicInfoViewModel;
import topic.timeline.TopicTimelineViewModel;

import tree.Entry;
import tree.Registration;

import viewmodels.ViewModelResolver;

/**
 * A multiplexed zero-argument initializer. What first and second hold depends on kind, so the
 * casts in each branch must match how the instance was built.
 */
public final class ViewModelProvider extends Lambda<Object> implements Callback {
    public final int kind;
    public final Object first, second;

    public ViewModelProvider(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras2;
        switch (this.kind) {
            case 0:
                // Kind 0 resolves TopicInfoViewModel in the store of whatever HostProvider
                // returns, which is the activity for kind 0.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((HostProvider) this.second).invoke();
                ViewModelStore viewModelStore2 = viewModelStoreOwner.getViewModelStore();
                ComponentActivity extrasOwner = null;
                if (viewModelStoreOwner instanceof ComponentActivity) {
                    extrasOwner = (ComponentActivity) viewModelStoreOwner;
                }
                if (extrasOwner != null) {
                    creationExtras2 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    creationExtras2 = null;
                }
                Fragment owner = (TopicTimelineFragment) this.first;
                // Falls back to the fragment's own extras when the store owner supplies none.
                if (creationExtras2 == null) {
                    creationExtras2 = owner.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(creationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                }
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(TopicInfoViewModel.class), viewModelStore2, null, creationExtras2, null, KoinScopeExt.getKoinScope(owner), null);
            case 1:
                // Kind 1 reads the HostProvider's fragment directly, so TopicTimelineViewModel is
                // scoped to the fragment whatever the provider's kind.
                ViewModelStore viewModelStore3 = ((HostProvider) this.second).fragment.getViewModelStore();
                Fragment owner2 = (TopicTimelineFragment) this.first;
                CreationExtras defaultViewModelCreationExtras = owner2.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(TopicTimelineViewModel.class), viewModelStore3, null, defaultViewModelCreationExtras, null, KoinScopeExt.getKoinScope(owner2), null);
            case 2:
                ((ObserverHost) this.first).callback.invoke((ObserverEvent) this.second);
                return Unit.INSTANCE;
            case 3:
                AdInfo adInfo = (AdInfo) this.first;
                AdLoader createAdLoader = ((AdLoaderFactory) this.second).createAdLoader();
                // Replaces any loader already stored with a newly created one on every call.
                adInfo.loader = createAdLoader;
                return Unit.INSTANCE;
            case 4:
                ViewModelStore viewModelStore4 = ((ContactUsFragment) ((DependencyProvider) this.second).target).getViewModelStore();
                Fragment owner3 = (ContactUsFragment) this.first;
                CreationExtras defaultViewModelCreationExtras2 = owner3.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(TimelineViewModel.class), viewModelStore4, null, defaultViewModelCreationExtras2, null, KoinScopeExt.getKoinScope(owner3), null);
            case 5:
                TypeKey typeKey = (TypeKey) this.second;
                return TypeRegistry.resolve((TypeRegistry) this.first, typeKey);
            default:
                // Depth-first walk that removes and disposes every entry whose key matches.
                Source source = (Source) this.first;
                Registration registration = (Registration) source.entry;
                EmojiMetadataParser parser = registration.stack;
                // The stack is shared, so it is cleared before each walk to drop entries left over
                // from an earlier one.
                parser.clear();
                parser.push(registration);
                while (parser.size != 0) {
                    // Pops from the end, giving last-in-first-out, depth-first order.
                    Registration registration2 = (Registration) parser.removeAt(parser.size - 1);
                    int i = 0;
                    while (true) {
                        ItemList itemList = registration2.items;
                        if (i >= itemList.size) {
                            break;
                        }
                        Entry entry = (Entry) itemList.items[i];
                        if (Intrinsics.areEqual(entry.key, (Key) this.second)) {
                            // i is not advanced after a removal because the next item shifts into
                            // slot i. Advancing would skip it.
                            registration2.items.remove((Object) entry);
                            entry.dispose();
                        } else {
                            parser.push(entry);
                            i++;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
