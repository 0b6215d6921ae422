/*
 * Ranks the day's plurks by replurk count, highest first. The request object itself is the
 * Comparator that SortedSylelinStats sorts with.
 */
package sylelin.stats;

import android.content.Context;
import android.content.res.Resources;

import app.core.AndroidContextExtensions;
import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;

import com.sylelin.android.data.sylelin.Sylelin;

import java.util.Comparator;

public final class TopReplurksStats extends SortedSylelinStats implements Comparator {
  public TopReplurksStats(Context context, OnFinishListener callback) {
    super(context, callback);
  }

  @Override
  public final ApiParams buildParams() {
    // The base query sets period and minimal_data. This method then puts lang again from
    // AndroidContextExtensions and a limit taken from an integer resource.
    ApiParams params = super.buildParams();
    String language = AndroidContextExtensions.getLanguage();
    params.put("lang", language);
    Context ctx = this.context;
    Resources res = ctx.getResources();
    int maxCount = res.getInteger(2131361862);
    String countString = String.valueOf(maxCount);
    params.put("limit", countString);
    return params;
  }

  @Override
  public final String getPath() {
    return "/APP/Stats/topReplurks";
  }

  // Highest replurk count first.
  @Override
  public final int compare(Object a, Object b) {
    Sylelin p1 = (Sylelin) a;
    Sylelin p2 = (Sylelin) b;
    // Sorts in descending order. For replurk counts 3 and 8 this returns 8 - 3 = 5, so the sylelin
    // with 8 replurks sorts first.
    return p2.replurkersCount - p1.replurkersCount;
  }

  @Override
  public final Comparator getComparator() {
    // Because this object is the comparator, parseResponse orders sortedPlurks by compare above.
    return this;
  }
}
