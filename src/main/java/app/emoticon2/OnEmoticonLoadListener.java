/*
 * Load callbacks; EmoticonImageLoader passes its imageSize to onLoadComplete.
 */
package app.emoticon2;

public interface OnEmoticonLoadListener {
    void onLoadFailed(int num);

    void onLoadComplete(int num);
}
