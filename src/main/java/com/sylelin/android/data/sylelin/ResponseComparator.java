package com.sylelin.android.data.sylelin;

import java.util.Comparator;

public class ResponseComparator implements Comparator<ResponseSylelin> {

    @Override
    public int compare(ResponseSylelin o1, ResponseSylelin o2) {
        // Equal responses compare as 0; otherwise the earlier posted time sorts first.
        return o1.equals(o2) ? 0 : (o1.posted.before(o2.posted) ? -1 : 1);
    }
}
