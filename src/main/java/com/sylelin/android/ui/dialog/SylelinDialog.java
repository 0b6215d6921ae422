/*
 * Static helpers that build and show themed MaterialDialog instances for toasts, password changes,
 * single-choice lists, messages, text editing, loading spinners, confirmations and date picking.
 * Each helper wires the dialog's button callbacks to optional View.OnClickListener arguments and
 * skips any that are null, so callers can react to a button without handling the dialog. Most
 * listeners receive a null view, but the edit and date dialogs pass their input widget so the
 * caller can read the entered value. Only the password dialog validates input, keeping its confirm
 * button disabled until the fields agree. showLoadingDialog returns its dialog for later
 * dismissal, and showToast returns its Toast.
 */
package com.sylelin.android.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylelin.android.R;
import com.sylelin.android.preferences.AppPreferences;

public class SylelinDialog
{
    /**
     * Shows a long-duration toast and returns it so the caller can cancel it early.
     */
    public static Toast showToast(Context context, String message)
    {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
        return toast;
    }

    public static void showChangePasswordDialog(
            Context context,
            final View.OnClickListener positiveListener,
            final View.OnClickListener negativeListener,
            final ChangePasswordListener changePasswordListener
    )
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout params on the XML root are not resolved against
        // any container; MaterialDialog hosts it as the custom view.
        View RootView = inflater.inflate(R.layout.change_password_dialog, null);

        final EditText oldPasswordText = (EditText) RootView.findViewById(R.id.change_password_dialog_old_password);
        final EditText newPasswordText = (EditText) RootView.findViewById(R.id.change_password_dialog_new_password);
        final EditText confirmNewPasswordText = (EditText) RootView.findViewById(R.id.change_password_dialog_confirm_new_password);
        final TextView inconsistent = (TextView) RootView.findViewById(R.id.change_password_dialog_inconsistent);

