/*
 * Writes the custom emoticon through the DAO via y_2.o, then refreshes the group named by its
 * groupId.
 */
package app.dispatch

import app.emoticon4.EmoticonLocalSource
import app.emoticon.db.DaoEntityCall
import app.emoticon.model.CustomEmoticonEntity

suspend fun EmoticonRepository.syncAndStore(request: CustomEmoticonEntity) {
    val dao = (emoticonDao as EmoticonLocalSource).dao
    com.google.android.gms.internal.play_billing.y_2.o(dao.database, DaoEntityCall(dao, request, 0))
    EmoticonRepository.refreshGroup(this, request.groupId)
}
