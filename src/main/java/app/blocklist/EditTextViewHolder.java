/*
 * Row holder whose EditText mirrors the page's about text. bind loads the stored value into the
 * field, and every edit is written back to the page, which then updates its save control's
 * visibility.
 */
package app.blocklist;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditTextViewHolder extends BaseRowHolder implements TextWatcher {

    public final PersonalPageAdapter adapter;

    public EditTextViewHolder(PersonalPageAdapter personalPageAdapter, EditText editText) {
        super(editText);
        this.adapter = personalPageAdapter;
        // The holder watches its own field, so it has to be built with the adapter that owns the
        // page it edits.
        editText.addTextChangedListener(this);
    }

    /**
     * setText fires afterTextChanged, so binding also writes the same text back and refreshes save
     * visibility.
     */
    @Override
    public final void bind(int i2) {
        ((EditText) this.itemView).setText(this.adapter.page.about);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText editText = (EditText) this.itemView;
        PersonalPageAdapter personalPageAdapter = this.adapter;
        // Runs after every change, so page.about always matches what the field shows.
        personalPageAdapter.page.about = editText.getText().toString();
        personalPageAdapter.page.updateSaveVisibility();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
