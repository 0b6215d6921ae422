/*
 * Lazily yields a sequence of Longs from a BitSetState: each entry of words as it is, then base +
 * i for each set bit i of lowWord and base + 64 + i for each set bit i of highWord.
 */
package app.bitset

class BitSetFlowCollector(private val bitSet: BitSetState) {
    fun flow(): Sequence<Long> {
        return sequence {
            bitSet.words?.let { ws ->
                for (i in ws.indices)
                    yield(ws[i])
            }
            if (bitSet.lowWord != 0L) {
                for (i in 0..63) {
                    if ((bitSet.lowWord and (1L shl i)) != 0L) yield(bitSet.base + i.toLong())
                }
            }
            if (bitSet.highWord != 0L) {
                for (i in 0..63) {
                    // With base 100, bit 3 of highWord yields 100 + 64 + 3 = 167.
                    if ((bitSet.highWord and (1L shl i)) != 0L) yield(bitSet.base + 64 + i.toLong())
                }
            }
        }
    }
}
