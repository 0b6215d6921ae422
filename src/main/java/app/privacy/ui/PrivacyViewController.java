package app.privacy.ui;

import app.editor.privacy.AdultContentState;

/**
 * What the privacy list changes outside itself: the adult-content flag of the post being written,
 * which the list's adult option and the editor's adult tag both follow.
 */
public final class PrivacyViewController {
    public final AdultContentState adultSetting;

    public PrivacyViewController(AdultContentState adultSetting) {
        this.adultSetting = adultSetting;
    }
}