        // The dialog is built but not shown yet, so the positive button can be disabled and the
        // watchers attached before the user sees it.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(context.getResources().getString(R.string.change_password))
                .customView(RootView, false)
                .positiveColorRes(R.color.sylelin_theme_color)
                .positiveText(context.getResources().getString(R.string.confirm))
                .negativeColorRes(R.color.sylelin_theme_color)
                .negativeText(context.getResources().getString(R.string.cancel))
                .callback(new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        // The plain click listener fires first with a null view, and then the
                        // password callback gets the raw field texts. The confirm text is not
                        // passed because the button is only enabled while it equals the new
                        // password.
                        if (positiveListener != null)
                        {
                            positiveListener.onClick(null);
                        }
                        if (changePasswordListener != null)
                        {
                            String oldPassword = oldPasswordText.getText().toString();
                            String newPassword = newPasswordText.getText().toString();

                            changePasswordListener.onChangePasswordListener(oldPassword, newPassword);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog)
                    {
                        if (negativeListener != null)
                        {
                            negativeListener.onClick(null);
                        }
                    }

                })
                .build();

        // initialize positive button.
        final View btnPositive = dialog.getActionButton(DialogAction.POSITIVE);
        // Starts disabled because all three fields begin empty. After this, only the watcher below
        // changes the button state.
        btnPositive.setEnabled(false);
        // One watcher is shared by all three fields and recomputes state from every field on each
        // edit, so the order in which the user fills them does not matter.
        TextWatcher textWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String oldPassword = oldPasswordText.getText().toString();
                String newPassword = newPasswordText.getText().toString();
                String confirmNewPassword = confirmNewPasswordText.getText().toString();

                // A mismatch is only judged once both new fields have text, so no warning shows
                // while the first one is still being typed. Example: new "abc" with confirm "ab"
                // shows the warning and disables the button. Confirm "abc" with an empty old
                // password hides the warning but keeps the button disabled. Typing any old
                // password then enables it.
                if (!newPassword.isEmpty() && !confirmNewPassword.isEmpty())
                {
                    if (!newPassword.equals(confirmNewPassword))
                    {
                        inconsistent.setVisibility(View.VISIBLE);
                        btnPositive.setEnabled(false);
                    }
                    else
                    {
                        inconsistent.setVisibility(View.INVISIBLE);
                        if (!oldPassword.isEmpty())
                        {
                            btnPositive.setEnabled(true);
                        }
                        else
                        {
                            btnPositive.setEnabled(false);
                        }
                    }
                }
                else
                {
                    // Clearing either new field hides any earlier mismatch warning and disables
                    // confirm again.
                    inconsistent.setVisibility(View.INVISIBLE);
                    btnPositive.setEnabled(false);
                }
            }
        };

        oldPasswordText.addTextChangedListener(textWatcher);
        newPasswordText.addTextChangedListener(textWatcher);
        confirmNewPasswordText.addTextChangedListener(textWatcher);

        // show dialog.
        dialog.show();
    }

    public static void showListDialog(
            Context context,
            String title,
            int itemsRes,
            final AdapterView.OnItemClickListener itemClickListener,
            String cancelMessage, final View.OnClickListener cancelListener
    )
    {
        // The row preselected when the dialog opens is whatever index AppPreferences.getFontSize
        // returns.
        int selected = AppPreferences.getFontSize(context);

        new MaterialDialog.Builder(context)
                .title(title)
                .items(itemsRes)
                .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallback()
                {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text)
                    {
                        if (itemClickListener != null)
                        {
                            // Forwards to the AdapterView listener with no parent view, using the
                            // chosen index as both the position and the id.
                            itemClickListener.onItemClick(null, view, which, which);
                        }
                    }
                })
                .negativeText(cancelMessage)
                .negativeColorRes(R.color.sylelin_theme_color)
                .callback(new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onNegative(MaterialDialog dialog)
                    {
                        if (cancelListener != null)
                        {
                            cancelListener.onClick(null);
                        }
                    }
                })
                .show();
    }

    public static void showSimpleDialog(
            Context context,
            String title,
            String message,
            String cancelMessage,
            final View.OnClickListener cancelListener
    )
    {
        // A message dialog with a single button, whose press is the only event reported to the
        // caller.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .negativeColorRes(R.color.sylelin_theme_color)
                .negativeText(cancelMessage)
                .callback(new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onNegative(MaterialDialog dialog)
                    {
                        if (cancelListener != null)
                        {
                            cancelListener.onClick(null);
                        }
                    }
                })
                .show();
    }

    public static void showEditDialog(Context context,
                                      String title,
                                      String content,
                                      String positiveMessage,
                                      final View.OnClickListener positiveListener,
                                      String negativeMessage,
                                      final View.OnClickListener negativeListener
    )
    {
        // Created in code rather than inflated, and handed to both button listeners so they can
        // read the edited text through getText.
        final EditText editText = new EditText(context);
        editText.setText(content);
        // Selecting all on focus lets the user replace the prefilled content just by typing.
        editText.setSelectAllOnFocus(true);

        new MaterialDialog.Builder(context)
                .title(title)
                .customView(editText, false)
                .positiveColorRes(R.color.sylelin_theme_color)
                .positiveText(positiveMessage)
                .negativeColorRes(R.color.sylelin_theme_color)
                .negativeText(negativeMessage)
                .callback(new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        if (positiveListener != null)
                        {
                            positiveListener.onClick(editText);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog)
                    {
                        if (negativeListener != null)
                        {
                            negativeListener.onClick(editText);
                        }
                    }
                })
                .show();
    }

    /**
     * isCancelable decides whether back or an outside tap can dismiss the spinner. The message
     * argument is not shown.
     */
    public static MaterialDialog showLoadingDialog(Context context, String title, String message, boolean isCancelable)
    {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(title)
                .customView(R.layout.loading_dialog, false)
                .cancelable(isCancelable)
                .show();

        // play loading animation.
        View customView = dialog.getCustomView();
        // The custom view is fetched after show() has created the dialog, and the rotate animation
        // from resources is started on the spinner image.
        ImageView loading = (ImageView) customView.findViewById(R.id.loading_dialog_loading);
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
        loading.startAnimation(rotate);

        // Returned so the caller can dismiss it when the background work finishes.
        return dialog;
    }

    public static void showDialog(Context context,
                                  String title,
                                  String message,
                                  String positiveMessage,
                                  final View.OnClickListener positiveListener,
                                  String negativeMessage,
                                  final View.OnClickListener negativeListener
    )
    {
        // A two-button confirmation, where both listeners get a null view because there is no
        // input to read.
        new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveColorRes(R.color.sylelin_theme_color)
                .positiveText(positiveMessage)
                .negativeColorRes(R.color.sylelin_theme_color)
                .negativeText(negativeMessage)
                .callback(new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        if (positiveListener != null)
                        {
                            positiveListener.onClick(null);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog)
                    {
                        if (negativeListener != null)
                        {
                            negativeListener.onClick(null);
                        }
                    }
                })
                .show();
    }

    public static void showDatePickerDialog(
            Context context,
            String content,
            final View.OnClickListener positiveListener,
            final View.OnClickListener negativeListener
    )
    {
        // content must be year-month-day joined by hyphens. For example, "1990-05-17" gives year
        // 1990, month index 4 and day 17. Fewer than three parts, or a non-numeric part, throws
        // before the dialog is built.
        String[] date = content.split("-");
        final DatePicker datePicker = new DatePicker(context);
        // The month is decremented because DatePicker months are zero-based. The null change
        // listener means the date is only read when a button is pressed.
        datePicker.init(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]), null);

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(context.getResources().getString(R.string.birthday))
                .customView(datePicker, false)
                .positiveColorRes(R.color.sylelin_theme_color)
                .positiveText(context.getResources().getString(R.string.confirm))
                .negativeColorRes(R.color.sylelin_theme_color)
                .negativeText(context.getResources().getString(R.string.cancel))
                .callback(new MaterialDialog.ButtonCallback()
                {
                    @Override
                    public void onPositive(MaterialDialog dialog)
                    {
                        if (positiveListener != null)
                        {
                            // The picker itself is passed so the caller can read getYear, the
                            // zero-based getMonth and getDayOfMonth.
                            positiveListener.onClick(datePicker);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog)
                    {
                        if (negativeListener != null)
                        {
                            negativeListener.onClick(datePicker);
                        }
                    }
                })
                .build();

        // show dialog.
        dialog.show();
    }

    /**
     * Receives the old and new passwords typed into showChangePasswordDialog when confirm is
     * pressed.
     */
    public interface ChangePasswordListener
    {
        void onChangePasswordListener(String oldPassword, String newPassword);
    }
}
