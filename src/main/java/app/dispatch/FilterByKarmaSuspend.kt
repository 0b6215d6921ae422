/*
 * Filters pending static emoticons by each mode's threshold rule and emits the result, merged with
 * local karma emoticons in RECRUITED mode or wrapped as a success result otherwise.
 */
package app.dispatch

import app.emoticon4.EmoticonLocalSource
import app.emoticon3.StaticEmoticonType
import app.emoticon3.StaticEmoticonEntity
import app.premium.data.SourceFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun EmoticonRepository.filterByKarma(
    itemsFlow: FlowCollector<Any?>,
    pendingItems: List<StaticEmoticonEntity>,
    filterMode: StaticEmoticonType,
    includeRecruited: Boolean,
    maxKarma: Double,
    maxLevel : Int
) {
    val filteredList = pendingItems.filter {
        // Only the first two modes limit the threshold; the other two keep every item.
        when (filterMode.ordinal) {
            // The karma cap never exceeds 49: maxKarma 80 keeps thresholds up to 49, and maxKarma
            // 30 keeps thresholds up to 30.
            0 -> it.threshold <= minOf(maxKarma, 49.0)
            1 -> it.threshold <= maxLevel
            2, 3 -> true
            else -> throw NoWhenBranchMatchedException()
        }
    }.toMutableList()

    itemsFlow.emitAll(
        if (filterMode == StaticEmoticonType.RECRUITED) {
            // includeRecruited is used only in this branch, where it goes into the KARMA query.
            WeightedFlow(
                (emoticonDao as EmoticonLocalSource).getStaticEmoticons(StaticEmoticonType.KARMA, includeRecruited),
                filteredList,
                maxKarma
            )
        } else {
            SourceFlow(2, Result.success(filteredList))
        }
    )
}
