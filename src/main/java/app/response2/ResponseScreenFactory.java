/*
 * Lazy factory for parts of a ResponseActivity. Kind 0 builds a vertical LinearLayoutManager, and
 * any other kind builds an AdManager with a ResponseAdTaskListener for the same activity. Each
 * call creates a new object.
 */
package app.response2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ResponseScreenFactory implements Function0 {

    public final int kind;

    public final ResponseActivity activity;

    public ResponseScreenFactory(ResponseActivity responseActivity, int kind) {
        this.kind = kind;
        this.activity = responseActivity;
    }

    @Override
    public final Object invoke() {
        ResponseActivity responseActivity = this.activity;
        switch (this.kind) {
            case 0:
                int emptyRequest = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(responseActivity, "this$0");
                // false keeps the items in top-to-bottom order rather than reversed.
                return new LinearLayoutManager(responseActivity, LinearLayoutManager.VERTICAL, false);
            default:
                int emptyRequest2 = ResponseActivity.EMPTY_REQUEST;
                Intrinsics.checkNotNullParameter(responseActivity, "this$0");
                return new AdManager(responseActivity, 1, new ResponseAdTaskListener(responseActivity));
        }
    }
}
