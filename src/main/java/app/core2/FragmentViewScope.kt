package app.core2

import androidx.fragment.app.Fragment
import com.bumptech.glide.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.properties.ReadWriteProperty

/**
 * e_2.v and e_2.J as Kotlin callers name them: Kotlin can't hand a suspend block to the raw
 * Function2 that e_2.v takes, so this takes it typed and passes it on.
 */
object FragmentViewScope {

    /** Runs block each time the fragment's view is STARTED (see e_2.v). */
    @JvmStatic
    fun v(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): Job {
        @Suppress("UNCHECKED_CAST")
        return e_2.v(fragment, block as Function2<Any?, Any?, Any?>)
    }

    /** The fragment's view binding holder (see e_2.J), typed as the property it backs. */
    @JvmStatic
    fun <T : Any> J(fragment: Fragment): ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        return e_2.J(fragment) as ReadWriteProperty<Any, T>
    }
}
