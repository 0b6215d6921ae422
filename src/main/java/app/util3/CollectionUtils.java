package app.util3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions (kotlin.collections.CollectionsKt) as the app's code calls them. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** collection + element: a new list with element appended. */
    public static ArrayList plus(Collection collection, Object element) {
        ArrayList result = new ArrayList(collection.size() + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /** collection + elements: a new list with every element of elements appended. */
    public static ArrayList plus(Collection collection, Iterable elements) {
        ArrayList result = new ArrayList(collection);
        if (elements instanceof Collection) {
            result.addAll((Collection) elements);
        } else {
            for (Object element : elements) {
                result.add(element);
            }
        }
        return result;
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** The latest element (the last one), or null when there is none. */
    public static <T> T peek(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** list.getOrNull(index): null when index is out of range. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> int indexOf(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.indexOf(iterable, element);
    }

    /** list.take(count): the first count elements. */
    public static <T> List<T> take(int count, Iterable<? extends T> iterable) {
        return CollectionsKt.take(iterable, count);
    }

    /** list.take(count): the first count elements, what dropLastWhile keeps. */
    public static <T> List<T> takeFrom(int count, Iterable<? extends T> iterable) {
        return CollectionsKt.take(iterable, count);
    }

    /** sortedWith(comparator): a new sorted list. */
    public static <T> List<T> sortedBy(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
