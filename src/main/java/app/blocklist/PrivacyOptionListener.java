package app.blocklist;

import app.editor.input2.SelectionListener;

import com.sylelin.android.ui.setting.PrivacySetting;

public final class PrivacyOptionListener implements SelectionListener {
    public final int id;
    public final PrivacySetting setting;

    public PrivacyOptionListener(PrivacySetting privacySetting, int i) {
        this.id = i;
        this.setting = privacySetting;
    }

    @Override
    public final void onItemSelected(int i) {
        // id picks the setting: 0 for private sylelin privacy, 1 for friend list privacy, anything
        // else for gift acceptance. The selected index must lie within the matching values array
        // or the lookup throws.
        int ordinal = this.id;
        if (ordinal == 0) {
            PrivacySetting privacySetting = this.setting;
            privacySetting.user.updatePrivateSylelinPrivacy(privacySetting, privacySetting.sylelinPrivacyValues[i]);
        } else if (ordinal == 1) {
            PrivacySetting privacySetting2 = this.setting;
            privacySetting2.user.updateFriendListPrivacy(privacySetting2, privacySetting2.friendListPrivacyValues[i]);
        } else {
            PrivacySetting privacySetting3 = this.setting;
            privacySetting3.user.updateAcceptGift(privacySetting3, privacySetting3.giftAcceptionValues[i]);
        }
    }
}
