/*
 * Same two steps as fetchItems, except that hashIds reach the emoticon DAO through IndexedTask
 * with index 7; the limit still goes to the group DAO.
 */
package app.dispatch

import app.emoticon4.EmoticonLocalSource
import app.emoticon.db.DaoIndexCall
import app.tasks.IndexedTask

suspend fun EmoticonRepository.fetchList(hashIds: List<*>, limit: Int) {
    val source = emoticonDao as EmoticonLocalSource
    val dao = source.dao
    com.google.android.gms.internal.play_billing.y_2.o(dao.database, IndexedTask(7, dao, hashIds))
    val groupDao = source.groupDao
    com.google.android.gms.internal.play_billing.y_2.o(groupDao.database, DaoIndexCall(groupDao, limit, 0))
}
