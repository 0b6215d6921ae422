package app.blocklist

import android.view.View
import android.widget.Toast
import api.ApiListener
import api.ApiResult
import com.sylelin.android.PasswordResetEmailConfirm
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.data.user.UserListener
import com.sylelin.android.data.user.UserResult
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity
import com.sylelin.android.kotlin.ui.setting.ThemeSetting
import com.sylelin.android.ui.setting.PersonalPage
import com.sylelin.android.ui.setting.account.AccountSetting
import forum.AnonymousRuleUpdater
import listener.DataListener
import timeline.PlurkEdit
import util.ToastHelper

/**
 * One listener class serves many callback interfaces; `type` picks the branch and `target` is cast
 * to the object that branch expects, so a type paired with the wrong target fails with
 * ClassCastException.
 */
class DispatchListener : UserListener, U7.a_2, p.v_2, p.i_2, F3.a_2, ApiListener, A1.A_2, o4.d_2, q7.a_2,
    DataListener, EmoticonListener, B1.s_2, TagListener {

    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    override fun onUserCancel(userObject: UserResult) { // from UserListener
        // Every type other than 0 and 5 is treated as ThemeSetting.
        when (this.type) {
            0 -> {
                val pp = target as PersonalPage
                pp.loadingView.visibility = View.GONE
            }
            5 -> {
                val ac = target as AccountSetting
                ac.binding.loadingView.visibility = View.GONE
            }
            else -> {
                val ps = target as ThemeSetting
                ps.pendingCreatureId = -1
            }
        }
    }

    override fun onUserFail(userObject: UserResult) { // from UserListener
        when (this.type) {
            0 -> {
                val pp = target as PersonalPage
                pp.loadingView.visibility = View.GONE
            }
            5 -> {
                val ac = target as AccountSetting
                ToastHelper.show(ac, ac.getString(R.string.err_other), 1)
                ac.binding.loadingView.visibility = View.GONE
            }
            else -> {
                val ps = target as ThemeSetting
                ToastHelper.show(ps, ps.getString(R.string.err_other), 1)
                ps.pendingCreatureId = -1
            }
        }
    }

    override fun onUserFinish(userObject: UserResult) { // from UserListener
        when (this.type) {
            0 -> {
                val pp = target as PersonalPage
                pp.plurker.bigImageUrl = userObject.user.bigImageUrl
                pp.loadingView.visibility = View.GONE
                pp.updateAvatar()
            }
            5 -> {
                val ac = target as AccountSetting
                // Marks the address unconfirmed on the current user object only when the edited
                // email differs.
                if (ac.newEmail != ac.plurker.email) {
                    val plurker = ac.plurker
                    plurker.email = ac.newEmail
                    plurker.emailConfirmed = false
                }

                ac.plurker = User.INSTANCE.getUser()
                // newEmail is reset to the stored email, so the next comparison starts out equal.
                ac.newEmail = ac.plurker.email
                ac.adapter.notifyDataSetChanged()
                ToastHelper.show(ac, ac.getString(R.string.ac_success), 1)
                ac.binding.loadingView.visibility = View.GONE
            }
            else -> {
                val ps = target as ThemeSetting
                val userObject = ps.userObject
                // Falls back to creature 0 when there is no user object.
                ps.currentCreatureId = if (userObject != null) userObject.creatureId else 0
                ps.monsterListAdapter.notifyDataSetInvalidated()
                // -1 means no creature change is pending.
                ps.pendingCreatureId = -1
            }
        }
    }

    override fun onFinish(response: ApiResult) { // from ApiListener
        when (this.type) {
            8 -> {
                val cont = target as yd.k<Any?>

                if (cont.w()) {
                    val edit = response as PlurkEdit
                    if (edit.status == 0) {
                        val sylelin = edit.sylelin
                        if (sylelin != null) {
                            cont.resumeWith(Result.success(ge.d_2.y(sylelin)))
                        }
                    } else {
                        cont.resumeWith(Result.failure(Exception(edit.errorMessage)))
                    }
                }

            }
            else -> {
                val d = target as PasswordResetEmailConfirm
                d.loadingView.visibility = View.GONE
                if (response.status == 0) { // success
                    ToastHelper.show(d, d.getString(R.string.succeed), Toast.LENGTH_LONG)
                    d.onResetSucceeded()
                } else {
                    ToastHelper.show(d, d.getString(R.string.err_network), Toast.LENGTH_LONG)
                    d.errorView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackgroundLoadStart() { // from DataListener
        SylelinEditorActivity.showLoading(target as SylelinEditorActivity)
    }

    override fun onBackgroundLoadEnd() { // from DataListener
        SylelinEditorActivity.hideLoading(target as SylelinEditorActivity)
    }

    override fun onAnonymousPublicForumStatusChanged(enable: Boolean) { // from DataListener
        val ev = (target as SylelinEditorActivity).editorLayoutController
        ev.textAnonymousRule.post(AnonymousRuleUpdater(ev, enable))
    }

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    override fun <I, O> registerForActivityResult(
        input: h.a_2<I, O>,
        callback: g.a_2<O>,
    ): g.b_2<I> { // from DataListener
        return (target as SylelinEditorActivity).registerForActivityResult(input, callback)
    }
}
