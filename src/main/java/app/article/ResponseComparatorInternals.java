package app.article;

import android.view.View;

import app.filter.CliqueFilter;
import app.query.OffsetItem;
import app.sort.ScoredItem;
import app.support.AppUtils;

import java.util.WeakHashMap;

/**
 * The comparators R8 merged into ResponseComparator from libraries (androidx.core's view
 * z-order, chip group order, scored and offset items, int pairs): kinds 4 and up, which nothing
 * in the app builds. Kept verbatim; not built.
 */
final class ResponseComparatorInternals {
    private ResponseComparatorInternals() {
    }

    static int compare(int classId, Object obj, Object obj2) {
        switch (classId) {
            case 4:
                // Case 4 sorts views by ViewCompat.getZ in descending order, so higher values come first.
                // Equal values compare as 0.
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = A1.h0_2.a;
                float z = androidx.core.view.ViewCompat.getZ(view);
                float z2 = androidx.core.view.ViewCompat.getZ(view2);
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            case 5:
                CliqueFilter cliqueFilter = (CliqueFilter) obj;
                CliqueFilter cliqueFilter2 = (CliqueFilter) obj2;
                // Ascending by order, e.g. order 2 sorts before order 5.
                int i = cliqueFilter.order;
                int i2 = cliqueFilter2.order;
                if (i == i2) {
                    return 0;
                }
                return i < i2 ? -1 : 1;
            case 6:
                // Ascending by score through the same null-tolerant helper.
                return AppUtils.compareNullableComparables(((ScoredItem) obj).score, ((ScoredItem) obj2).score);
            case 7:
                // Ascending by difference, e.g. offsets 3 and 10 give -7.
                return ((OffsetItem) obj).offset - ((OffsetItem) obj2).offset;
            default:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
        }
    }
}
