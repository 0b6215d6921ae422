/*
 * Fills an events.EventBuilder with search event fields: the search term, a type string chosen by
 * kind, and whether a load-more token was present. Kind 0 records the image pack type; every other
 * kind records the text pack type. Both branches write the same three keys in the same order.
 */
package app.emoticon4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEventLogger implements Function1 {
    public final int kind;
    public final String query;
    /**
     * Null or empty marks a first page; any other value records load_more as true.
     */
    public final String loadMoreToken;

    public SearchEventLogger(String str, String str2, int i10) {
        this.kind = i10;
        this.query = str;
        this.loadMoreToken = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        events.EventBuilder builder = (events.EventBuilder) obj;
        switch (this.kind) {
            case 0:
                String query = this.query;
                // A null query or builder throws before any field is written.
                Intrinsics.checkNotNullParameter(query, "$it");
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.b("search_term", query);
                builder.b("type", "emoticon_pack_image");
                String str = this.loadMoreToken;
                // Example: a token of "abc" gives "true", while null or "" gives "false".
                builder.b("load_more", String.valueOf(!(str == null || str.length() == 0)));
                return Unit.INSTANCE;
            default:
                String query2 = this.query;
                Intrinsics.checkNotNullParameter(query2, "$it");
                Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
                builder.b("search_term", query2);
                builder.b("type", "emoticon_pack_text");
                String str2 = this.loadMoreToken;
                builder.b("load_more", String.valueOf(!(str2 == null || str2.length() == 0)));
                return Unit.INSTANCE;
        }
    }
}
