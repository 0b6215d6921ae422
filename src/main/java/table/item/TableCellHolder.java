/*
 * A G0_2 holder for one table cell. It passes the cell's target, cast to TextView, to the G0_2
 * constructor and reads the theme's table.item.foreground color once, at construction.
 */
package table.item;

import app.core.DelegatingHandler;

import android.widget.TextView;

import androidx.recyclerview.widget.G0_2;

import app.editor.input2.ThemeColors2;

public final class TableCellHolder extends G0_2 {
    public final DelegatingHandler cell;
    public final int foregroundResId;

    public TableCellHolder(DelegatingHandler cell)  {
        super((TextView) cell.target);
        this.cell = cell;
        this.foregroundResId = ThemeColors2.theme.color("table.item.foreground");
    }
}
