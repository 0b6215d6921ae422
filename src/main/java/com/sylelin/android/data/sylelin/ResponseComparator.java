package com.sylelin.android.data.sylelin;

import java.util.Comparator;

public class ResponseComparator implements Comparator<ResponseSylelin> {

    @Override
    public int compare(ResponseSylelin o1, ResponseSylelin o2) {
        // Equal responses compare as 0; otherwise the earlier posted time sorts first, and at the
        // same time the lower id.
        return o1.equals(o2) ? 0 : (o1.posted.equals(o2.posted) ? Long.compare(o1.id, o2.id) : o1.posted.compareTo(o2.posted));
    }
}
