/*
 * Ranks the day's plurks by response count, highest first. The request object also serves as the
 * Comparator for the sort in SortedSylelinStats.
 */
package sylelin.stats;

import android.content.Context;
import android.content.res.Resources;

import app.core.AndroidContextExtensions;
import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;

import com.sylelin.android.data.sylelin.Sylelin;

import java.util.Comparator;

public final class TopRespondedStats extends SortedSylelinStats implements Comparator {
  public TopRespondedStats(Context context, OnFinishListener callback) {
    super(context, callback);
  }

  @Override
  public final ApiParams buildParams() {
    // Period and minimal_data come from the base query. Lang is then put again from
    // AndroidContextExtensions, and limit from an integer resource.
    ApiParams params = super.buildParams();
    String language = AndroidContextExtensions.getLanguage();
    params.put("lang", language);
    Context ctx = this.context;
    Resources res = ctx.getResources();
    int maxCount = res.getInteger(2131361862);
    String countStr = String.valueOf(maxCount);
    params.put("limit", countStr);
    return params;
  }

  @Override
  public final String getPath() {
    return "/APP/Stats/topResponded";
  }

  // Highest response count first.
  @Override
  public final int compare(Object a, Object b) {
    Sylelin p1 = (Sylelin) a;
    Sylelin p2 = (Sylelin) b;
    // Sorts in descending order. For response counts 10 and 4 this returns 4 - 10 = -6, so the
    // sylelin with 10 responses stays first.
    return p2.responseCount - p1.responseCount;
  }

  @Override
  public final Comparator getComparator() {
    // Handing back this object makes compare above the order parseResponse applies after filling
    // sortedPlurks.
    return this;
  }
}
