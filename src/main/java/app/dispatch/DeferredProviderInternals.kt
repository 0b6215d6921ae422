package app.dispatch

import android.graphics.ImageDecoder
import app.emoticon.data.EmoticonPagingSource
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.AbuseReportEntity
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementFragment
import java.nio.Buffer
import java.nio.ByteBuffer

/*
 * The cases of DeferredProvider that are library internals nothing in the app constructs, kept
 * verbatim out of the build: Paging sources of the emoticon picker (0, 1), a library pair list (4),
 * kotlinx.serialization's descriptor builder and JSON alternative-name map (5, 7), an image
 * decoder's source read (6), and 10, a repeat of the ban confirmation that
 * AbuseReportManagementFragment holds itself.
 */
class DeferredProviderInternals(
    val caseIndex: Int,
    val arg1: Any?,
    val arg2: Any?
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {

        0 -> {
            val holder = arg1 as DispatcherHolder
            val key = arg2 as String
            val value = EmoticonPagingSource(holder.config, key)
            value
        }

        1 -> {
            val holder = arg1 as DispatcherHolder
            val key = arg2 as List<*>
            val value = EmoticonPagingSource(holder.config, key)
            value
        }

        4 -> com.bumptech.glide.f_2.C(Pair(arg1 as M2.f_2, arg2 as id.e_2))

        5 -> {
            val dispatcher = arg1 as Md.w_2
            // The size of dispatcher.a is passed in, and then every entry's name is added with
            // false, in list order.
            val value: Md.X_2 = Md.v_2(arg2 as String, dispatcher.a.size).apply {
                dispatcher.a.forEach { entry ->
                    m(entry.name, false)
                }
            }
            value
        }

        6 -> {
            val isSampled = arg2 as id.q_2
            val decoder = arg1 as N2.f_2
            T2.g_2.C(decoder.b, decoder.d).use { source ->
                val decoderSource = y5.b_2.y0(source, decoder.c, true) ?: run {
                    val bufferedSource = source.N()
                    bufferedSource.use { buf ->
                        buf.m(Long.MAX_VALUE)
                        buf.a().u.toInt().let { size ->
                            ByteBuffer.allocateDirect(size).also { buffer ->
                                while (!buf.a().i()) {
                                    // This keeps reading until buf.a().i() reports true; each read
                                    // appends at the buffer's current position.
                                    buf.a().read(buffer)
                                }
                                (buffer as Buffer).flip()
                            }
                        }
                    }.let(ImageDecoder::createSource)
                }
                // The enclosing use closes the source once decoding returns or throws.
                ImageDecoder.decodeDrawable(
                    decoderSource,
                    K2.w_2(decoder, isSampled, 1)
                )
            }
        }

        7 -> {
            val map = LinkedHashMap<String, Int>()
            val json = arg2 as Nd.c_2
            val descriptor = arg1 as Kd.g_2
            // Names are lowercased only when json.a.m is set and the descriptor kind is SerialKind.ENUM.
            val ignoreCase = json.a.m && descriptor.c() == kotlinx.serialization.descriptors.SerialKind.ENUM
            Od.l_2.r(descriptor, json)
            for (index in 0 until descriptor.e()) {
                // singleOrNull yields null when an element has no JsonNames or has more than one, and
                // then none of its alternative names are registered.
                descriptor.j(index).filterIsInstance<kotlinx.serialization.json.JsonNames>().singleOrNull()
                    ?.names
                    ?.forEach { name ->
                        Od.l_2.g(map, descriptor, if (ignoreCase) name.lowercase() else name, index)
                    }
                (if (ignoreCase) descriptor.f(index).lowercase() else null)?.let { lowercase ->
                    Od.l_2.g(map, descriptor, lowercase, index)
                }
            }
            // When no name was registered, the filled map is dropped and an empty map is returned.
            map.ifEmpty { emptyMap() }
        }

        10 -> AbuseReportManagementFragment.banMemberConfirmed(
            arg1 as AbuseReportManagementFragment,
            arg2 as AbuseReportEntity
        )

        else -> null
    }
}
