/*
 * Passes the items to the emoticon DAO and then the limit to the group DAO, each time handing that
 * DAO's database and a call object to y_2.o.
 */
package app.dispatch

import app.emoticon4.EmoticonLocalSource
import app.emoticon.db.DaoIndexCall
import app.emoticon.db.DaoListCall

suspend fun EmoticonRepository.fetchItems(items: ArrayList<*>, limit: Int) {
    val source = emoticonDao as EmoticonLocalSource
    val dao = source.dao
    com.google.android.gms.internal.play_billing.y_2.o(dao.database, DaoListCall(dao, items, 0))
    val groupDao = source.groupDao
    com.google.android.gms.internal.play_billing.y_2.o(groupDao.database, DaoIndexCall(groupDao, limit, 0))
}
