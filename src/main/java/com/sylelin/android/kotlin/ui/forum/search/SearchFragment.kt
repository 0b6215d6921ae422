/*
 * Runs a forum search screen: a themed toolbar holds a SearchView above a container that switches
 * between a default child fragment and an article list child fragment. Submitting a query logs an
 * analytics search event, stores the keyword in the view model, shows the article list and clears
 * focus. Clearing the text brings the default child back. A query passed to newInstance is
 * submitted once when the view is built and then removed from the arguments; without one, the
 * search field takes focus. Keyword-button events from the view model set and submit the query,
 * and focus changes on the field show or hide the soft keyboard.
 */
package com.sylelin.android.kotlin.ui.forum.search

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.firebase.analytics.FirebaseAnalytics
import com.sylelin.android.R
import com.sylelin.android.kotlin.ui.forum.search.SearchFragmentViewModel.SearchFragmentViewEvent
import binding.FragmentSearchBinding
import app.editor.input2.ThemeColors2
import app.analytics.AnalyticsHelper
import util.showFragmentExclusive
import forum.ActivityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : Fragment() {

    companion object {
        private const val KEY_QUERY = "KEY_QUERY"

        private const val ANALYTICS_EVENT_PARAM_SEARCH_TYPE_KEY = "type"
        private const val ANALYTICS_EVENT_PARAM_SEARCH_TYPE_VALUE = "forum_sylelin"

        /**
         * Arguments are set only for a non-null query, so newInstance() leaves them null and
         * setView falls through to focusing the search field.
         */
        fun newInstance(query: String? = null) = SearchFragment().apply {
            if (query != null) {
                arguments = Bundle().apply {
                    putString(KEY_QUERY, query)
                }
            }
        }
    }

    private val viewModel: SearchFragmentViewModel by viewModel()
    private val activityViewModel: ActivityViewModel by activityViewModel()

    /**
     * Both children are created once per SearchFragment and reused when the view is recreated;
     * showFragmentExclusive swaps between them inside fragmentContainer.
     */
    private val defaultSearchFragment = DefaultSearchChildFragment.newInstance()
    private val articlesFragment = ArticleListChildFragment.newInstance()

    lateinit var binding: FragmentSearchBinding

    /**
     * Resolved on first keyboard use, when an activity is attached; if there is no activity or the
     * cast fails, it stays null and the keyboard calls do nothing.
     */
    private val imm by lazy { getInputMethodManager() }

    private fun getInputMethodManager(): InputMethodManager? {
        return activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    }

    private fun setObserver() {
        // The value held when observing starts was already handled by an earlier view, so it is
        // not run again.
        var handledEvent: Any? = viewModel.viewEvent.value
        viewModel.viewEvent.observe(viewLifecycleOwner) {
            // Identity check: only the very first delivery can be skipped, because handledEvent is
            // cleared afterwards, so later events run even if the same object is emitted again.
            if (it !== handledEvent) {
                onViewEvent(it)
            }
            handledEvent = null
        }
    }

    private fun onViewEvent(viewEvent: SearchFragmentViewEvent) {
        when (viewEvent) {
            is SearchFragmentViewEvent.OnKeywordButtonClick -> {
                // Passing true submits the query, so a keyword button goes through the same
                // analytics, keyword storage and child swap as a typed search.
                binding.searchView.setQuery(viewEvent.text, true)
            }
        }
    }

    private fun setView() {
        with(binding) {
            root.setBackgroundColor(ThemeColors2.current.getColor("body.background"))

            fragmentContainer.setBackgroundColor(ThemeColors2.current.getColor("body.background"))

            toolbar.setBackgroundColor(ThemeColors2.current.getColor("header.background"))

            searchView.apply {
                // The hint is formatted with the forum title, which is left blank while forum info
                // has not loaded.
                val hint = getString(R.string.search_hint)
                    .format(activityViewModel.forumInfo.value?.forum?.title ?: "")
                setQueryHint(hint)

                backgroundTintList = ColorStateList.valueOf(
                    ThemeColors2.current.getColor("search.searchBar.input.background")
                )

                // The id targets the inner EditText of the AppCompat SearchView; colors are
                // applied only if that view is found.
                findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.let {
                    it.setTextColor(ThemeColors2.current.getColor("search.searchBar.input.foreground"))
                    it.setHintTextColor(ThemeColors2.current.getColor("search.searchBar.input.icon.foreground"))
                }

                // The default child is shown on every view creation; a query from the arguments,
                // submitted below, replaces it with the article list at once.
                childFragmentManager.commit {
                    showFragmentExclusive(
                        manager = childFragmentManager,
                        layoutId = fragmentContainer.id,
                        fragment = defaultSearchFragment,
                        false
                    )
                }

                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        with(AnalyticsHelper.firebaseAnalytics) {
                            val bundle = Bundle().apply {
                                putString(FirebaseAnalytics.Param.SCREEN_NAME, "forum_sylelin_search")
                                putString(FirebaseAnalytics.Param.SEARCH_TERM, query)
                                putString(
                                    ANALYTICS_EVENT_PARAM_SEARCH_TYPE_KEY,
                                    ANALYTICS_EVENT_PARAM_SEARCH_TYPE_VALUE
                                )
                            }
                            AnalyticsHelper.logEvent(
                                FirebaseAnalytics.Event.SEARCH, bundle
                            )
                        }

                        // The keyword is stored before the article list is shown, and the query is
                        // passed as is, even when null.
                        viewModel.setCurrentKeyword(query)
                        childFragmentManager.commit {
                            showFragmentExclusive(
                                manager = childFragmentManager,
                                layoutId = fragmentContainer.id,
                                fragment = articlesFragment,
                                false
                            )
                        }

                        // this would make searchView defocus and hide soft keyboard
                        searchView.clearFocus()
                        // Returning true marks the submit as handled, so SearchView skips its
                        // default submit action.
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        // Only fully cleared text brings back the default child; editing to other
                        // non-empty text keeps the article list until the next submit.
                        if (newText.isEmpty()) {
                            childFragmentManager.commit {
                                showFragmentExclusive(
                                    manager = childFragmentManager,
                                    layoutId = fragmentContainer.id,
                                    fragment = defaultSearchFragment,
                                    false
                                )
                            }
                        }

                        return true
                    }
                })

                setOnQueryTextFocusChangeListener { view, hasFocus ->
                    onSearchFocusChanged(view, hasFocus)
                }
            }

            val query = arguments?.getString(KEY_QUERY)
            if (query != null) {
                // Removing the key stops a recreated view from submitting again; it then takes the
                // focus branch instead.
                arguments?.remove(KEY_QUERY)

                searchView.setQuery(query, true)
            } else {
                // Taking focus triggers the focus listener below, which shows the soft keyboard.
                searchView.requestFocus()
            }

            backButton.apply {
                imageTintList = ColorStateList.valueOf(ThemeColors2.current.getColor("header.foreground"))
                setOnClickListener(::onBackButtonClick)
            }
        }
    }

    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            showSoftKeyboard(view)
        } else {
            hideSoftKeyboard(view)
        }
    }

    private fun onBackButtonClick(view: View) {
        // Routes through the activity's dispatcher, so the toolbar button acts like a system back
        // press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun hideSoftKeyboard(view: View) {
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showSoftKeyboard(view: View) {
        // findFocus targets whichever view inside the one given currently has focus, since the
        // keyboard must attach to the focused text field.
        imm?.showSoftInput(view.findFocus(), InputMethodManager.SHOW_IMPLICIT)
    }

    //region OVERRIDE FUNCTIONS
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root to
        // the container.
        binding = FragmentSearchBinding.bind(inflater.inflate(
            R.layout.fragment_search, container, false
        ))
        setView()
        setObserver()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        with(AnalyticsHelper.firebaseAnalytics) {
            // Logged on every resume, so returning to this screen counts as a new screen view.
            AnalyticsHelper.logScreenView("forum_sylelin_search", null)
        }
    }
    //endregion

}
