/*
 * Holds one row of the qualifier popup list. A click copies this row's qualifier into the picker,
 * refreshes the picker's button and dismisses the popup. When the picker persists choices, the
 * click also saves the qualifier under a key chosen by the picker type's ordinal. qualifier is not
 * set here, so it must be assigned before a click.
 */
package app.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import placement.AnchorPlacement;

import prefs.AppPreferences;

public final class QualifierViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public String qualifier;
    public final QualifierPicker picker;
    public final TextView blueLabel;

    public QualifierViewHolder(QualifierPicker qualifierPicker, TextView textView) {
        super(textView);
        this.picker = qualifierPicker;
        this.blueLabel = textView;
        textView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        String str = this.qualifier;
        QualifierPicker qualifierPicker = this.picker;
        qualifierPicker.qualifier.equalsIgnoreCase(str);
        // Unlike setQualifier, this step does no normalisation and no equality check, so the row's
        // value is stored exactly as it is.
        qualifierPicker.qualifier = this.qualifier;
        qualifierPicker.updateButton();
        qualifierPicker.dismiss();
        if (qualifierPicker.persist) {
            String str2 = this.qualifier;
            int type = qualifierPicker.type;
            // Ordinal 0 saves EDIT_QUALIFIER and ordinal 1 saves RESPONSE_QUALIFIER, the keys
            // QualifierPicker reads at construction; other types save nothing. apply() writes in
            // the background.
            int c = AnchorPlacement.ordinal(type);
            if (c != 0) {
                if (c == 1) {
                    SharedPreferences.Editor editorEdit = AppPreferences.preferences.edit();
                    editorEdit.putString("RESPONSE_QUALIFIER", str2);
                    editorEdit.apply();
                    return;
                }
                return;
            }
            SharedPreferences.Editor editorEdit2 = AppPreferences.preferences.edit();
            editorEdit2.putString("EDIT_QUALIFIER", str2);
            editorEdit2.apply();
        }
    }
}
