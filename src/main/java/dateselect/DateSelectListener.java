package dateselect;

import app.blocklist.PersonalPageAdapter;

import com.sylelin.android.ui.setting.PersonalPage;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * The date picked in the profile editor's birthday sheet (year, month from 1, day) becomes the
 * page's birthday; the rows are redrawn and the save button follows the change. kind is the number
 * the adapter gives this callback.
 */
public final class DateSelectListener implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final PersonalPageAdapter adapter;

    public DateSelectListener(int kind, PersonalPageAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object year, Object month, Object day) {
        PersonalPage page = this.adapter.page;
        page.birthday.setBirthday((Integer) year, (Integer) month, (Integer) day);
        this.adapter.notifyDataSetChanged();
        page.updateSaveVisibility();
        return Unit.INSTANCE;
    }
}
