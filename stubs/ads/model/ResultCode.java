// Stand-in for the outside service FreakOut RFP ad SDK (jp.fout.rfp.android.sdk): an ad the SDK hands to its
// listener (AdItem is the one kind there is).
package ads.model;

/** A loaded ad. */
public interface ResultCode {
}
