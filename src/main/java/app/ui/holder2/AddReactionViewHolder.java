package app.ui.holder2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.input2.ThemeColors2;
import app.glide.ClickHandler;
import app.report.ErrorReporter;

import com.sylelin.android.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

/**
 * Holds the add-reaction button of ReactionAdapter, with or without its label. A tap runs
 * onClickAction (ClickHandler kind 10).
 */
public final class AddReactionViewHolder extends RecyclerView.ViewHolder {
    public final ReactionItemBinding binding;
    public final Function0 onClickAction;

    public AddReactionViewHolder(ReactionItemBinding binding, Function0 onClickAction) {
        super(binding.root);
        this.binding = binding;
        this.onClickAction = onClickAction;
    }

    /**
     * The label shows only on the with-text button; the bubble shows while the button is selected,
     * as it does behind the user's own reactions. Colours follow the current theme.
     */
    public void bind(boolean withText, boolean isSelected) {
        Context context = binding.root.getContext();
        ErrorReporter.setVisible(binding.text, withText);
        ErrorReporter.setVisible(binding.bubble, isSelected);
        boolean darkTheme = !ThemeColors2.isLightBackground();
        binding.bubble.setBackgroundTintList(ContextCompat.getColorStateList(context, darkTheme ? R.color.reaction_bubble_dark : R.color.reaction_bubble_light));
        ColorStateList foreground = ContextCompat.getColorStateList(context, darkTheme ? R.color.reaction_count_dark : R.color.reaction_count_light);
        binding.text.setTextColor(foreground);
        binding.icon.setImageTintList(foreground);
        binding.root.setOnClickListener(new ClickHandler(10, this));
    }
}
