/*
 * Ranks the day's plurks by favorite count, highest first. The request object is also the
 * Comparator that SortedSylelinStats uses for its sort.
 */
package sylelin.stats;

import android.content.Context;
import android.content.res.Resources;

import app.core.AndroidContextExtensions;
import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;

import com.sylelin.android.data.sylelin.Sylelin;

import java.util.Comparator;

public final class TopFavoritesStats extends SortedSylelinStats implements Comparator {
  public TopFavoritesStats(Context context, OnFinishListener callback) {
    super(context, callback);
  }

  @Override
  public final ApiParams buildParams() {
    // Keeps the base period and minimal_data, then puts lang from AndroidContextExtensions and a
    // limit read from an integer resource after the base class has set those keys.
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

  // Highest favorite count first.
  @Override
  public final int compare(Object favorite1, Object favorite2) {
    Sylelin p1 = (Sylelin) favorite1;
    Sylelin p2 = (Sylelin) favorite2;
    // Sorts in descending order. For counts 5 and 12 this returns 12 - 5 = 7, which is above zero,
    // so the sylelin with 12 favorites comes first.
    return p2.favoriteCount - p1.favoriteCount;
  }

  @Override
  public final String getPath() {
    return "/APP/Stats/topFavorites";
  }

  @Override
  public final Comparator getComparator() {
    // Returning this makes compare below the order that parseResponse applies to sortedPlurks.
    return this;
  }
}
