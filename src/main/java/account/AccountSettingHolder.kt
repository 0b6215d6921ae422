package account

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.request.MixedApiRequest
import app.adapter.DialogUtils
import app.adapter.MultiTypeAdapter
import app.blocklist.SlideTransitionActivity
import app.editor.input2.ThemeColors2
import app.util3.AppUtils
import app.model5.OnFinishListener
import app.model5.SylelinRequest
import com.sylelin.android.R
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener
import com.sylelin.android.ui.setting.ChangPasswordSetting
import com.sylelin.android.ui.setting.account.AccountSetting

/**
 * A row of the account settings list (MultiTypeAdapter type 8, whose data is the AccountSetting
 * screen). The view type is the row's position: 0 the e-mail row, 1 the account protection rows,
 * 2 the linked account rows; MultiTypeAdapter builds their views and fixed texts.
 */
abstract class AccountSettingHolder(@JvmField val owner: MultiTypeAdapter, view: View) :
    RecyclerView.ViewHolder(view) {

    /** Paints the row in the theme's table colours; the e-mail row also fills in the address. */
    open fun bind(position: Int) {
        itemView.setBackgroundColor(ThemeColors2.theme.colorFor("table.item.background"))
    }
}

/**
 * The e-mail row: its title and the address being edited, kept in AccountSetting.email. While the
 * typed address differs from the kept one, the top bar's action saves it (ValueSupplier); while the
 * kept address is unconfirmed, the title says so and a tap on the row sends the confirmation e-mail
 * again, once the member agrees.
 */
class AccountSettingHolderOne(owner: MultiTypeAdapter, view: View) : AccountSettingHolder(owner, view),
    TextWatcher, View.OnClickListener, DialogInterface.OnClickListener, OnFinishListener {
    private val title: TextView = view.findViewById(R.id.title)
    private val editText: EditText = view.findViewById(R.id.edit_text)

    init {
        editText.addTextChangedListener(this)
        view.setOnClickListener(this)
    }

    override fun bind(position: Int) {
        super.bind(position)
        val confirmed = (owner.data as AccountSetting).plurker.emailConfirmed
        title.setText(if (confirmed) R.string.account_email_title else R.string.email_not_verified)
        // Detached while the text is set, so showing the stored address is not an edit.
        editText.removeTextChangedListener(this)
        editText.setText((owner.data as AccountSetting).email)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {
        val activity = owner.data as AccountSetting
        activity.email = s.toString()
        val changed = activity.email != activity.plurker.email
        activity.toolbar.actionButton.setText(if (changed) R.string.save else R.string.reload)
        activity.toolbar.actionButton.visibility = if (changed) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        val activity = owner.data as AccountSetting
        if (!activity.plurker.emailConfirmed) {
            DialogUtils.showDialog(activity, "", activity.getString(R.string.send_verification_mail_hint, activity.plurker.email),
                activity.getString(R.string.sure), this, activity.getString(R.string.cancel), null)
        }
    }

    /** The member agreed: the confirmation e-mail is sent again (MixedApiRequest mode 0). */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val activity = owner.data as AccountSetting
        activity.binding.loadingView.visibility = View.VISIBLE
        MixedApiRequest(activity, this, 0).execute()
    }

    override fun onFinish(request: SylelinRequest) {
        val activity = owner.data as AccountSetting
        activity.binding.loadingView.visibility = View.GONE
        val sent = request.failed == SylelinRequest.SUCCESS
        DialogUtils.showToast(activity, activity.getString(if (sent) R.string.send_success else R.string.err_other), 1)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}

/**
 * The account protection rows: the account's password, whose row opens the password change (as the
 * older account screen's password row did), the automatic protection question with its state, and
 * the account's phone number, whose row opens the phone number screen.
 */
class AccountSettingHolderTwo(owner: MultiTypeAdapter, view: View) : AccountSettingHolder(owner, view) {
    private val phoneRow: View = AppUtils.createTableRowWithTwoTexts(view.context)

    init {
        val passwordRow = (view as ViewGroup).getChildAt(0)
        // A row to tap, not a field to type in.
        passwordRow.findViewById<View>(R.id.edit_text).visibility = View.GONE
        passwordRow.setOnClickListener {
            SlideTransitionActivity.launchActivity(it.context, ChangPasswordSetting::class.java, true)
        }
        phoneRow.findViewById<TextView>(R.id.title).setText(R.string.phone_number_title)
        view.addView(phoneRow)
    }

    /**
     * Shows the number (or none); a number not verified yet leads to its verification
     * (MemberListClickListener kind 12), otherwise the row leads to giving the account a number (kind 13).
     */
    override fun bind(position: Int) {
        super.bind(position)
        val plurker = (owner.data as AccountSetting).plurker
        phoneRow.findViewById<TextView>(R.id.action).text =
            if (plurker.hasPhoneNumber()) plurker.phoneNumberWithCountryCode else itemView.context.getString(R.string.settings_none)
        phoneRow.setOnClickListener(
            if (plurker.hasPhoneNumber() && !plurker.isPhoneNumberVerified()) MemberListClickListener(12, this)
            else MemberListClickListener(13, itemView as LinearLayout))
    }
}

/** The linked account rows: create a new linked account, and manage the linked accounts. */
class AccountSettingHolderThree(owner: MultiTypeAdapter, view: View) : AccountSettingHolder(owner, view)
