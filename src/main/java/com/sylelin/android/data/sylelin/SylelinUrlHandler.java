/*
 * Rewrites the URLSpans of built text into spans this package handles and routes later link clicks
 * to a SylelinUrlListener. processContent sorts links by extension: image links get a placeholder
 * ImageSpan and an ImageClickSpan, other links a UrlClickSpan, and a link wrapping an image
 * becomes a PlaceHoldSpan card on its own line. onUrlClick, reached through UrlClickSpan,
 * dispatches by scheme, host and path segments, sending anything unrecognized to
 * onSylelinExternalUrlClick. The constructor fills static sizes and colors that PlaceHoldSpan
 * reads.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import app.editor.input2.Size;
import app.editor.input2.UrlPatterns;

import java.util.ArrayList;
import java.util.List;

public class SylelinUrlHandler {
    /**
     * These statics are shared by every instance and rewritten by each constructor, so all spans
     * use the values of the most recently built handler.
     */
    static int externalImageSize;
    static int contentPaddingSize;
    static int contentMarginSize;
    static int metaLinkBackgroundColor;
    static int metaLinkBackgroundSideColor;

    private List<String> images = new ArrayList<String>();
    private List<String> externalImages = new ArrayList<String>();
    private List<String> metaImages = new ArrayList<String>();


    final Drawable externalImagePlaceholder;
    final SylelinCellContentController cellController;
    final SylelinUrlListener urlListener;
    final TextView contentTextView;
    final Paint backgroundPaint;
    /**
     * Limit for card thumbnails: 64 by 48 density-independent pixels, for example 128 by 96 at
     * density 2.
     */
    final Size metaMaxSize;
    /**
     * Image link URLs in the order processContent met them; click positions index into this list.
     */
    final List<String> photos;

    public SylelinUrlHandler(Context context, SylelinCellContentController controller, TextView contentTextView, SylelinUrlListener listener) {
        float scale = context.getResources().getDisplayMetrics().density;
        externalImageSize = (int) context.getResources().getDimension(R.dimen.external_image_size);
        // Four density-independent pixels, for example 8 pixels at density 2; the card margin uses
        // the same value.
        contentPaddingSize = (int) (4 * scale);
        metaMaxSize = new Size((int) (64 * scale), (int) (48 * scale));

        contentMarginSize = contentPaddingSize;
        externalImagePlaceholder = ContextCompat.getDrawable(context, R.drawable.placeholder_image);
        externalImagePlaceholder.setBounds(0, 0, externalImageSize, externalImageSize);

        backgroundPaint = new Paint();
        cellController = controller;
        photos = new ArrayList<String>(8);
        urlListener = listener;
        this.contentTextView = contentTextView;
        metaLinkBackgroundColor = ContextCompat.getColor(context, R.color.meta_link_background);
        metaLinkBackgroundSideColor = ContextCompat.getColor(context, R.color.meta_link_background_side);
    }

    final void onUrlClick(Uri uri) {
        List<String> pathSegments;

        // Without a listener a click does nothing.
        if (null == urlListener) {
            return;
        }

        String url = uri.toString();
        Context context = contentTextView.getContext();

        String scheme = uri.getScheme();
        String host = uri.getHost();

        pathSegments = uri.getPathSegments();

        if ((scheme != null) && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            String valString;
            String segString;

            // The extension is whatever follows the last dot, compared ignoring case. For example,
            // ".../a.PNG" opens as a photo, while ".../a.png?x=1" yields "png?x=1" and is routed
            // by host instead.
            valString = url.substring(url.lastIndexOf(".") + 1);

            if (valString.equalsIgnoreCase("jpg") ||
                    valString.equalsIgnoreCase("jpeg") ||
                    valString.equalsIgnoreCase("png") ||
                    valString.equalsIgnoreCase("gif")) {

                List<String> pu = new ArrayList<String>(photos);
                // A URL missing from photos opens the first photo.
                int position = pu.indexOf(url);

                if (-1 == position) {
                    position = 0;
                }

                urlListener.onSylelinPhotoUrlClick(position);
                return;
            }

            if (host.equalsIgnoreCase("paste.sylelin.com")) {
                // Only paste.sylelin.com/show/<id> opens a paste.
                if ((2 == pathSegments.size()) && pathSegments.get(0).equalsIgnoreCase("show")) {
                    urlListener.onSylelinPasteUrlClick(context, pathSegments.get(1));
                } else {
                    urlListener.onSylelinExternalUrlClick(context, url);
                }
            } else if (host.equalsIgnoreCase("www.sylelin.com")) {
                // The bare host opens externally.
                if (pathSegments.size() == 0) {
                    urlListener.onSylelinExternalUrlClick(context, url);
                } else {
                    segString = pathSegments.get(0);

                    // These first segments always open externally, whatever follows them.
                    if (segString.equalsIgnoreCase("w") ||
                            segString.equalsIgnoreCase("t") ||
                            segString.equalsIgnoreCase("mall") ||
                            segString.equalsIgnoreCase("top") ) {
                        urlListener.onSylelinExternalUrlClick(context, url);
                    } else if (segString.equalsIgnoreCase("m")) {
                        if (2 > pathSegments.size()) {
                            urlListener.onSylelinExternalUrlClick(context, url);

                        } else {
                            String vvString = pathSegments.get(1);
                            if (vvString.equalsIgnoreCase("p")) {
                                // Only exactly three segments, m/p/<id>, count as a post link.
                                if (3 == pathSegments.size()) {
                                    segString = pathSegments.get(2);
                                    try {
                                        // The id is in base 36 and is passed on as a number, for
                                        // example "zz" becomes 1295. A value that is not valid,
                                        // or too large for an int, falls back to the external URL.
                                        urlListener.onSylelinUrlClick(context, Integer.parseInt(segString, 36));
                                    } catch (NumberFormatException e) {
                                        urlListener.onSylelinExternalUrlClick(context, url);
                                    }
                                } else {
                                    urlListener.onSylelinExternalUrlClick(context, url);
                                }
                            } else if (vvString.equalsIgnoreCase("u")) {
                                // m/u/<name> passes the third segment to onPlurkerUrlClick as is.
                                if (3 == pathSegments.size()) {
                                    segString = pathSegments.get(2);
                                    urlListener.onPlurkerUrlClick(context, segString);
                                } else {
                                    urlListener.onSylelinExternalUrlClick(context, url);
                                }
                            } else {
                                urlListener.onSylelinExternalUrlClick(context, url);
                            }
                        }
                    } else if (segString.equalsIgnoreCase("p")) {
                        if (2 == pathSegments.size()) {
                            segString = pathSegments.get(1);
                            try {
                                // Same base-36 decoding as for m/p/<id>, with the same fallback.
                                urlListener.onSylelinUrlClick(context, Integer.parseInt(segString, 36));
                            } catch (NumberFormatException e) {
                                urlListener.onSylelinExternalUrlClick(context, url);
                            }
                        } else {
                            urlListener.onSylelinExternalUrlClick(context, url);
                        }
                    } else if (segString.equalsIgnoreCase("user")) {
                        if (2 == pathSegments.size()) {
                            segString = pathSegments.get(1);
                            urlListener.onPlurkerUrlClick(context, segString);
                        } else {
                            urlListener.onSylelinExternalUrlClick(context, url);
                        }
                    } else {
                        // Any other single segment is taken as a user name, for example "/abc"
                        // passes "abc"; longer paths open externally.
                        if (1 == pathSegments.size()) {
                            segString = pathSegments.get(0);
                            urlListener.onPlurkerUrlClick(context, segString);
                        } else {
                            urlListener.onSylelinExternalUrlClick(context, url);
                        }
                    }
                }
            } else {
                urlListener.onSylelinExternalUrlClick(context, url);
            }
        } else {
            // Links with no scheme or a non-web scheme, such as mailto, always open externally.
            urlListener.onSylelinExternalUrlClick(context, url);
        }
    }


    public List<String> getAllImageUrl() {
        List<String> result = new ArrayList<String>();
        // Order is normal images, then meta images, then external images.
        result.addAll(images);
        result.addAll(metaImages);

        result.addAll(externalImages);
        return result;
    }

    public List<String> getExternalImageUrl() {
        return new ArrayList<String>(externalImages);
    }

    public List<String> getMetaImageUrl() {
        return new ArrayList<String>(metaImages);
    }

    public List<String> getNormalImageUrl() {
        return new ArrayList<String>(images);
    }

    public void processContent(SpannableStringBuilder builder) {
        // All lists are rebuilt from scratch on each call.
        photos.clear();
        images.clear();
        externalImages.clear();
        metaImages.clear();

        // Spans are fetched once; because start and end are read again each iteration, the
        // builder's shifting of spans after earlier inserts and replaces is taken into account.
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        boolean needMInusCut = false;

        for (URLSpan urlSpan : urlSpans) {
            ImageSpan[] imageSpans;
            String sylelinUrl = urlSpan.getURL();
            String valString;

            int urlSpanStart = builder.getSpanStart(urlSpan);
            int urlSpanEnd = builder.getSpanEnd(urlSpan);

            // Images inside the link are looked up before the link text is replaced or newlines
            // are inserted.
            imageSpans = builder.getSpans(urlSpanStart, urlSpanEnd, ImageSpan.class);

            valString = sylelinUrl.substring(sylelinUrl.lastIndexOf(".") + 1);

            if (valString.equalsIgnoreCase("jpg") ||
                    valString.equalsIgnoreCase("jpeg") ||
                    valString.equalsIgnoreCase("png") ||
                    valString.equalsIgnoreCase("gif")) {

                photos.add(sylelinUrl);

                if (!UrlPatterns.subdomainUrlPattern.matcher(sylelinUrl).find()) {
                    externalImages.add(sylelinUrl);
                } else {
                    images.add(sylelinUrl);
                }

                // The link text is covered by the placeholder image and a click span that opens
                // the photo viewer at this URL's position.
                builder.setSpan(new ImageSpan(externalImagePlaceholder, sylelinUrl), urlSpanStart, urlSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ImageClickSpan(this, sylelinUrl), urlSpanStart, urlSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new UrlClickSpan(this, sylelinUrl), urlSpanStart, urlSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (UrlPatterns.userProfileUrlPattern.matcher(sylelinUrl).find()) {
                    String userName = sylelinUrl.substring(sylelinUrl.lastIndexOf("/") + 1);
                    Plurker p = Plurkers.getInstance().get(userName);

                    if (null != p) {
                        // The link text shows the cached display name; the end is updated so later
                        // inserts use the new length, for example a 30-character URL replaced by a
                        // 5-character name ends at start + 5.
                        builder.replace(urlSpanStart, urlSpanEnd, p.displayName);
                        urlSpanEnd = urlSpanStart + p.displayName.length();
                    } else {
                        // When the user is not cached, only the profile request is made and the
                        // URL text stays.
                        Plurker.getUserProfile(contentTextView.getContext(), userName, null);
                    }
                }


                // A link wrapping an image is put on a line of its own between two inserted
                // newlines.
                if ((null != imageSpans) && (imageSpans.length > 0)) {
                    if (0 == urlSpanStart) {
                        // The leading newline inserted before a link at position 0 is deleted
                        // once, after the loop.
                        needMInusCut = true;
                    }

                    builder.insert(urlSpanStart, "\n");

                    try {
                        // The link text now starts one character later, so its end is urlSpanEnd +
                        // 1; if that position is out of range the newline is appended instead.
                        builder.insert(urlSpanEnd + 1, "\n");
                    } catch (IndexOutOfBoundsException e) {
                        builder.append("\n");
                    }

                    // The card covers exactly the link text between the two newlines, and only the
                    // first wrapped image is used.
                    builder.setSpan(new PlaceHoldSpan(this, imageSpans[0].getSource()), urlSpanStart + 1, urlSpanEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.removeSpan(imageSpans[0]);
                    metaImages.add(imageSpans[0].getSource());
                }
            }

            // The original URLSpan is dropped so only this package's spans handle the click.
            builder.removeSpan(urlSpan);
        }

        if (needMInusCut) {
            builder.delete(0, 1);
        }
    }
}
