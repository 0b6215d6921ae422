/*
 * Reacts to an emoticon add request started from a hot emoticon cell by updating that cell's
 * progress and label views. onRequestStarted shows the spinner; onRequestFinished hides it and, on
 * success, records the emoticon in the owner's list and marks it added.
 */
package app.emoticon2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;

import app.adapter.EmosActionDialog;
import app.emoticon.EmoticonHost;

import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

public final class HotEmosLoadCallback extends EmosActionDialog{
    public final HotEmoticonsFragment owner;
    public final HotEmoViewHolder holder;

    public HotEmosLoadCallback(HotEmoticonsFragment owner, Context context, String keyword, HotEmoViewHolder holder){
        super(context, keyword);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onRequestFinished(boolean result){
        // Nothing is touched once the fragment is no longer added.
        if(!owner.isAdded()) return;

        // The view updates run for both outcomes; the list and added flag change only on success.
        // Only a successful add also leaves the screen through handleBackNavigation.
        if(result) owner.emoticons.add(emos);
        HotEmoViewHolder viewHolder = holder;
        HotEmoStatusBinder binder = viewHolder.binder;
        binder.progress.setVisibility(View.INVISIBLE);
        binder.label.setVisibility(View.VISIBLE);
        binder.setLoading(!result);
        if(result) viewHolder.hotEmo.isAdded = true;
        if(result){
            // When set, callbacks must be an EmoticonManagerActivity because of the cast; null
            // means no refresh.
            EmoticonHost host = owner.callbacks;
            if(host != null) ((EmoticonManagerActivity)host).refreshInactiveTab();
        }
    }

    @Override
    public final void onRequestStarted(){
        HotEmoStatusBinder binder = holder.binder;
        binder.label.setVisibility(View.INVISIBLE);
        // Opaque white tint over the background while the request runs.
        binder.background.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
        binder.progress.setVisibility(View.VISIBLE);

    }
}
