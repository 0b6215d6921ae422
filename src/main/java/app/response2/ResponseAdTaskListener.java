/*
 * Rebuilds the response adapter's rows once the ad manager reports that all its tasks have
 * finished: the displayed items list is cleared and refilled from createResponseSylelinListWithAd
 * applied to the adapter's responses, and the whole list is redrawn.
 */
package app.response2;

import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import ui.holder.ResponseAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ResponseAdTaskListener implements AdManager.OnAllTaskListener {
    public final ResponseActivity activity;

    public ResponseAdTaskListener(ResponseActivity responseActivity) {
        this.activity = responseActivity;
    }

    @Override // com.sylelin.android.data.ad.AdManager.OnAllTaskListener
    public final void onAllTaskFinished() {
        ResponseAdapter responseAdapter = this.activity.adapter;
        if (responseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList arrayList = responseAdapter.items;
        // Clearing first stops the rebuilt rows from being appended after the old ones.
        arrayList.clear();
        ArrayList arrayList2 = responseAdapter.responses;
        arrayList.addAll(responseAdapter.adManager.createResponseSylelinListWithAd(arrayList2));
        responseAdapter.notifyDataSetChanged();
    }
}
