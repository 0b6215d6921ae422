package onboarding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.Dispatcher

/**
 * A page of the forum's on-boarding pager (MultiTypeAdapter type 10). binding holds the page's
 * views: parent the root, pending the picture, ready the text and cache the title.
 */
class OnBoardingViewHolder(@JvmField val binding: Dispatcher) : RecyclerView.ViewHolder(binding.parent as View)
