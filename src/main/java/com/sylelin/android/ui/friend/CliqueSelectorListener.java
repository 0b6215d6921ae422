/*
 * A callback that receives the name of the clique the user tapped.
 */
package com.sylelin.android.ui.friend;

public interface CliqueSelectorListener {
    public void onCliqueSelect(String clique);
}
