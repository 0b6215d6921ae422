package personalpage;

import app.blocklist.BoundingBox;

import com.sylelin.android.data.plurker.PlurkerCountry;
import com.sylelin.android.ui.setting.PersonalPage;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when a choice is picked in the profile editor's list: the index the list wrote into the
 * page's options (minX gender, maxX relationship, minY country) becomes the page's value, and the
 * row shows it. kind 0 is gender, 1 relationship, 2 country.
 */
public final class PersonalPageSaveCallback implements Function0 {
    public final PersonalPageRowHolder holder;
    public final int kind;

    public PersonalPageSaveCallback(PersonalPageRowHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PersonalPage page = this.holder.adapter.page;
        BoundingBox options = page.countryOptions;
        if (this.kind == 0) {
            // Index 0 is male (1), 1 female (0), any other the third choice (2).
            int index = options.minX;
            page.gender = index == 0 ? 1 : index == 1 ? 0 : 2;
        } else if (this.kind == 1) {
            // Index 0 is the placeholder; index i is the relationship key at i - 1.
            int index = options.maxX;
            page.relationship = index > 0 ? (String) ((ArrayList) options.pointB).get(index - 1) : "";
        } else {
            page.country = (PlurkerCountry) ((ArrayList) options.pointD).get(options.minY);
        }
        this.holder.bind(this.holder.rowType);
        page.updateSaveVisibility();
        return Unit.INSTANCE;
    }
}
