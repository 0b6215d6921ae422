package app.register

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.account4.LegalUrls
import app.account4.EmailViewModel
import app.account4.RegisterActivityViewModel
import app.theme2.ThemeColors
import app.analytics.AnalyticsHelper
import app.friends.MultiTextWatcher
import app.ui.holder.CheckedChangeListener
import app.widget.ViewRunnable
import com.sylelin.android.R
import com.sylelin.android.databinding.FragmentRegisterEmailBinding
import com.sylelin.android.kotlin.register.view.RegisterActivity
import com.sylelin.android.ui.timeline.WebBrowserActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterEmailFragment : Fragment() {
    var viewBinding: FragmentRegisterEmailBinding by com.bumptech.glide.e_2.J(this)
    private val activityViewModel: RegisterActivityViewModel by activityViewModel()
    val registerViewModel: EmailViewModel by viewModel()
    private val themeStyler by lazy { ThemeColors(requireContext()) }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = FragmentRegisterEmailBinding.inflate(inflater, container, false)
        val binding = viewBinding
        binding.toolbar.setNavigationOnClickListener(EmailClickListener(this, 0))
        val nextButton = binding.btnNext
        // The next button starts disabled before any listener or text is attached.
        nextButton.setEnabled(false)
        nextButton.setOnClickListener(EmailClickListener(this, 1))
        val checkbox = binding.checkbox
        val checkboxParent = checkbox.getParent() as ViewGroup
        // The runnable is queued on the parent, so it runs after this method returns.
        checkboxParent.post(ViewRunnable(12, checkbox, checkboxParent))
        checkbox.setOnCheckedChangeListener(
            CheckedChangeListener(
                2,
                this,
            ),
        )
        // The watcher and editor listener are attached before setText, so the prefilled email is
        // seen like typed input.
        val input = binding.editEmail
        input.requestFocus()
        val textWatcher = MultiTextWatcher(5, this@RegisterEmailFragment)
        input.addTextChangedListener(textWatcher)
        val onEditorActionListener = EmailEditorActionListener(0, this)
        input.setOnEditorActionListener(onEditorActionListener)
        // The address is restored from the activity-scoped view model, so it survives moving
        // between registration fragments.
        input.setText(activityViewModel.email)
        themeStyler.applyBackground(binding.root)
        themeStyler.applyToolbar(binding.toolbar)
        themeStyler.applyInputLayout(binding.inputLayout)
        val inputColor = themeStyler.textColor
        binding.editEmail.setTextColor(inputColor)
        binding.editEmail.setHintTextColor(themeStyler.secondaryColor)
        binding.textTitle.setTextColor(inputColor)
        binding.textDescription.setTextColor(inputColor)
        themeStyler.applyTextStyle(binding.btnNext)
        binding.checkbox.setButtonTintList(themeStyler.primaryTint)
        return viewBinding.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration under the same key in onViewCreated. Otherwise a result
        // could reach a fragment with no view.
        parentFragmentManager.clearFragmentResultListener(RegisterActivity.fourthTag)
    }

    public override fun onResume() {
        super.onResume()
        AnalyticsHelper.logScreenView(
            "register_email",
            null
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onFragmentResultListener = RegisterResultListener(1, this)
        // Registering per view keeps it symmetric with the clear in onDestroyView.
        parentFragmentManager.setFragmentResultListener(
            RegisterActivity.fourthTag,
            this,
            onFragmentResultListener,
        )
        // Each flow is handed over separately, because collecting one suspends and would keep the
        // next from starting.
        com.bumptech.glide.e_2.v(this) { EmailFlowCollector(this@RegisterEmailFragment).run() }
        com.bumptech.glide.e_2.v(this) { EmailStateCollector(this@RegisterEmailFragment).run() }
        val vm = registerViewModel
        // The current language code fills lang. For example, "en" gives
        // ...terms?from_app=1&lang=en.
        val termsUrl = String.format(
            "https://www.app-site.example/terms?from_app=1&lang=%s",
            vm.localeSource.languageProvider.getCurrentLanguageCode(),
        )
        val privacyUrl = String.format(
            "https://www.app-site.example/privacy?from_app=1&lang=%s",
            vm.localeSource.languageProvider.getCurrentLanguageCode(),
        )
        // Both URLs are published together in one value, so observers never see terms and privacy
        // from different languages.
        val newUrls = LegalUrls(termsUrl, privacyUrl)
        vm.legalUrls.value = newUrls
    }

    companion object {
        /**
         * requireContext throws IllegalStateException if the fragment is not attached when a link
         * is opened.
         */
        fun openWebPage(fragment: RegisterEmailFragment, urlString: String) {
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
            // These extras are plain string keys, so they must match the names WebBrowserActivity
            // reads.
            webIntent.putExtra("URL", urlString)
            val startAnim = -1
            webIntent.putExtra("ENTER_ANIMATION", startAnim)
            val endAnim = R.anim.slide_down
            webIntent.putExtra("EXIT_ANIMATION", endAnim)
            val webTarget: Class<*> = WebBrowserActivity::class.java
            webIntent.setClass(context, webTarget)
            context.startActivity(webIntent, animOptions)
        }
    }
}
