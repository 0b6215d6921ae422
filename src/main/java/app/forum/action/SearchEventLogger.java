/*
 * Function1 that fills an analytics EventBuilder with the search term, the result type and whether
 * the load was a load-more.
 */
package app.forum.action;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import events.EventBuilder;
import kotlin.jvm.functions.Function1;

public final class SearchEventLogger implements Function1 {
    public final String searchTerm;

    public final String type;

    public final boolean refresh;

    public SearchEventLogger(String str, String str2, boolean z) {
        this.searchTerm = str;
        this.type = str2;
        this.refresh = z;
    }

    @Override
    public final Object invoke(Object obj) {
        EventBuilder eventBuilder = (EventBuilder) obj;
        final String str = this.searchTerm;
        final String str2 = this.type;
        Intrinsics.checkNotNullParameter(eventBuilder, "$this$logEvent");
        eventBuilder.put("search_term", str);
        eventBuilder.put("type", str2);
        // load_more is the negation of refresh: a refresh logs "false", and a next-page load logs
        // "true".
        eventBuilder.put("load_more", String.valueOf(!this.refresh));
        return Unit.INSTANCE;
    }
}
