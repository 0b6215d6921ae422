/*
 * Builds an account settings screen with two rows, one that opens the password change screen and
 * one for editing the email address and asking for a verification mail. onCreate sets up the title
 * bar and the RecyclerView, which goes through a GroupAdapter wrapping SettingAdapter. onStart
 * reloads the user and copies the stored address into the shared email field. The email row's text
 * watcher writes into that field and shows the save action only while the text differs from the
 * stored address. Pressing save sends only the new address through User.update.
 */
package com.sylelin.android.ui.setting;

import app.shared.core.api.ApiRequest;
import app.shared.core.api.account.SendVerificationMailRequest;
import app.shared.core.screen.setting.AccountUpdateListener;
import app.shared.core.screen.setting.BaseSettingActivity;
import app.shared.core.screen.setting.GroupAdapter;
import app.shared.core.ui.Theme;
import app.shared.core.ui.TitleBar;
import app.shared.core.ui.theme.ThemeProcessor;
import app.shared.core.util.ViewUtils;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class AccountSetting extends BaseSettingActivity {

    public SettingAdapter adapter;
    public RecyclerView recyclerView;
    public GifImageView loadingView;

    public TitleBar titleBar;

    public UserObject userObject;
    public Plurker plurker;

    /**
     * Current text of the email input, shared by the text watcher, the verification dialog and the
     * save action. onStart overwrites it with the stored address before any row is bound.
     */
    public String email = "";

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        // This first plurker comes from the user object, but onStart replaces it with
        // User.getUser() before the rows are bound, so bind and the watcher compare against that
        // later value.
        User user = User.getInstance(this);
        userObject = user.getUserObject();
        plurker = userObject.plurker;

        setContentView(R.layout.preference_setting);

        recyclerView = findViewById(R.id.preference_recycler_view);
        recyclerView.setBackgroundColor(Theme.getColor("body.background"));

        loadingView = findViewById(R.id.loading);

        titleBar = new TitleBar(this, 2);
        titleBar.titleView.setText(getString(R.string.account));
        titleBar.actionView.setText(getString(R.string.save));
        titleBar.actionView.setTextColor(Theme.actionColor);
        // The save action is visible only while the typed address differs from plurker.email, so
        // the comparison below normally finds a change.
        titleBar.actionListener = () -> {
            loadingView.setVisibility(View.VISIBLE);
            String newEmail = null;
            if(!plurker.email.equals(email)) {
                newEmail = email;
            }
            if(newEmail != null) {
                // Passes only the new address. The other arguments are left as null or -1, and the
                // result is handled by an AccountUpdateListener bound to this activity.
                User.getInstance(this).update(null, newEmail, null, -1, null, null, null, null, -1, null, -1, new AccountUpdateListener(this));
            }
        };

        adapter = new SettingAdapter();



        // Two groups with empty titles are handed to GroupAdapter, which gets SettingAdapter to
        // draw its rows.
        ArrayList<GroupAdapter.Group> groupItems = new ArrayList<>();
        groupItems.add(new GroupAdapter.Group(0,""));
        groupItems.add(new GroupAdapter.Group(1,""));

        GroupAdapter.Group[] group_items_array = new GroupAdapter.Group[groupItems.size()];
        GroupAdapter groupAdapter = new GroupAdapter(this, R.layout.preference_setting_group, R.id.preference_group_title, adapter);
        group_items_array = groupItems.toArray(group_items_array);
        groupAdapter.setGroups(group_items_array);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(groupAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        ThemeProcessor themeProcessor = ThemeProcessor.getInstance(this);
        themeProcessor.apply(loadingView);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after onCreate and again on every return to the screen, so the email field is reset
        // to the stored address each time.
        plurker = User.getInstance(this).getUser();
        email = plurker.email;

        // The action stays hidden until afterTextChanged finds an edited address.
        titleBar.actionView.setVisibility(View.GONE);
    }

    public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingHolder> {

        @Override
        public void onBindViewHolder(SettingHolder holder, int position) {
            holder.bind(position);
        }

        /**
         * Each row gets its own view type equal to its position, so onCreateViewHolder can pick
         * the holder by position: type 0 is the password row, and any other type (here only 1) is
         * the email row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public SettingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if(viewType == 0) {
                ViewGroup item = ViewUtils.inflateSettingItem(AccountSetting.this);
                return new PasswordHolder(item);
            } else {
                // The email row stacks two inflated setting items vertically. Child 0 holds the
                // editable address under the email title. Child 1 is the verification row.
                LinearLayout container = new LinearLayout(AccountSetting.this);
                container.setOrientation(LinearLayout.VERTICAL);
                container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ViewGroup title = ViewUtils.inflateSettingItem(AccountSetting.this);
                ViewGroup input = ViewUtils.inflateSettingItem(AccountSetting.this);

                TextView titleMain = title.findViewById(R.id.title);
                TextView titleSub = input.findViewById(R.id.title);
                EditText inputMain = input.findViewById(R.id.input);
                View divider = input.findViewById(R.id.divider);

                titleMain.setText(getString(R.string.email));
                titleSub.setText(getString(R.string.email_not_verified));
                // Placeholder text. EmailHolder.bind replaces it according to
                // plurker.emailConfirmed.
                inputMain.setText(getString(R.string.send_verification_mail));
                divider.setVisibility(View.GONE);

                container.addView(title);
                container.addView(input);

                return new EmailHolder(container);
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        public class EmailHolder extends SettingHolder implements TextWatcher, View.OnClickListener {
            public final EditText emailInput;

            public EmailHolder(View itemView) {
                super(itemView);

                // first child holds the editable address, second child the verification row
                ViewGroup container = (ViewGroup) itemView;
                ViewGroup titleGroup = (ViewGroup) container.getChildAt(0);
                emailInput = titleGroup.findViewById(R.id.input);
                emailInput.addTextChangedListener(this);
            }

            @Override
            public void bind(int position) {
                ViewGroup container = (ViewGroup) itemView;
                ViewGroup group = (ViewGroup) container.getChildAt(1);

                // setText fires afterTextChanged, which copies the same value back into email and
                // hides the save action, because it matches the stored address.
                emailInput.setText(email);

                TextView title = group.findViewById(R.id.title);
                EditText input = group.findViewById(R.id.input);
                // A null key listener keeps the verification row's input from being edited, so it
                // acts as a label.
                input.setKeyListener(null);

                // setOnClickListener makes the view clickable. The setClickable calls below must
                // come after it, or the verified case would stay tappable.
                group.setOnClickListener(this);

                if(plurker.emailConfirmed) {
                    input.setText(getString(R.string.email_verified));
                    input.setTextColor(Theme.getColor("table.foreground"));

                    // The check icon is a square sized to 80% of the text size, for example 40px
                    // text gives a 32px icon.
                    int bound = (int) (input.getTextSize() * 0.8);
                    // 6dp turned into pixels, for example 18px at density 3.
                    int padding = (int) (6 * getResources().getDisplayMetrics().density);
                    Drawable drawable = ContextCompat.getDrawable(AccountSetting.this,R.drawable.item_check);
                    drawable.setColorFilter(Theme.iconColor, PorterDuff.Mode.SRC_ATOP);
                    drawable.setBounds(0, 0, bound, bound);

                    input.setCompoundDrawablePadding(padding);
                    input.setCompoundDrawables(drawable, null, null, null);

                    title.setVisibility(View.GONE);

                    group.setClickable(false);
                } else {
                    input.setText(getString(R.string.send_verification_mail));
                    input.setTextColor(Theme.getColor("table.item.action.foreground"));
                    input.setCompoundDrawables(null, null, null, null);

                    group.setBackgroundColor(Theme.getColor("table.item.background"));
                    title.setVisibility(View.VISIBLE);

                    group.setClickable(true);
                }

            }


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                email = emailInput.getText().toString();
                boolean isEmailChanged = !email.equals(plurker.email);
                int visibility = isEmailChanged ? View.VISIBLE : View.GONE;
                titleBar.actionView.setVisibility(visibility);
            }

            @Override
            public void onClick(View v) {
                // The hint shows the current email field, which can be an unsaved address. The
                // request itself is built with only the activity and a listener.
                ViewUtils.showDialog(AccountSetting.this,
                        "",
                        String.format(getString(R.string.send_verification_mail_hint), email),
                        getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                loadingView.setVisibility(View.VISIBLE);
                                new SendVerificationMailRequest(AccountSetting.this, new ApiRequest.OnFinishListener() {
                                    @Override
                                    public void onFinish(ApiRequest response) {
                                        loadingView.setVisibility(View.GONE);

                                        // A resultCode of 0 counts as success. Any other value
                                        // shows the failure toast.
                                        if(response.resultCode == 0) {
                                            ViewUtils.showToast(AccountSetting.this, getString(R.string.send_success));
                                        } else {
                                            ViewUtils.showToast(AccountSetting.this, getString(R.string.send_failure));
                                        }
                                    }
                                }).execute();
                            }
                        }, getString(R.string.cancel), null);

            }
        }

        public class PasswordHolder extends SettingHolder implements View.OnClickListener {
            public final TextView titleView;
            public final EditText inputView;
            public final View dividerView;

            public PasswordHolder(View itemView) {
                super(itemView);

                ViewGroup container = (ViewGroup) itemView;
                titleView = container.findViewById(R.id.title);
                inputView = container.findViewById(R.id.input);
                dividerView = container.findViewById(R.id.divider);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The whole row is the click target, because the listener is set on itemView in
                // the constructor.
                ChangPasswordSetting.start(AccountSetting.this, true);
            }

            @Override
            public void bind(int position) {
                // Only position 0 ever gets a PasswordHolder, because of the view type mapping, so
                // this branch always runs. The row hides its input and divider and shows only the
                // title.
                if(position == 0) {
                    titleView.setText(getString(R.string.change_password));
                    inputView.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Base class for both rows. onBindViewHolder calls bind with the adapter position, and
         * each subclass fills in its views from the activity's state.
         */
        public abstract class SettingHolder extends RecyclerView.ViewHolder {

            public SettingHolder(View itemView) {
                super(itemView);
            }

            public abstract void bind(int position);
        }
    }


}
