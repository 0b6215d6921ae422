package app.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The views of the public timeline language sheet (app.ui.sheets.PublicTimelineLanguageSheet, which
 * looks them up): the radio group and its English, Indonesian, Japanese and Chinese buttons.
 */
public final class PublicTimelineLanguageBinding {
    public final RadioGroup root;
    public final RadioButton englishButton;
    public final RadioButton indonesianButton;
    public final RadioButton japaneseButton;
    public final RadioButton chineseButton;

    public PublicTimelineLanguageBinding(RadioGroup root, RadioButton englishButton,
            RadioButton indonesianButton, RadioButton japaneseButton, RadioButton chineseButton) {
        this.root = root;
        this.englishButton = englishButton;
        this.indonesianButton = indonesianButton;
        this.japaneseButton = japaneseButton;
        this.chineseButton = chineseButton;
    }
}
