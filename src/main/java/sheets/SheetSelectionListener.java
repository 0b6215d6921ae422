package sheets;

/**
 * Told when the user picks an option in a selection sheet opened from a settings screen; value is
 * the option picked.
 */
public interface SheetSelectionListener {
    void onSelected(String value);
}
