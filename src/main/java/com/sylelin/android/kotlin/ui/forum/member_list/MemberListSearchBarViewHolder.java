/*
 * RecyclerView holder that styles the member-list search bar from the current theme once, at
 * construction, and wires its query events to an optional listener. The listener hears submitted
 * queries and the moment the field becomes empty, but not the keystrokes in between. Filtering
 * therefore changes only on submit or clear.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import app.binding.SearchBarBinding;

import android.content.res.ColorStateList;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import theme.ThemeColors;

import androidx.appcompat.widget.SearchView.OnQueryTextListener;

public final class MemberListSearchBarViewHolder extends RecyclerView.ViewHolder {

    public MemberListSearchBarViewHolder(final SearchBarBinding binding, final MemberListSearchBarListener listener) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        binding.root.setBackgroundColor(ThemeColors.current.getColor("body.background"));

        final SearchView searchView = binding.searchView;

        searchView.setQueryHint(searchView.getContext().getString(2131887206));
        searchView.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.current.getColor("search.searchBar.input.background")));

        // The SearchView's inner text field is looked up by its search_src_text id. If the lookup
        // returns null, the text and hint colors keep their defaults.
        final EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);

        if (editText != null) {
            editText.setTextColor(ThemeColors.current.getColor("search.searchBar.input.foreground"));
            editText.setHintTextColor(ThemeColors.current.getColor("search.searchBar.input.icon.foreground"));
        }

        searchView.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                Intrinsics.checkNotNullParameter(newText, "newText");

                // 只在清空輸入時回報，讓清單回到未篩選狀態
                if (newText.length() == 0) {
                    if (listener != null) {
                        listener.onQueryChange(newText);
                    }
                }

                // Returning true tells SearchView the change was handled, for empty and non-empty
                // text alike.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                Intrinsics.checkNotNullParameter(query, "query");
                if (listener != null) {
                    listener.onQueryChange(query);
                }
                // Focus leaves the input after a submit. Returning true tells SearchView the
                // submit was handled, so it skips its default submit action.
                searchView.clearFocus();
                return true;
            }
        });
    }

    // Kotlin 預設參數用的建構子：mask 第 2 位為 1 時 listener 取預設值 null
    public MemberListSearchBarViewHolder(SearchBarBinding binding, MemberListSearchBarListener listener, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 passes null even when a listener is given. Query changes then only
        // return true, and a submit only clears focus.
        this(binding, (mask & 2) != 0 ? null : listener);
    }
}
