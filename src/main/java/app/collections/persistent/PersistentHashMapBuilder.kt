/*
 * Backs a mutable map with a hash trie whose root is replaced after each write, because node
 * operations return the node to use next. Each write passes the builder itself down, and the nodes
 * report back through replacedValue and size, so put and remove read their answers from those
 * fields afterwards. The key, entry and value views are built anew on every access.
 */
package app.collections.persistent

import app.collections.impl.PersistentHashMapBuilderImpl

abstract class PersistentHashMapBuilder<K, V> : AbstractMutableMap<K, V>() {

    lateinit var ownership: MutabilityOwnership
    lateinit var root: HashTrieNode<K, V>
    var replacedValue: V? = null

    override var size: Int = 0

    var modCount = 0

    override val keys: MutableSet<K>
        get() = MapViewSet(0, this)

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = MapViewSet(1, this)

    override val values: MutableCollection<V>
        get() = MapValuesView(this)

    fun updateSize(x: Int) {
        size = x
        modCount++
    }

    override fun get(key: K): V? = root.get(key.hashCode(), 0, key)

    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), 0, key)

    override fun put(key: K, value: V): V? {
        // Cleared first so that a put adding a new key returns null rather than a value left over
        // from an earlier call.
        replacedValue = null
        root = root.put(key.hashCode(), key, value, 0, this)
        return replacedValue
    }

    override fun putAll(from: Map<out K, V>) {
        // Only persistent maps and builders take the trie-merging path; any other map falls back
        // to entry-by-entry insertion through super.putAll.
        val from2: PersistentHashMap<K, V> = if (from is PersistentHashMap<*, *>) {
            from as PersistentHashMap<K, V>
        } else {
            if (from is PersistentHashMapBuilder<*, *>) {
                (from as PersistentHashMapBuilderImpl<*, *>).build() as PersistentHashMap<K, V>
            } else {
                null
            }
        } ?: run {
            super.putAll(from)
            return
        }

        val delta = SizeDelta()
        delta.value = 0

        val n = size
        root = root.putAll(
            from2.root, 0, delta, this
        )
        // delta counts keys found in both tries, e.g. size 3 plus 4 incoming with 1 shared gives
        // 6.
        val m = n + from2.size - delta.value

        if (n != m) {
            updateSize(m)
        }
    }

    override fun remove(key: K, value: V): Boolean {
        val n = size

        // A null node means the trie became empty, so root falls back to HashTrieNode.EMPTY.
        root = root.removeWithValue(key.hashCode(), key, value, 0, this) ?: HashTrieNode.EMPTY

        // Removal is detected only by a size change, which the node operation makes through this
        // builder.
        return n != size
    }

    override fun remove(key: K): V? {
        replacedValue = null
        root = root.remove(key.hashCode(), key, 0, this) ?: HashTrieNode.EMPTY
        return replacedValue
    }

    override fun clear() {
        root = HashTrieNode.EMPTY
        updateSize(0)
    }
}
