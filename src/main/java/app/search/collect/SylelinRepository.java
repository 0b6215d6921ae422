package app.search.collect;

import kotlinx.coroutines.flow.Flow;

/** The post search repository type that view models are given; SearchFlowRepository is the one bound. */
public interface SylelinRepository {
    /** The gift check for an emoticon pack, as one Result of a SendGiftCheckResult. */
    Flow fetchCount(long packId);

    /** Sends a gift for an emoticon pack, as one Result of a SendGiftResult. */
    Flow fetchPage(long packId, int count, String message, boolean anonymous);
}
