package app.order;

import java.util.Comparator;
import java.util.Map;

import app.photopicker.AlbumInfo;
import app.shortcut3.ShortcutEntity;
import app.profile.model.SylelinEntity;
import app.store.ProductItem;

import com.sylelin.android.data.sylelin.ResponseSylelin;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * An ordering chosen by kind: 3, 4, 7 and 8 order the user's shortcuts (ShortcutEntity) most
 * recently used first, pinned and unpinned ones apart (app.flow2.CacheUpdateCollector); 9 orders
 * the bone store's products by pack size; 14 orders a timeline's sylelins newest first; 24 orders
 * the entries of the reactions cache (sylelin id to subscription number) by subscription number,
 * oldest subscription first; 28 orders the photo picker's albums by name. As a predicate, 25, 26
 * and 27 match the responses with id 0 (not yet sent), which the response screen drops after
 * merging a loaded batch.
 */
public final class ForumOrder implements Comparator, Function1 {
    public final int kind;

    public ForumOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 3:
            case 4:
            case 7:
            case 8:
                return Long.compare(((ShortcutEntity) b).updatedTime, ((ShortcutEntity) a).updatedTime);
            case 24:
                return ComparisonsKt.compareValues((Long) ((Map.Entry) a).getValue(), (Long) ((Map.Entry) b).getValue());
            case 9:
                // The bone store's products, smallest pack first.
                return Integer.compare(((ProductItem) a).quantity, ((ProductItem) b).quantity);
            case 14:
                // A timeline's sylelins, newest first.
                return ComparisonsKt.compareValues(((SylelinEntity) b).posted, ((SylelinEntity) a).posted);
            case 28:
                return ComparisonsKt.compareValues(((AlbumInfo) a).albumName, ((AlbumInfo) b).albumName);
            default:
                throw new IllegalArgumentException("ForumOrder kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 25:
            case 26:
            case 27:
                return Boolean.valueOf(((ResponseSylelin) item).id == 0L);
            default:
                throw new IllegalArgumentException("ForumOrder kind " + this.kind);
        }
    }
}
