/*
 * Callback that receives a loaded ImageItem with its key.
 */
package app.image2;

public interface ResponseListener {
    void onResponse(ImageItem imageItem, String key);
}
