/*
 * Holds state for one of two roles, chosen by the constructor and stored in kind: a RecyclerView
 * paired with a floating button (kind 0), or an emoticon manager fragment (kind 3). The untyped
 * data, extra and size fields mean different things in each role. onItemSelected reads them in the
 * kind 3 layout and turns a menu choice into an emoticon search, a move popup or a network
 * request.
 */
package app.glide

import app.adapter.ItemSelectListener
import app.core.DelegatingHandler
import app.editor.input2.ThemeColors2
import app.emoticon2.EmoticonManagerFragment
import app.emoticon2.EmoticonMoveTask
import app.net.ModeActionRequest
import app.net.SetGroupThumbnailRequest
import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.util2.openEmoticonSearch
import com.sylelin.android.data.emoticon.CustomEmosGroup
import com.sylelin.android.data.emoticon.Emos

class ColorDrawableHolder : ItemSelectListener {
  /**
   * The value is 0 from the list constructor and 3 from the fragment constructor. onItemSelected
   * never checks it, and its casts assume kind 3.
   */
  @JvmField val kind: Int
  /**
   * In kind 0 this is the RecyclerView. In kind 3 it is the DelegatingHandler passed to requests
   * as their client.
   */
  @JvmField var data: Any? = null
  /**
   * In kind 0 this is the FloatingActionButton. In kind 3 it is the owning fragment.
   */
  @JvmField var extra: Any? = null
  /**
   * In kind 0 this is the screen height in pixels. In kind 3 it is the last position passed to
   * onItemSelected.
   */
  @JvmField var size = 0

  constructor(recyclerView: RecyclerView, fab: FloatingActionButton) {
    kind = 0
    val windowManager =
      recyclerView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    val screenHeight = displayMetrics.heightPixels
    data = recyclerView
    extra = fab
    size = screenHeight
    // Both listeners get this holder after data, extra and size are set, so those assignments must
    // stay above registration.
    recyclerView.addOnScrollListener(DispatchScrollListener(0, this))
    fab.setOnClickListener(ClickHandler(0, this))
    fab.backgroundTintList = ColorStateList.valueOf(ThemeColors2.theme.getColor("tint"))
  }

  constructor(fragment: EmoticonManagerFragment) {
    kind = 3
    extra = fragment
    // The handler is built with code 25 and this holder. It is created once and reused for every
    // request in onItemSelected.
    data = DelegatingHandler(25, this)
  }

  override fun onItemSelected(position: Int) {
    val fragment: EmoticonManagerFragment = extra as EmoticonManagerFragment
    // The emoticon menu is closed and the position recorded before any action runs.
    fragment.emoticonMenu.dismiss()
    this.size = position
    val emos: Emos = fragment.emoticonActionMenu.selectedEmos
    // This is evaluated for every position. If the selected group is not a CustomEmosGroup, it
    // throws even for search or move.
    val groupId: Int =
            (fragment.groups[fragment.emoticonActionMenu.selectedIndex] as CustomEmosGroup)
                    .id
    // Position 0 searches, 1 shows the move popup, 2 sets the group thumbnail and 3 runs a mode
    // action. Any other value only dismisses the menu and records the position.
    if (position != 0) {
      if (position != 1) {
        val client = data as DelegatingHandler?
        if (position != 2) {
          if (position == 3) {
            val activity: Context = fragment.requireContext()
            val requestId: String = emos.hashId
            val actionRequest = ModeActionRequest(activity, requestId, client, 0)
            actionRequest.execute()
            // The loading view is shown only after the request starts.
            fragment.loadingView.setVisibility(View.VISIBLE)
          }
        }
        else {
          val actionRequest = SetGroupThumbnailRequest(
                  fragment.requireContext(),
                  groupId, emos.hashId,
                  emos.url,
                  client
          )
          actionRequest.execute()
          fragment.loadingView.setVisibility(View.VISIBLE)
        }
      }
      else {
        val hintPopup = fragment.hintPopup
        hintPopup.bindData(
                EmoticonMoveTask(
                        fragment,
                        fragment.requireContext(),
                        emos.url, emos.hashId
                )
        )
        hintPopup.show()
      }
    }
    else {
      // Search uses only the emoticon's url.
      fragment.requireContext().openEmoticonSearch(emos.url)
    }
  }
}
