/*
 * Cancelable dialog that steps through five onboarding pages in a pager with swiping turned off.
 * onCreate resolves the callback first, then onCreateView binds the layout, fills the adapter and
 * links pageIndex to the pager: the page transformer writes currentItem + 1 into it, and an
 * observer tied to the view lifecycle hands each value to EventHandler(4, this). setupFirstButton
 * and setupSecondButton relabel the two buttons and attach DialogClickListener modes 1 and 0; both
 * read binding, so they only work after onCreateView has run.
 */
package app.forum.article

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.M_2
import androidx.lifecycle.Observer
import app.adapter.MultiTypeAdapter
import app.article.EventHandler
import com.sylelin.android.R
import com.sylelin.android.databinding.FragmentArticleEditorBinding
import app.forum.article.OnBoardingCallback

class OnBoardingDialogFragment : DialogFragment() {

    lateinit var binding: FragmentArticleEditorBinding
    lateinit var callback: OnBoardingCallback
    /**
     * Starts empty so the pager gets a valid adapter before the pages are loaded in onCreateView.
     */
    private val adapter = MultiTypeAdapter(10).apply { data = emptyList<OnBoardingItem>() }
    /**
     * One-based page number, so 1 means the first page, while the pager's currentItem is
     * zero-based.
     */
    @JvmField val pageIndex = M_2(1)

    fun setupFirstButton() = with(binding) {
        leftButton.text = getString(R.string.back)
        // DialogClickListener mode 1 serves the back button.
        leftButton.setOnClickListener(DialogClickListener(this@OnBoardingDialogFragment, 1))
    }

    fun setupSecondButton() = with(binding) {
        rightButton.text = getString(R.string.start_using)
        // DialogClickListener mode 0 serves the start button.
        rightButton.setOnClickListener(DialogClickListener(this@OnBoardingDialogFragment, 0))
    }

    /**
     * The activity is tried when there is no parent fragment or the parent is not a callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets a back press or a tap outside close the dialog.
        isCancelable = true

        // Prefer the parent fragment as callback, fall back to the hosting activity
        callback = parentFragment as? OnBoardingCallback
            ?: requireActivity() as OnBoardingCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_article_editor, container, false)
        binding = FragmentArticleEditorBinding.bind(root)

        // Clears the default dialog window background, so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        var title = getString(R.string.article_on_boarding_title)
        var subtitle = getString(R.string.article_on_boarding_subtitle1)
        var image = R.drawable.forum_onboarding_edit
        val title2 = getString(R.string.article_on_boarding_title2)
        val subtitle2 = getString(R.string.article_on_boarding_subtitle2)
        val image2 = R.drawable.forum_onboarding_json
        val title3 = getString(R.string.article_on_boarding_title3)
        val subtitle3 = getString(R.string.article_on_boarding_subtitle3)
        val image3 = R.drawable.forum_onboarding_markdown
        val title4 = getString(R.string.article_on_boarding_title4)
        val subtitle4 = getString(R.string.article_on_boarding_subtitle4)
        val image4 = R.drawable.forum_onboarding_source

        // Five pages in fixed order; the fifth is built inline, while the first four come from the
        // locals above.
        val data = listOf(
            OnBoardingItem(title, subtitle, image),
            OnBoardingItem(title2, subtitle2, image2),
            OnBoardingItem(title3, subtitle3, image3),
            OnBoardingItem(title4, subtitle4, image4),
            OnBoardingItem(
                getString(R.string.article_on_boarding_title5),
                getString(R.string.article_on_boarding_subtitle5),
                R.drawable.forum_onboarding_ai
            )
        )

        val pager = binding.pager
        pager.adapter = adapter
        // With swiping off, the page changes only when code sets currentItem.
        pager.isUserInputEnabled = false
        // A mutable copy replaces the empty list, and notifyDataSetChanged makes the pager rebuild
        // all five pages.
        adapter.data = data.toMutableList()
        adapter.notifyDataSetChanged()

        // The transformer runs for pages while the pager scrolls, so the same value can be written
        // many times; currentItem 2, for example, gives 3.
        pager.setPageTransformer { _, _ ->
            pageIndex.value = pager.currentItem + 1
        }

        // Tied to the view lifecycle, so the pager and buttons follow the page only while binding
        // is valid, starting with the initial value 1.
        pageIndex.observe(viewLifecycleOwner, Observer { EventHandler(4, this).invoke(it) })

        return binding.root
    }
}
