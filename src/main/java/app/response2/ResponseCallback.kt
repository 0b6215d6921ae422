/*
 * Handles request completions and photo clicks for the response screen, and the kind fixed at
 * construction picks the path onFinish takes. Kind 1 finishes an add-response request: it
 * re-enables input and clears the pending id, then either appends the new response and scrolls to
 * it or shows an error dialog chosen by errorText. Kind 2 loads the full response list into a
 * sorted set and feeds it to the adapter. Kind 0 refreshes the email verification UI and shows a
 * toast, and any other kind only refreshes that UI. All of these paths read and write state held
 * on the ResponseActivity.
 */
package app.response2

import android.view.View
import app.adapter.DialogUtils
import app.model5.SylelinRequest as JSONResponse
import app.model5.OnFinishListener
import app.response.AddResponse
import app.response.GetResponses
import com.sylelin.android.R
import com.sylelin.android.data.sylelin.SylelinPhotoUrlListener
import com.sylelin.android.data.sylelin.ResponseComparator
import com.sylelin.android.data.sylelin.ResponseSylelin
import com.sylelin.android.data.plurker.Plurkers
import com.sylelin.android.data.user.User
import com.sylelin.android.kotlin.response.view.ResponseActivity
import java.util.LinkedList
import java.util.TreeSet

@Suppress("UNCHECKED_CAST")
class ResponseCallback(
    private val activity: ResponseActivity,
    private val kind: Int,
) : OnFinishListener, SylelinPhotoUrlListener {
    override fun onFinish(response: JSONResponse?) {
        when (kind) {
            0 -> {
                activity.updateEmailVerificationUi()
                DialogUtils.showEmailStatusToast(activity)
            }

            1 -> {
                // Input is re-enabled and pendingRequestId reset before the result is checked, so
                // the editor unlocks on success and on failure. loadingView is hidden at the end
                // in either case.
                activity.responseEditorLayoutController.setInputEnabled(true)
                activity.pendingRequestId = 0
                // The response must be a non-null AddResponse, or this cast throws.
                val addResponse = response as AddResponse
                if (addResponse.failed == 0) {
                    activity.responseEditorLayoutController.clearInput()
                    activity.responses.add(addResponse.sylelin)
                    activity.adapter.updateResponses(activity.responses.toList() as List<ResponseSylelin>)
                    activity.viewBinding.recyclerView.scrollToPosition(activity.adapter.itemCount - 1)
                    // Stores the current user's plurker in the shared Plurkers instance when one
                    // exists.
                    User.getUserObject()?.plurker?.apply(Plurkers.instance::put)
                } else if (addResponse.failed == 1) {
                    // failed values other than 0 and 1 show no dialog.
                    when (addResponse.errorText) {
                        "too-many-responses" -> DialogUtils.showSimpleDialog(
                            activity,
                            activity.getString(R.string.alert_too_many_sylelin),
                            null,
                            activity.getString(R.string.alert_ok)
                        )

                        "NO_PERMISSION_TO_POST_TO_ANONYMOUS_RESPONSE" -> DialogUtils.showSimpleDialog(
                            activity,
                            activity.getString(R.string.alert_cant_use_anonymous_response_reminder),
                            null,
                            activity.getString(R.string.alert_ok)
                        )

                        "email-not-confirmed" -> DialogUtils.showScreenDialog(
                            activity,
                            "sylelin",
                            "sylelin_editor_send_sylelin",
                            null,
                            null
                        )

                        else -> DialogUtils.showSimpleDialog(
                            activity,
                            activity.getString(R.string.alert_cant_send_try_again),
                            null,
                            activity.getString(R.string.alert_ok)
                        )
                    }
                }
                activity.viewBinding.loadingView.visibility = View.GONE
            }

            2 -> {
                // response must be non-null here. The list is replaced only on success, but the
                // loading view is hidden and pageOffset reset either way.
                if (response!!.failed == 0) {
                    val getResponses = response as GetResponses
                    // The TreeSet orders responses by ResponseComparator and keeps only one of any
                    // responses the comparator ranks equal.
                    val sortedResponses = TreeSet(ResponseComparator()).apply {
                        addAll(getResponses.responses as Collection<ResponseSylelin>)
                    }
                    activity.sortedResponses = sortedResponses
                    activity.headerViewController.updateResponseCount(sortedResponses.size)
                    activity.adapter.updateResponses((activity.sortedResponses ?: emptySet<ResponseSylelin>()).toList() as List<ResponseSylelin>)
                }
                activity.viewBinding.loadingView.visibility = View.GONE
                activity.pageOffset = 0
            }

            else -> activity.updateEmailVerificationUi()
        }
    }

    override fun onSylelinPhotoUrlClick(sylelinId: Long, index: Int) {
        // Builds the photo list from the same source the header uses: sortedResponses when
        // showTotalCount is set, otherwise responses. Only entries with a non-null allPhotoUrl are
        // kept, and the list is passed on with the clicked id and index.
        val list = LinkedList<ResponseSylelin>().apply {
            activity.headerViewController.let { headerViewController ->
                if (headerViewController.showTotalCount) {
                    activity.sortedResponses ?: emptySet<ResponseSylelin>()
                } else {
                    activity.responses
                }
            }.forEach {
                // The cast throws if the source holds anything other than a ResponseSylelin.
                it as ResponseSylelin
                if (it.allPhotoUrl != null) add(it)
            }
        }
        android.support.v4.media.session.a_2.C(
            activity,
            sylelinId,
            index,
            activity.sylelinInfo,
            list
        )
    }

}
