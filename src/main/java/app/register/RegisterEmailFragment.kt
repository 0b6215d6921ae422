/*
 * Runs the email step of registration. onCreateView inflates the binding, wires click, check, text
 * and editor listeners, prefills the email kept by the activity-scoped view model and applies
 * theme colors. onViewCreated then listens for fragment results under RegisterActivity.fourthTag,
 * starts two lifecycle-bound collectors of the fragment's own view model and publishes terms and
 * privacy addresses built for the current language. openWebPage opens such an address in
 * WebBrowserActivity.
 */
package app.register

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.properties.ReadWriteProperty
import kotlinx.coroutines.launch
import app.account4.LegalUrls
import app.account4.EmailViewModel
import app.data.source.ConversationRepositoryImpl
import app.data.source.LocalSourceImpl
import app.account4.RegisterActivityViewModel
import app.theme2.ThemeColors
import app.analytics.AnalyticsHelper
import app.friends.MultiTextWatcher
import app.ui.holder.CheckedChangeListener
import app.widget.ViewRunnable
import com.sylelin.android.R
import app.binding.RegisterEmailBinding as FragmentRegisterEmailBinding
import com.sylelin.android.kotlin.register.view.RegisterActivity
import com.sylelin.android.ui.timeline.WebBrowserActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterEmailFragment : Fragment() {
    /**
     * Assigned in onCreateView before anything else here reads it.
     */
    @Suppress("UNCHECKED_CAST")
    var viewBinding: FragmentRegisterEmailBinding by (com.bumptech.glide.e_2.J(this) as ReadWriteProperty<Any?, FragmentRegisterEmailBinding>)
    /**
     * Shared with the host activity through Koin, so the email entered on an earlier visit
     * survives this fragment being recreated.
     */
    @JvmField
    val activityViewModel: Lazy<RegisterActivityViewModel> = activityViewModel()
    /**
     * Scoped to this fragment; both collectors and the legal address setup read it.
     */
    val registerViewModel: EmailViewModel by viewModel()
    /**
     * Lazy because requireContext throws before attachment; first use is in onCreateView, when the
     * fragment is attached.
     */
    private val themeStyler by lazy { ThemeColors(requireContext()) }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = FragmentRegisterEmailBinding.inflate(inflater, container, false)
        val binding = viewBinding
        // The same listener class serves both clicks, told apart by its second argument: 0 here, 1
        // for the button.
        binding.toolbar.setNavigationOnClickListener(EmailClickListener(this, 0))
        val nextButton = binding.button
        // Starts disabled; nothing in this method enables it again.
        nextButton.setEnabled(false)
        nextButton.setOnClickListener(EmailClickListener(this, 1))
        val checkbox = binding.checkbox
        val checkboxParent = checkbox.getParent() as ViewGroup
        // Posted so it runs later on the UI thread rather than during onCreateView.
        checkboxParent.post(ViewRunnable(12, checkbox, checkboxParent))
        checkbox.setOnCheckedChangeListener(
            CheckedChangeListener(
                2,
                this,
            ),
        )
        val input = binding.editEmail
        input.requestFocus()
        // Added before setText below, so the prefilled email passes through the watcher just as
        // typed text does.
        val textWatcher = MultiTextWatcher(5, this@RegisterEmailFragment)
        input.addTextChangedListener(textWatcher)
        val onEditorActionListener = EditorActionListener(0, this)
        input.setOnEditorActionListener(onEditorActionListener)
        // Prefill from the activity-scoped model.
        input.setText(activityViewModel.value.email)
        themeStyler.applyBackground(binding.root)
        themeStyler.applyToolbar(binding.toolbar)
        themeStyler.applyInputLayout(binding.emailLayout)
        // One text color serves the input, the title and the description.
        val inputColor = themeStyler.textColor
        binding.editEmail.setTextColor(inputColor)
        binding.editEmail.setHintTextColor(themeStyler.secondaryColor)
        binding.textTitle.setTextColor(inputColor)
        binding.textDescription.setTextColor(inputColor)
        themeStyler.applyTextStyle(binding.button)
        binding.checkbox.setButtonTintList(themeStyler.primaryTint)
        return viewBinding.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, whose owner is the fragment rather than
        // its view; a recreated view registers again.
        parentFragmentManager.clearFragmentResultListener(RegisterActivity.fourthTag)
    }

    public override fun onResume() {
        super.onResume()
        // Logged on every resume, including the return from a web page opened by openWebPage.
        AnalyticsHelper.logScreenView(
            "register_email",
            null
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onFragmentResultListener = EventRouter(1, this)
        parentFragmentManager.setFragmentResultListener(
            RegisterActivity.fourthTag,
            this,
            onFragmentResultListener,
        )
        // Bound to the view's lifecycle, so the collection ends with the view and pauses while it
        // is stopped.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { EmailFlowCollector(this@RegisterEmailFragment, null).run() } }
        // Needs its own coroutine because the collect above never returns while its flow is
        // active.
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { EmailStateCollector(this@RegisterEmailFragment, null).run() } }
        val vm = registerViewModel
        // Throws ClassCastException unless the repository and its local source are these concrete
        // implementations.
        val languageCode = ((vm.repository as ConversationRepositoryImpl).localSource as LocalSourceImpl).preferences.currentLanguage
        val termsUrl = String.format(
            "https://www.app-site.example/terms?from_app=1&lang=%s",
            languageCode,
        )
        val privacyUrl = String.format(
            "https://www.app-site.example/privacy?from_app=1&lang=%s",
            languageCode,
        )
        val newUrls = LegalUrls(termsUrl, privacyUrl)
        // Recomputed on every view creation, so a language change shows after the view is rebuilt.
        vm.legalUrlsState.value = newUrls
    }

    /** The step's views, as the Java collectors read them. */
    fun getBinding(): FragmentRegisterEmailBinding = viewBinding

    companion object {
        /**
         * Static for Java callers, which pass the fragment explicitly.
         */
        @JvmStatic
        fun openWebPage(fragment: RegisterEmailFragment, urlString: String) {
            // requireContext throws IllegalStateException if the fragment is not attached.
            val context: Context = fragment.requireContext()
            val enterAnim = R.anim.sylelin_detail_modal_enter
            val exitAnim = -1
            val animOptions = ActivityOptions.makeCustomAnimation(
                fragment.requireContext(),
                enterAnim,
                exitAnim
            )
                .toBundle()
            val webIntent = Intent()
            // Extra keys are plain strings, so the receiving activity must use these exact
            // spellings.
            webIntent.putExtra("URL", urlString)
            val startAnim = -1
            webIntent.putExtra("ENTER_ANIMATION", startAnim)
            val endAnim = R.anim.slide_down
            webIntent.putExtra("EXIT_ANIMATION", endAnim)
            val webTarget: Class<*> = WebBrowserActivity::class.java
            // Explicit target class, so no intent resolution takes place.
            webIntent.setClass(context, webTarget)
            // The options bundle makes the custom enter animation play on launch.
            context.startActivity(webIntent, animOptions)
        }
    }
}
