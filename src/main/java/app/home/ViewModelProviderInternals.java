package app.home;

import app.di2.AdInfo;
import kotlin.jvm.internal.Intrinsics;
import app.di2.TypeKey;

import collections.ItemList;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import observer.ObserverEvent;
import observer.ObserverHost;

import registry.TypeRegistry;

import screen.AdLoader;
import screen.AdLoaderFactory;

import sources.Source;

import state.Key;

import structures.EmojiMetadataParser;

import tree.Entry;
import tree.Registration;

/**
 * The kinds of ViewModelProvider that R8 merged in from libraries (an observer callback, an ad
 * loader slot, a type registry lookup and a keyed tree walk that disposes entries) and that no app
 * code constructs (the app builds kinds 0, 1 and 4). Kept verbatim; not built.
 */
public final class ViewModelProviderInternals extends Lambda<Object> {
    public final int kind;
    public final Object first, second;

    public ViewModelProviderInternals(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                ((ObserverHost) this.first).callback.invoke((ObserverEvent) this.second);
                return Unit.INSTANCE;
            case 3:
                AdInfo adInfo = (AdInfo) this.first;
                AdLoader createAdLoader = ((AdLoaderFactory) this.second).createAdLoader();
                // Replaces any loader already stored with a newly created one on every call.
                adInfo.loader = createAdLoader;
                return Unit.INSTANCE;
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
