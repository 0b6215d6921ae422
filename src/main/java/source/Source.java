package source;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The rows of a settings list (app.ui.list2.SectionedAdapter): the title of each row and, at the
 * same index, its icon; drawables is null for a list without icons.
 */
public final class Source<T> {
    public final List<T> titles;
    public final Drawable[] drawables;
    /**
     * Builds the rows that are more than a title (GeneralSettingItemFactory,
     * EmailNotificationItemFactory); null for a list of plain rows.
     */
    public Object itemFactory;

    public Source(List<T> titles, Drawable[] drawables) {
        this.titles = titles;
        this.drawables = drawables;
    }
}
