/*
 * Copies a collection into an array by walking its iterator, so a collection whose size changes
 * during the copy still yields exactly the elements seen. Both overloads start at the reported
 * size, grow by about half while elements keep coming, and trim to the count actually read.
 */
package app.di2

internal object CollectionArrays {
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        var tArray = EMPTY_ARRAY
        if (size == 0) {
            return tArray
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            return tArray
        }
        tArray = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            var i2 = i + 1
            tArray[i] = it.next()
            // The array is full, so it is returned if the iterator is done and grown otherwise;
            // for example, after 4 elements j = 13 ushr 1 = 6.
            if (i2 >= tArray.size) {
                if (!it.hasNext()) {
                    return tArray
                }
                // grow by about half, capped just below Int.MAX_VALUE
                var j = (i2 * 3 + 1) ushr 1
                // j <= i2 means the growth arithmetic wrapped, so capacity jumps to Int.MAX_VALUE
                // - 2 unless it is already there.
                if (j <= i2) {
                    if (i2 >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    j = Int.MAX_VALUE - 2
                }
                tArray = tArray.copyOf(j)
            } else if (!it.hasNext()) {
                // The collection gave fewer elements than its reported size, so the array is
                // trimmed to the i2 elements read.
                return tArray.copyOf(i2)
            }
            i = i2
        }
    }


    fun toArray(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
        var os = os
        val size = collection.size
        if (size == 0) {
            if (os.size > 0) {
                os[0] = null
            }
            return os
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (os.size > 0) {
                os[0] = null
            }
            return os
        }
        // Reuses os when it fits, or else allocates an array of os's runtime component type.
        var tArray = if (size <= os.size) os else java.lang.reflect.Array.newInstance(
            os.javaClass.componentType,
            size
        ) as Array<Any?>
        var i = 0
        while (true) {
            var i2 = i + 1
            tArray[i] = it.next()
            if (i2 >= tArray.size) {
                if (!it.hasNext()) {
                    os = tArray
                    return os
                }
                // grow by about half, capped just below Int.MAX_VALUE
                var j = (i2 * 3 + 1) ushr 1
                if (j <= i2) {
                    if (i2 >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    j = Int.MAX_VALUE - 2
                }
                tArray = tArray.copyOf(j)
            } else if (!it.hasNext()) {
                // When the caller's array is used, a null right after the last element marks where
                // the copy ends.
                if (tArray === os) {
                    os[i2] = null
                    return os
                }
                os = tArray.copyOf(i2)
                return os
            }
            i = i2
        }
    }

    public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)
}
