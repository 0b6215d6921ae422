package com.sylelin.android.login

import android.content.Intent
import android.webkit.CookieManager
import app.auth.ReactionStore
import app.auth.collectJwtSession
import app.auth.model.AuthSession
import com.sylelin.android.ui.timeline.WebBrowserActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.SylelinServer

/** The sessions that the app asks for while logged in name the account logged in. */
@RunWith(RobolectricTestRunner::class)
class SessionsJobTest {
    @Test
    fun sessionsOfLoggedInAccount() {
        val xia = LoginSteps.member(SylelinServer.start(), "xia", "Xia-pass1")
        LoginSteps.loggedIn(xia)

        // The realtime connection's session, as the sync asks for it once connected.
        val store = GlobalContext.get().get<ReactionStore>()
        val session = runBlocking { flow<AuthSession> { collectJwtSession(store) }.first() }
        assertEquals(xia.id, session.userId)

        // A page of the server's (the editor's anonymous rules) opens with the account's session.
        val page = "https://www.social.example/anonymous-rule?from_app=1&lang=en"
        Robolectric.buildActivity(WebBrowserActivity::class.java, Intent().putExtra("URL", page)).setup()
        LoginSteps.await { CookieManager.getInstance().getCookie(page)?.contains("session=") == true }
    }
}
