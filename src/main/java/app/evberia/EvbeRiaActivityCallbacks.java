/*
 * One callback object for EvbeRiaActivity serving two roles: as an action listener it opens a
 * PublicTimelineLanguageSheet through the activity's support fragment manager, and as a
 * TabLayoutMediator strategy it labels each tab by its position.
 */
package app.evberia;

import androidx.fragment.app.FragmentManager;

import com.sylelin.android.kotlin.top_timeline.view.EvbeRiaActivity;

import app.editor.input2.ActionListener;

import app.ui.sheets.PublicTimelineLanguageSheet;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class EvbeRiaActivityCallbacks implements ActionListener, TabLayoutMediator.TabConfigurationStrategy {
	public final EvbeRiaActivity activity;

	public EvbeRiaActivityCallbacks(EvbeRiaActivity evbeRiaActivity) {
		this.activity = evbeRiaActivity;
	}

	private void lambda$onAction$0() {
		int v = EvbeRiaActivity.PAGE_INDEX_DEFAULT;
		PublicTimelineLanguageSheet.sheetDefaults.getClass();
		PublicTimelineLanguageSheet sheet = new PublicTimelineLanguageSheet();
		FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
		// The sheet is newly created and not yet added, so getTag() returns null and it is shown
		// without a tag.
		sheet.show(supportFragmentManager, sheet.getTag());
	}

	private void lambda$onConfigureTab$1(TabLayout.Tab tabLabel, int i) {
		int v = EvbeRiaActivity.PAGE_INDEX_DEFAULT;
		String value;
		// Positions 0 and 1 each get their own string; every other position, 2 or higher, falls
		// through to the third string.
		if (i == 0) {
			value = this.activity.getString(2131887429);
		} else if (i != 1) {
			value = this.activity.getString(2131887430);
		} else {
			value = this.activity.getString(2131887427);
		}
		tabLabel.setText(value);
	}

	@Override
	public void onAction() {
		lambda$onAction$0();
	}

	@Override
	public void onConfigureTab(TabLayout.Tab tabLabel, int i) {
		lambda$onConfigureTab$1(tabLabel, i);
	}
}
