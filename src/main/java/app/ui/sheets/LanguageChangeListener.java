/*
 * Radio-group callback for the timeline language sheet. It turns the checked button into a
 * language code, writes it into the current account's JSON data, passes it to the sheet's listener
 * and closes the sheet.
 */
package app.ui.sheets;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.store2.UserSettingsStore;

import com.sylelin.android.preferences.AccountTokenStore;

import viewmodel.DataViewModel;

import android.util.Log;
import android.widget.RadioGroup;

import org.json.JSONException;
import org.json.JSONObject;

public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final PublicTimelineLanguageSheet owner;

    public LanguageChangeListener(PublicTimelineLanguageSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        PublicTimelineLanguageSheet sheet = this.owner;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        String language = PublicTimelineLanguageSheet.languageForButton(checkedId);
        DataViewModel viewModel = (DataViewModel) ((Lazy) sheet.viewModel).getValue();
        UserSettingsStore userSettingsStore = (UserSettingsStore) viewModel.dataSource;
        AccountTokenStore accountTokenStore = userSettingsStore.preferences;
        // Entries are keyed by the current token's key. When there is no entry, the save is
        // skipped but the listener and dismissal still run.
        JSONObject jSONObject = (JSONObject) accountTokenStore.tokenData.get(AccountTokenStore.currentToken.key);
        if (jSONObject != null) {
            try {
                jSONObject.put("public_timeline_language", language);
                accountTokenStore.save();
            } catch (JSONException th) {
                Log.getStackTraceString(th);
            }
        }
        // The listener is null unless onAttach found a FrameSource context or the field was set
        // directly.
        FrameSource frameSource = sheet.listener;
        if (frameSource != null) {
            frameSource.onLanguageSelected(language);
        }
        sheet.dismiss();
    }
}
