package search

import app.profile.model.SylelinEntity

/** The official accounts' plurks as timeline entities, and their plurkers by id. */
data class OfficialPlurksResult(
    val plurks: List<SylelinEntity>,
    val plurkers: Map<*, *>,
)
