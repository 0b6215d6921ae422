/*
 * Routes callbacks from user loading, API requests and the editor's composer to one target object,
 * with the integer type choosing how that target is cast. For user callbacks, type 0 expects a
 * PersonalPage, type 5 an AccountSetting, and any other value a ThemeSetting. For onFinish, type 8
 * expects a coroutine continuation and any other value a PasswordResetEmailConfirm. The composer
 * callbacks always expect a SylelinEditorActivity, and onExpandToggled expects a
 * ResponseListAdapter. A type paired with the wrong target fails with a ClassCastException at
 * callback time, not at construction.
 */
package app.blocklist

import android.view.View
import android.widget.Toast
import app.model5.OnFinishListener as ApiListener
import app.model5.SylelinRequest as ApiResult
import com.sylelin.android.PasswordResetEmailConfirm
import com.sylelin.android.R
import com.sylelin.android.data.user.User
import com.sylelin.android.data.user.UserListener
import com.sylelin.android.data.user.UserResult
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity
import com.sylelin.android.kotlin.ui.setting.ThemeSetting
import com.sylelin.android.ui.setting.PersonalPage
import com.sylelin.android.ui.setting.account.AccountSetting
import app.timeline3.DeferredAction as AnonymousRuleUpdater
import app.editor.privacy.ComposerCallbacks as DataListener
import app.api.SylelinEditTask as PlurkEdit
import app.adapter.DialogUtils

class DispatchListener : UserListener, ApiListener, DataListener {

    /**
     * Fixed at construction. Each callback's when-branch reads it to pick the cast and the work
     * done.
     */
    @JvmField
    val type: Int

    /**
     * Mutable and nullable, but every callback casts it with a plain as. A null target therefore
     * throws when a callback arrives.
     */
    @JvmField
    var target: Any? = null

    override fun onUserCancel(userObject: UserResult) { // from UserListener
        // Unlike onUserFail, cancelling shows no toast. Every type's branch does its usual reset.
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
                ps.lastMonsterIndex = -1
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
                // The 1 passed here is the same duration value as Toast.LENGTH_LONG used further
                // down.
                DialogUtils.showToast(ac, ac.getString(R.string.err_other), 1)
                ac.binding.loadingView.visibility = View.GONE
            }
            else -> {
                val ps = target as ThemeSetting
                DialogUtils.showToast(ps, ps.getString(R.string.err_other), 1)
                ps.lastMonsterIndex = -1
            }
        }
    }

    override fun onUserFinish(userObject: UserResult) { // from UserListener
        when (this.type) {
            0 -> {
                val pp = target as PersonalPage
                pp.plurker.bigImageUrl = userObject.user.bigImageUrl
                pp.loadingView.visibility = View.GONE
                pp.loadBigImage()
            }
            5 -> {
                val ac = target as AccountSetting
                // A changed email is written to the user object held before the reference is
                // replaced below, and that object is marked unconfirmed. ac.email is then re-read
                // from the replacement.
                if (ac.email != ac.plurker.email) {
                    val plurker = ac.plurker
                    plurker.email = ac.email
                    plurker.emailConfirmed = false
                }

                ac.plurker = User.INSTANCE.user
                ac.email = ac.plurker.email
                ac.adapterListener.notifyDataSetChanged()
                DialogUtils.showToast(ac, ac.getString(R.string.ac_success), 1)
                ac.binding.loadingView.visibility = View.GONE
            }
            else -> {
                val ps = target as ThemeSetting
                val userObject = ps.userObject
                // This local userObject shadows the callback parameter. A missing user object
                // gives creatureId 0.
                ps.creatureId = if (userObject != null) userObject.creatureId else 0
                ps.monsterListAdapter.notifyDataSetInvalidated()
                ps.lastMonsterIndex = -1
            }
        }
    }

    override fun onFinish(response: ApiResult) { // from ApiListener
        when (this.type) {
            8 -> {
                // This is an unchecked cast. The isActive check means a continuation that was
                // cancelled or already resumed is left alone, so a late response is dropped.
                val cont = target as kotlinx.coroutines.CancellableContinuation<Any?>

                if (cont.isActive) {
                    val edit = response as PlurkEdit
                    // With resultCode 0 and a non-null sylelin, the coroutine resumes with the
                    // converted value. With resultCode 0 and a null sylelin, or any other code, it
                    // fails with an Exception carrying errorText.
                    if (edit.resultCode == 0) {
                        val sylelin = edit.sylelin
                        if (sylelin != null) {
                            cont.resumeWith(Result.success(ge.d_2.y(sylelin)))
                        } else {
                            cont.resumeWith(Result.failure(Exception(edit.errorText)))
                        }
                    } else {
                        cont.resumeWith(Result.failure(Exception(edit.errorText)))
                    }
                }

            }
            else -> {
                val d = target as PasswordResetEmailConfirm
                // The loading view is hidden before either outcome. On failure the wrapper is made
                // visible again.
                d.loadingView.visibility = View.GONE
                if (response.resultCode == 0) { // success
                    DialogUtils.showToast(d, d.getString(R.string.succeed), Toast.LENGTH_LONG)
                    d.finishPage()
                } else {
                    DialogUtils.showToast(d, d.getString(R.string.err_network), Toast.LENGTH_LONG)
                    d.wrapper.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBackgroundLoadStart() { // from DataListener
        // Shows the editor activity's loading view while composer data loads.
        SylelinEditorActivity.showLoadingView(target as SylelinEditorActivity)
    }

    override fun onBackgroundLoadEnd() { // from DataListener
        SylelinEditorActivity.hideLoadingView(target as SylelinEditorActivity)
    }

    override fun onAnonymousPublicForumStatusChanged(enable: Boolean) { // from DataListener
        val ev = (target as SylelinEditorActivity).editorLayoutController
        // View.post queues the update on the view's UI thread, so this callback may arrive from
        // any thread.
        ev.anonymousRuleView.post(AnonymousRuleUpdater(ev, enable))
    }

    /**
     * Secondary constructor: the class has no primary one, so every instance is built here.
     */
    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Type 15 (ResponseListAdapter): a response row was opened or closed. One row is open at a
     * time, so opening a row closes the one open before it.
     */
    fun onExpandToggled(view: View, position: Int, expanded: Boolean) {
        val adapter = target as app.forum.articles.ResponseListAdapter
        val previous = adapter.selectedPosition
        // Example: selectedPosition 3, then row 5 expands, so selectedPosition becomes 5 and row 3
        // is rebound. If row 5 then collapses, selectedPosition becomes -1 and nothing else is
        // notified, because previous equals position.
        adapter.selectedPosition = if (expanded) position else -1
        if (previous != -1 && previous != position) {
            adapter.notifyItemChanged(previous)
        }
    }

    override fun <I, O> registerForActivityResult(
        input: androidx.activity.result.contract.ActivityResultContract<I, O>,
        callback: androidx.activity.result.ActivityResultCallback<O>,
    ): androidx.activity.result.ActivityResultLauncher<I> { // from DataListener
        // Delegates to the activity, so the activity's own rule applies: registration must happen
        // before it reaches STARTED.
        return (target as SylelinEditorActivity).registerForActivityResult(input, callback)
    }
}
