/*
 * Collects small stateless helpers: download stage names, paired float arithmetic packed into one
 * Long, hash mixes, resource lookup, string building and access to a list from its end. Two
 * extensions tie a user session and a contact store to a refresh flow and to a pair of database
 * writes. None of them keeps state, so they can be called in any order.
 */
package app.render

import android.content.res.Resources
import android.net.Uri
import app.data2.ContactStore
import app.data2.EmoticonWriter as HistoryEntityBlock
import app.data2.RowIdDeleter as HistoryRowBlock
import app.emoticon3.EmoticonPackSearchHistoryEntity
import app.user.refresh.ApiRepository
import app.user.refresh.updateUser
import app.user.refresh.UserSession
import com.google.android.gms.internal.play_billing.y_2
import definition.Definition
import instance.DefinitionRegistration
import java.util.ArrayList
import kotlinx.coroutines.flow.catch
import modules.Module
import org.koin.core.parameter.ParametersHolder

object DrawUtils {

    /**
     * Stages 1 to 6 map to names in order, and any other number, including 0, yields the text
     * "null" rather than a null reference.
     */
    fun stageName(stage: Int): String = when (stage) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    /** Builds the session's refresh flow with its error handler, running on the session's dispatcher. */
    fun ApiRepository.asFlow(): kotlinx.coroutines.flow.Flow<Any?> {
        // This cast throws ClassCastException when the repository is not a UserSession.
        val userModel = (this as UserSession)
        val sourceFlow = userModel.updateUser(false)
        // A failed refresh ends the flow quietly.
        val cacheFlow = sourceFlow.catch { }
        val flow = Bd.q_2.v(cacheFlow, userModel.dispatcher)
        return flow
    }

    /** Runs the entity write and then the row write on the store's database, one after the other. */
    suspend fun ContactStore.sendWithRetry(recentEntity: EmoticonPackSearchHistoryEntity, currentRowId: Int) {
        y_2.o(database, HistoryEntityBlock(this, recentEntity, 1))
        y_2.o(database, HistoryRowBlock(this, currentRowId, 1))
    }

    /**
     * Each Long holds two floats, the left one in the high 32 bits and the right one in the low 32
     * bits, and the two are subtracted separately: (3.0, 5.0) minus (1.0, 2.0) gives (2.0, 3.0).
     */
    fun subtractOffsets(a: Long, b: Long): Long {
        val aRight = a.toInt()
        val aLeft = (a shr 32).toInt()
        val bRight = b.toInt()
        val bLeft = (b shr 32).toInt()
        val right = Float.fromBits(aRight) - Float.fromBits(bRight)
        val left = Float.fromBits(aLeft) - Float.fromBits(bLeft)
        // The low half is masked because toLong sign-extends a negative bit pattern, which would
        // overwrite the left float.
        return (left.toRawBits().toLong() shl 32) or
                (right.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun isTerminal(state: Int): Boolean {
        return state == 3 || state == 4 || state == 6
    }

    fun lerpFloat(a: Float, diff: Float, t: Float, b: Float): Float {
        // With a = 5, diff = 1, t = 0.5 and b = 2, this gives 4.
        return (a - diff) * t + b
    }

    @JvmStatic
    fun hashFloat(a: Int, brush: Float, loc: Int): Int {
        val hash = (brush.toBits() + a) * loc
        return hash
    }

    @JvmStatic
    fun getDimensionPixelSizeByName(
        name: String,
        defType: String,
        packageName: String,
        resources: Resources
    ): Int {
        // The identifier is looked up in the system resources, not in the ones passed in, and an
        // unknown name gives 0, for which getDimensionPixelSize throws
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(Resources.getSystem().getIdentifier(name, defType, packageName))
    }

    @JvmStatic
    fun hashList(list: List<*>, size: Int, end: Int): Int {
        val hash = (list.hashCode() + size) * end
        return hash
    }

    fun createAndConfigure(a: Definition, b: Module): DefinitionRegistration {
        val fragment = DefinitionRegistration(a)
        b.register(fragment)
        return fragment
    }

    @JvmStatic
    fun getKotlinClass(a: Je.a_2?, b: String, loc: ParametersHolder?, loc2: String, kClass: Class<*>): id.e_2 {
        id.k.f(a, b)
        id.k.f(loc, loc2)
        return id.v_2.a(kClass)
    }

    @JvmStatic
    fun Iterator<*>.castFailure(): ClassCastException {
        // This consumes one element and returns the exception without throwing it; an iterator
        // with no elements left throws NoSuchElementException here instead.
        this.next()
        return ClassCastException()
    }

    @JvmStatic
    fun Int.getFromEnd(list: ArrayList<*>): Any? {
        // A receiver of 1 selects the last element, so with size 5 a receiver of 2 reads index 3;
        // a receiver of 0 or one above the size throws.
        return list[list.size - this]
    }

    @JvmStatic
    fun Int.appendInt(str: String): String {
        val builder = StringBuilder(str)
        builder.append(this)
        return builder.toString()
    }

    fun Uri.appendUri(str: String): String {
        val builder = StringBuilder(str)
        builder.append(this)
        return builder.toString()
    }

    fun Int.buildIntString(a: String, str: String): StringBuilder {
        // Returns the builder so callers can keep appending; 3 with "a" and "b" gives "a3b".
        return StringBuilder(a).append(this).append(str)
    }

    fun StringBuilder.appendFloatChar(value: Float, loc: Char): String {
        this.append(value)
        this.append(loc)
        return this.toString()
    }

    fun checkArgs(off: Int, len: Int, buf: Int, color: Int, a: Int) {
        ge.d_2.a(off)
        ge.d_2.a(len)
        ge.d_2.a(buf)
        ge.d_2.a(color)
        ge.d_2.a(a)
    }


}
