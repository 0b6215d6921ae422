/*
 * Compares two ResponseEntity objects by their posted value, using
 * AppUtils.compareNullableComparables so that null values are allowed. The kind is fixed when the
 * comparator is built.
 */
package app.article;


import app.support.AppUtils;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

import java.util.Comparator;

public final class ResponseComparator implements Comparator {
    public final int classId;

    public ResponseComparator(int i) {
        this.classId = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Kinds 0 to 3 run identical code, so any of them gives the same order for the same pair.
        // Any other kind throws on the first compare call, not at construction.
        switch (this.classId) {
            case 0:
                return AppUtils.compareNullableComparables(((ResponseEntity) obj).getPosted(), ((ResponseEntity) obj2).getPosted());
            case 1:
                return AppUtils.compareNullableComparables(((ResponseEntity) obj).getPosted(), ((ResponseEntity) obj2).getPosted());
            case 2:
                return AppUtils.compareNullableComparables(((ResponseEntity) obj).getPosted(), ((ResponseEntity) obj2).getPosted());
            case 3:
                return AppUtils.compareNullableComparables(((ResponseEntity) obj).getPosted(), ((ResponseEntity) obj2).getPosted());
            default:
                // Kinds 4 and up were library comparators R8 merged in; nothing builds them
                // (ResponseComparatorInternals keeps them).
                throw new IllegalArgumentException("Unknown comparator kind: " + this.classId);
        }
    }
}
