package topic

import android.util.LongSparseArray
import app.profile.model.SylelinEntity
import com.sylelin.android.data.plurker.Plurker

/** A topic's plurks as timeline entities, and their plurkers by id. */
data class TopicPlurksResult(
    val plurks: List<SylelinEntity>,
    val plurkers: LongSparseArray<Plurker>,
)
