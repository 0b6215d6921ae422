/*
 * Converts a post's HTML into a SpannableStringBuilder in which links, hashtags, emoticons and
 * photos are clickable spans, and sorts image sources into lists by kind. The constructor runs the
 * whole pipeline once. It strips poll markup and pads meta links with spaces, then parses the HTML
 * with SylelinImageGetter placeholders. Next it rewrites profile-link text to names, converts
 * image and URL spans in parseUrlImages, and marks hashtags not already inside a clickable span.
 * The click spans are inner classes that read the weakly held listener set through setCallback,
 * and onUrlClick routes a tapped URL to a listener callback by scheme, host and path. The
 * SylelinImageSpans created here get real drawables only after
 * attachOnClickCallbackAndDrawableCallback gives them a drawable callback.
 */
package com.sylelin.android.data.sylelin;

import crash.CrashReporter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.LongSparseArray;
import android.view.View;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;

import androidx.core.content.ContextCompat;

import app.editor.input2.ThemeColors2;
import app.editor.input2.UrlPatterns;

/**
 * Turns sylelin HTML into styled text. Links, hashtags, emoticons and photos become clickable spans,
 * and image sources are collected into per-category lists.
 */
public class SylelinContent {
    /**
     * The styled result, finished by the end of the constructor; other methods read its spans or
     * change span settings but never change its text.
     */
    public final SpannableStringBuilder content;

    /**
     * Starts empty, so any click before setCallback does nothing.
     */
    private WeakReference<SylelinUrlListener> urlListener = new WeakReference<>(null);
    /**
     * Photo spans in reading order, filled by parseUrlImages; ImageClickSpan positions and
     * getAllPhotoUrl both index into this list.
     */
    private List<SylelinImageSpan> photoSpanList = new ArrayList<>();

    /**
     * Image sources grouped by how parseUrlImages classified them: link preview images, emoticons,
     * images whose source matches subdomainUrlPattern, and all other images. The getters return
     * these lists themselves, not copies.
     */
    private List<String> urlMetaImages = new ArrayList<>();
    private List<String> emosImages = new ArrayList<>();
    private List<String> contentImages = new ArrayList<>();
    private List<String> noneSylelinHostImages = new ArrayList<>();

    /**
     * One drawable shared as the placeholder of every SylelinImageSpan and meta link span this
     * object creates, with square bounds of external_image_size.
     */
    private final Drawable externalImagePlaceholder;

    /**
     * Pairs a photo span with its start offset so parseUrlImages can sort photos into text order.
     */
    public static class PhotoSpanSortElement implements Comparable<PhotoSpanSortElement> {
        public final int spanIndex;
        public final SylelinImageSpan imageSpan;

        public PhotoSpanSortElement(SylelinImageSpan imageSpan, int spanIndex) {
            this.spanIndex = spanIndex;
            this.imageSpan = imageSpan;
        }

        @Override
        public int compareTo(PhotoSpanSortElement o) {
            // Offsets are never negative, so the subtraction cannot overflow; an earlier offset
            // sorts first.
            return spanIndex - o.spanIndex;
        }
    }

    /**
     * Returns the HTML with poll blocks removed and one space inserted before and after each meta
     * link match whose neighbour is not already a space; a match at the very start or end gets no
     * padding on that side. Example: a match at [3, 10) in a 12-character string with non-space
     * neighbours records 3 and 10, giving s[0,3) + " " + s[3,10) + " " + s[10,12).
     */
    private String preProcessContentString(String content) {
        //filter un-nessesary string
        Matcher pollDiv = UrlPatterns.pollDivPattern.matcher(content);
        String filtedString = pollDiv.replaceAll("");

        //put a space before and after each meta link that is not already separated by one
        LinkedList<Integer> metaIndexList = new LinkedList<>();
        // Matches run on the string after poll removal, so the recorded offsets refer to
        // filtedString.
        Matcher metaMatcher = UrlPatterns.metaLinkPattern.matcher(filtedString);
        while (metaMatcher.find()) {
            int spaceStart = metaMatcher.start();
            int spaceEnd = metaMatcher.end();

            if (spaceStart - 1 >= 0 && filtedString.charAt(spaceStart - 1) != ' ') {
                metaIndexList.add(spaceStart);
            }

            if (spaceEnd < filtedString.length() && filtedString.charAt(spaceEnd) != ' ') {
                metaIndexList.add(spaceEnd);
            }
        }

        // Offsets were recorded left to right, so each piece starts where the previous one ended;
        // the spaces are added while copying, which keeps every recorded offset valid.
        StringBuilder sbResult = new StringBuilder();
        int startIndex = 0;
        for (Integer index : metaIndexList) {
            String partialString = filtedString.substring(startIndex, index);
            sbResult.append(partialString);
            sbResult.append(" ");
            startIndex = index;
        }
        // Appends the tail after the last insertion point, or the whole string when nothing needed
        // padding.
        sbResult.append(filtedString.substring(startIndex, filtedString.length()));
        return sbResult.toString();
    }

    /**
     * localUserCache may be null; it is only searched to resolve profile-link nicknames before the
     * global Plurkers cache. The steps run in a fixed order: profile text first, then image and
     * URL conversion, then hashtags. That order lets the hashtag pass see the click spans the
     * earlier steps created.
     */
    public SylelinContent(String content, Context context, LongSparseArray<Plurker> localUserCache) {
        String filtedContent = preProcessContentString(content);
        // SylelinImageGetter supplies only sized placeholder drawables here; the cast relies on
        // fromHtml returning a SpannableStringBuilder so the text can be edited below.
        this.content = (SpannableStringBuilder) Html.fromHtml(
                filtedContent,
                SylelinImageGetter.getInstance(context),
                SylelinTagHandler.getInstance());

        Plurkers plurkers = Plurkers.instance;
        //replace the text of profile links with the plurker's display name
        for(URLSpan urlSpan : this.content.getSpans(0, this.content.length(), URLSpan.class)) {
            String urlString = urlSpan.getURL();
            // Offsets are read per span inside the loop, after any earlier replacement, because
            // replacing text shifts the positions of later spans.
            int spanStart = this.content.getSpanStart(urlSpan);
            int spanEnd = this.content.getSpanEnd(urlSpan);

            Matcher nickMatcher = UrlPatterns.userProfileUrlPattern.matcher(urlString);
            if (nickMatcher.find()) {
                // Group 2 of userProfileUrlPattern is the nickname; onUrlClick reads the same
                // group.
                String nick = nickMatcher.group(2);
                // Links to event_account keep their original text.
                if (nick.equals("event_account")) {
                    continue;
                }
                Plurker plurker = null;
                // The local cache takes precedence over the global one; it is searched linearly
                // and nicknames match regardless of case.
                if (localUserCache != null) {
                    for (int index = 0; index < localUserCache.size(); ++index) {
                        Plurker possibleCandidate = localUserCache.valueAt(index);
                        if (possibleCandidate.nickName.equalsIgnoreCase(nick)) {
                            plurker = possibleCandidate;
                            break;
                        }
                    }
                }
                if (plurker == null) {
                    plurker = plurkers.getByNickname(nick);
                }

                if (plurker != null) {
                    // The link text becomes the display name when a plurker is found, otherwise
                    // the bare nickname taken from the URL.
                    this.content.replace(spanStart, spanEnd, plurker.displayName);
                } else {
                    this.content.replace(spanStart, spanEnd, nick);
                }
            }
        }

        // The shared placeholder must exist before parseUrlImages runs, because every span created
        // there keeps this drawable.
        int externalImageSize = (int)context.getResources().getDimension(R.dimen.external_image_size);
        externalImagePlaceholder = new ColorDrawable(ContextCompat.getColor(context, R.color.external_image_placeholder_color));
        externalImagePlaceholder.setBounds(0, 0, externalImageSize, externalImageSize);

        // The preprocessed string is passed only so a failing span can be reported with the source
        // as a crash key.
        parseUrlImages(context, filtedContent);

        //collect the ranges of all clickable spans so hashtags inside them are skipped
        ClickableSpan[] clickableSpans = this.content.getSpans(0, this.content.length(), ClickableSpan.class);
        // Ranges are taken after parseUrlImages, so they include the URL, photo and emoticon click
        // spans it added; rangeList stays null when there are none.
        int[][] rangeList = null;
        if (clickableSpans.length > 0) {
            rangeList = new int[clickableSpans.length][2];
            for (int index = 0; index < clickableSpans.length; ++index) {
                rangeList[index][0] = this.content.getSpanStart(clickableSpans[index]);
                rangeList[index][1] = this.content.getSpanEnd(clickableSpans[index]);
            }
        }
        //handle hash tag
        Matcher hashMatcher = UrlPatterns.hashtagPattern.matcher(this.content);
        hashTagLoop:
        while (hashMatcher.find()) {
            // The full match, including its leading marker character, which HashTagClickSpan
            // strips.
            String hashTag = hashMatcher.group(0);
            int start = hashMatcher.start(0);
            int end = hashMatcher.end(0);
            if (rangeList != null) {
                for (int index = 0; index < rangeList.length; ++index) {
                    // A hashtag is skipped only when it lies fully inside a range: a match at [5,
                    // 9) is skipped for a span at [2, 20) but not for one at [6, 20).
                    if (rangeList[index][0] <= start && rangeList[index][1] >= end) {
                        //this lies inside a clickable span already, so it is not a hashtag link
                        continue hashTagLoop;
                    }
                }
            }
            // setSpan does not change the text, so the matcher's offsets into this.content stay
            // valid for the rest of the loop.
            this.content.setSpan(new HashTagClickSpan(hashTag), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * The listener goes on sylelinContent itself and is held only weakly, so the caller must keep a
     * reference or clicks are dropped. Drawable callbacks go on the image and meta link spans
     * found in the returned builder.
     */
    public static SpannableStringBuilder attachOnClickCallbackAndDrawableCallback(SylelinContent sylelinContent,
            SylelinUrlListener urlListener, UrlImageDrawableCallback drawableCallback) {
        // The copy is what the caller displays. Clicks in it still reach the listener because the
        // click spans are inner classes that read sylelinContent's urlListener field at click
        // time.
        SpannableStringBuilder builder = new SpannableStringBuilder(sylelinContent.content);
        sylelinContent.setCallback(urlListener);
        SylelinImageSpan[] sylelinImageSpans = builder.getSpans(0, builder.length(), SylelinImageSpan.class);
        for (SylelinImageSpan sylelinImageSpan : sylelinImageSpans) {
            // With a callback set, each image span asks it for the real drawable on its next
            // measure or draw, and uses its placeholder until one is returned.
            sylelinImageSpan.setDrawableCallback(drawableCallback);
        }
        SylelinMetaLinkSpan[] metaLinkSpans = builder.getSpans(0, builder.length(), SylelinMetaLinkSpan.class);
        for (SylelinMetaLinkSpan metaLinkSpan : metaLinkSpans) {
            metaLinkSpan.setDrawableCallback(drawableCallback);
        }
        return builder;
    }


    /**
     * Classifies each ImageSpan. An image inside a link is a photo. An emoticon-host image without
     * a link becomes an emoticon. Any other image without a link becomes a plain SylelinImageSpan.
     * Links left afterwards become UrlClickSpans, and a meta preview if they still hold an image.
     */
    private void parseUrlImages(Context context, String srcString) {

        // Photos are gathered with their offsets here and moved into photoSpanList only after
        // sorting.
        List<PhotoSpanSortElement> photoSpanSortElements = new ArrayList<>();
        for (ImageSpan imageSpan : this.content.getSpans(0, this.content.length(), ImageSpan.class)) {
            String imageSrcString = imageSpan.getSource();
            // ImageSpans without a source are left untouched.
            if (imageSrcString == null) {
                continue;
            }

            String extractedHost = Uri.parse(imageSrcString).getHost();
            int startIndex = this.content.getSpanStart(imageSpan);
            int endIndex = this.content.getSpanEnd(imageSpan);
            try {
                URLSpan[] urlSpans =
                        this.content.getSpans(startIndex, endIndex, URLSpan.class);

                // An image wrapped in a link: its source is recorded as a content or non-site
                // image before the link's path is checked, so it is listed even if it does not
                // become a photo.
                if (urlSpans.length > 0) {
                        //photo case
                    if (UrlPatterns.subdomainUrlPattern.matcher(imageSrcString).find()) {
                        contentImages.add(imageSrcString);
                    } else {
                        noneSylelinHostImages.add(imageSrcString);
                    }
                    URLSpan urlSpan = urlSpans[0];
                    Uri sylelinUri = Uri.parse(urlSpan.getURL());
                    String lastPathSegement = sylelinUri.getLastPathSegment();
                    if (lastPathSegement != null) {
                        // If the link's last path segment is not a jpg, jpeg, png or gif, or there
                        // is no last segment, the URLSpan and ImageSpan both stay; the URL loop
                        // below then turns the link into a UrlClickSpan with a meta link preview.
                        if (!(lastPathSegement.endsWith(".jpg")
                                || lastPathSegement.endsWith(".jpeg")
                                || lastPathSegement.endsWith(".png")
                                || lastPathSegement.endsWith(".gif"))) {
                            //we only interest in picture
                            continue;
                        }
                        // The new span covers the same range as the original ImageSpan, which is
                        // removed afterwards so only this span draws.
                        SylelinImageSpan sylelinImageSpan = new SylelinImageSpan(imageSrcString, externalImagePlaceholder);
                        this.content.setSpan(sylelinImageSpan,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        // The click span carries the link target, not the image source;
                        // ImageClickSpan compares it with getBigSizeUrl to find the photo's
                        // position.
                        this.content.setSpan(new ImageClickSpan(urlSpan.getURL()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        sylelinImageSpan.setBigSizeUrl(urlSpan.getURL());
                        photoSpanSortElements.add(new PhotoSpanSortElement(sylelinImageSpan, startIndex));
                        // Removing the URLSpan keeps the URL loop below from also making this
                        // photo a UrlClickSpan.
                        this.content.removeSpan(urlSpan);
                        this.content.removeSpan(imageSpan);
                    }
                } else {
                    // An image outside any link counts as an emoticon only if it has a host and
                    // its source starts, ignoring case, with UrlPatterns.emoticonHost followed by
                    // '/'.
                    if (extractedHost != null && imageSrcString.regionMatches(true, 0, UrlPatterns.emoticonHost + "/", 0, UrlPatterns.emoticonHost.length() + 1)) {
                            //emoticon case
                        emosImages.add(imageSrcString);
                        SylelinImageSpan emoticonImageSpan = new SylelinImageSpan(imageSrcString, externalImagePlaceholder);
                        this.content.setSpan(emoticonImageSpan,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        this.content.removeSpan(imageSpan);
                        // Emoticons are clickable and pass their image source to
                        // onSylelinEmoticonUrlClick.
                        EmoticonClickSpan emoticonClickSpan = new EmoticonClickSpan(imageSrcString);
                        this.content.setSpan(emoticonClickSpan,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        // Any other unlinked image is drawn through a SylelinImageSpan but gets no
                        // click span.
                        if (!UrlPatterns.subdomainUrlPattern.matcher(imageSrcString).find()) {
                            noneSylelinHostImages.add(imageSrcString);
                        } else {
                            contentImages.add(imageSrcString);
                        }

                        SylelinImageSpan sylelinImageSpan = new SylelinImageSpan(imageSrcString, externalImagePlaceholder);
                        this.content.setSpan(sylelinImageSpan,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        this.content.removeSpan(imageSpan);
                    }
                }
            } catch (SylelinImageSpan.UrlNullException e) {
                // Reached when SylelinImageSpan rejects a null or empty URL; the rest of this
                // image's handling is skipped, the failure is reported with the content source,
                // and the loop moves on to the next ImageSpan.
                CrashReporter crashReporter = CrashReporter.getInstance();
                crashReporter.setCustomKey("content_source", srcString);
                crashReporter.recordException(e);
            }
        }

        if (!photoSpanSortElements.isEmpty()) {
            // Sorting by start offset puts photoSpanList in reading order, whatever order getSpans
            // returned the ImageSpans in.
            Collections.sort(photoSpanSortElements);
            for (PhotoSpanSortElement photoSpan : photoSpanSortElements) {
                photoSpanList.add(photoSpan.imageSpan);
            }
        }

        //remaining url spans become click spans; an image inside one becomes a meta link preview
        for (URLSpan urlSpan : this.content.getSpans(0, this.content.length(), URLSpan.class)) {
            // Only URLSpans not removed above remain here: ordinary links, profile links, and
            // links whose image did not become a photo.
            String urlString = urlSpan.getURL();
            int startIndex = this.content.getSpanStart(urlSpan);
            int endIndex = this.content.getSpanEnd(urlSpan);

            ImageSpan[] imageSpans = this.content.getSpans(startIndex, endIndex, ImageSpan.class);

            // Every remaining link becomes a UrlClickSpan routed through onUrlClick.
            this.content.setSpan(new UrlClickSpan(urlString), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only the first ImageSpan inside the link becomes the meta preview, and its source is
            // added to urlMetaImages; any further ImageSpans in that range stay as they are.
            if (imageSpans != null && imageSpans.length > 0) {
                this.content.setSpan(new SylelinMetaLinkSpan(context, imageSpans[0].getSource(), externalImagePlaceholder),
                        startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.content.removeSpan(imageSpans[0]);
                String metaImageSource = imageSpans[0].getSource();
                urlMetaImages.add(metaImageSource);
            }
            // The original URLSpan is removed so the link's click is handled by the UrlClickSpan.
            this.content.removeSpan(urlSpan);
        }
    }

    public class UrlClickSpan extends ClickableSpan {
        /**
         * Parsed once when the span is created and reused on every click.
         */
        private final Uri clickUri;

        public UrlClickSpan(String url) {
            clickUri = Uri.parse(url);
        }

        @Override
        public void onClick(View widget) {
            onUrlClick(clickUri, widget.getContext());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The link colour is read from the current theme on each redraw, and links are
            // underlined.
            ds.setColor(ThemeColors2.theme.getColor("sylelinContent.link.foreground"));
            ds.setUnderlineText(true);
        }
    }

    public class HashTagClickSpan extends ClickableSpan {
        private final String hashTag;
        /**
         * Unlike the link colour, the hashtag colour is read once when the span is created.
         */
        private final int foregroundColor = ThemeColors2.theme.getColor("sylelinContent.hashtag.foreground");

        public HashTagClickSpan(String hashTag) {
            // Drops the first character of the match, so "#food" reaches the listener as "food".
            this.hashTag = hashTag.subSequence(1, hashTag.length()).toString();
        }

        @Override
        public void onClick(View widget) {
            // Looked up at click time, so a listener set after construction still receives the
            // click; if it has been collected, nothing happens.
            SylelinUrlListener urlListener = SylelinContent.this.urlListener.get();
            if (urlListener != null) {
                urlListener.onSylelinHashTagClick(hashTag);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(foregroundColor);
        }
    }

    public class EmoticonClickSpan extends ClickableSpan {
        public final String url;

        public EmoticonClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            SylelinUrlListener urlListener = SylelinContent.this.urlListener.get();
            if (urlListener != null) {
                urlListener.onSylelinEmoticonUrlClick(url);
            }
        }
    }

    public class ImageClickSpan extends ClickableSpan {
        public final String url;

        public ImageClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            SylelinUrlListener urlListener = SylelinContent.this.urlListener.get();
            if (urlListener != null) {
                // Counts up to and including the first photo whose big-size URL equals this link,
                // ignoring case, which gives its zero-based index; the third photo in
                // photoSpanList yields 2.
                int position = -1;
                for (SylelinImageSpan photoSpan : SylelinContent.this.photoSpanList) {
                    if (url.equalsIgnoreCase(photoSpan.getBigSizeUrl())) {
                        ++position;
                        break;
                    }
                    ++position;
                }

                urlListener.onSylelinPhotoUrlClick(position);
            }
        }
    }
    /**
     * The order matches photoSpanList, so a position from onSylelinPhotoUrlClick indexes into this
     * list.
     */
    public List<String> getAllPhotoUrl() {
        // A new list is built on every call.
        ArrayList<String> urlList = new ArrayList<>(photoSpanList.size());
        for (SylelinImageSpan photoSpan : photoSpanList) {
            urlList.add(photoSpan.getBigSizeUrl());
        }
        return urlList;
    }

    public List<String> getContentImages() {
        return contentImages;
    }

    public List<String> getEmosImagesUrl() {
        return emosImages;
    }

    public List<String> getMetaImageUrl() {
        return urlMetaImages;
    }

    public List<String> getNoneSylelinHostImages() {
        return noneSylelinHostImages;
    }

    /**
     * For getting the drawing y position, as recorded by its last draw, of the Photo Span at the
     * specified index.
     * @param index where photo span is located.
     */
    public int getPhotoDrawingPositionY(int index) {
        // index must lie within photoSpanList; the value is 0 until the span has been drawn once.
        SylelinImageSpan photoImageSpan = photoSpanList.get(index);
        return photoImageSpan != null
                ? photoImageSpan.getDrawingPositionY()
                : 0;
    }

    public void setCallback(SylelinUrlListener urlListener) {
        // Replaces any earlier listener for all click spans of this content at once, since they
        // read the field when clicked.
        this.urlListener = new WeakReference<>(urlListener);
    }

    /**
     * Applies to every SylelinImageSpan, emoticons included. Each span resizes on its next getSize
     * once its image has loaded.
     */
    public void setSylelinImageSpanScale(float scale) {
        // Each span applies the scale to the original bounds of its loaded image, so repeated
        // calls do not compound.
        SylelinImageSpan[] sylelinImageSpans = content.getSpans(0, content.length(), SylelinImageSpan.class);
        if (sylelinImageSpans != null) {
            for (int index = 0; index < sylelinImageSpans.length; ++index) {
                sylelinImageSpans[index].setScale(scale);
            }
        }
    }

    /**
     * Called from onUrlClick only after forumUrlPattern has matched, so the find here succeeds.
     * Group 1 is passed as text, group 2 is parsed in base 36 and group 3 in base 10, and an
     * absent group is sent as null.
     */
    private void handleForumUrl(Context context, String urlString, SylelinUrlListener urlListener) {
        Matcher forumUriMatcher = UrlPatterns.forumUrlPattern.matcher(urlString);
        forumUriMatcher.find();
        String groupId = forumUriMatcher.group(1);
        String threadId = forumUriMatcher.group(2);
        String commentId = forumUriMatcher.group(3);
        try {
            urlListener.onForumArticleClick(
                    context,
                    groupId,
                    threadId != null ? Long.parseLong(threadId, 36) : null,
                    commentId != null ? Long.parseLong(commentId) : null);
        } catch (Exception e) {
            // On any failure the exception is reported and no listener callback is made for this
            // click.
            CrashReporter.getInstance().recordException(e);
        }
    }

        /**
         * Does nothing without a live listener. Non-http(s) and foreign hosts open externally.
         * Known site paths go to dedicated callbacks, and everything else falls back to
         * onSylelinExternalUrlClick.
         */
        private void onUrlClick(Uri uri, Context context) {

            // Read once, so a single listener instance handles the whole routing of this click.
            final SylelinUrlListener urlListener = this.urlListener.get();
            if (urlListener == null) {
                return;
            }

            final String urlString = uri.toString();
            final String scheme = uri.getScheme();
            final String host = uri.getHost();
            List<String> segments = uri.getPathSegments();

            // A URI whose scheme is not http or https goes straight to onExternalUrlClick,
            // whatever its host.
            if (scheme == null ||
                    !(scheme.equalsIgnoreCase("http") ||
                            scheme.equalsIgnoreCase("https"))
                    ) {
                urlListener.onExternalUrlClick(context, urlString);
            } else if (host.equalsIgnoreCase("paste.social.example")) {
                //paste links
                if (2 == segments.size()
                        && segments.get(0).equalsIgnoreCase("show")) {
                    // The paste host gets a dedicated callback only for /show/{id}; any other path
                    // on it goes to onSylelinExternalUrlClick.
                    urlListener.onSylelinPasteUrlClick(context, segments.get(1));
                } else {
                    urlListener.onSylelinExternalUrlClick(context, urlString);
                }
            } else if (!host.equalsIgnoreCase("www.social.example")
                    && !host.equalsIgnoreCase("www.social-dev.example")
                    && !host.equalsIgnoreCase("beta.social-dev.example")) {
                // Hosts other than the three site hosts use onExternalUrlClick, while unrecognised
                // paths on the site hosts below use onSylelinExternalUrlClick instead.
                urlListener.onExternalUrlClick(context, urlString);
            } else {
                if (0 == segments.size()) {
                        //the site root should be treated as an external link
                        urlListener.onSylelinExternalUrlClick(context, urlString);
                } else {
                    // The first path segment picks the handler, compared ignoring case.
                    String head = segments.get(0);
                    if (head.equalsIgnoreCase("w")
                            || head.equalsIgnoreCase("t")
                            || head.equalsIgnoreCase("mall")
                            || head.equalsIgnoreCase("top")) {
                            // These sections have no dedicated callback.
                            urlListener.onSylelinExternalUrlClick(context, urlString);
                    } else if (head.equalsIgnoreCase("m")) {
                        //mobile link: /m/p/{base 36 sylelin id}
                        if (2 > segments.size()) {
                            //only /m
                            urlListener.onSylelinExternalUrlClick(context, urlString);
                        } else {
                            // Of the mobile paths, only /m/p/{id} opens as a post.
                            String mobileUrlSecondSegment = segments.get(1);
                            if (mobileUrlSecondSegment.equalsIgnoreCase("p")) {
                                if (3 == segments.size()) {
                                    try {
                                        // The sylelin id in the URL is base 36; "1z" gives 1*36 + 35
                                        // = 71.
                                        long sylelinId = Long.parseLong(segments.get(2), 36);
                                        urlListener.onSylelinUrlClick(context, sylelinId);
                                    } catch (NumberFormatException e) {
                                        // An id that is not valid base 36, or is too large for a
                                        // long, falls back to the generic site callback.
                                        urlListener.onSylelinExternalUrlClick(context, urlString);
                                    }
                                } else {
                                    //all url like /m/p/xxx/yyy should be treat as
                                    //external url for it may be invalid.
                                    urlListener.onSylelinExternalUrlClick(context, urlString);
                                }
                            } else {
                                urlListener.onSylelinExternalUrlClick(context, urlString);
                            }
                        }
                    } else if(head.equalsIgnoreCase("p")) {
                        if (2 == segments.size()) {
                            try {
                                // The same base 36 post id as the mobile form, placed directly
                                // under /p.
                                long sylelinId = Long.parseLong(segments.get(1), 36);
                                urlListener.onSylelinUrlClick(context, sylelinId);
                            }
                            catch (NumberFormatException e) {
                                //cannot parse /p/xxxx
                                urlListener.onSylelinExternalUrlClick(context, urlString);
                            }
                        } else {
                            //all url like /p/xxx/yyy should be treat as external url
                            //for it may be invalid.
                            urlListener.onSylelinExternalUrlClick(context, urlString);
                        }
                    } else if (head.equalsIgnoreCase("topic")) {
                        if (segments.size() == 2) {
                            // /topic/{name} passes the topic name along with the full URL.
                            urlListener.onSylelinTopicUrlClick(context, segments.get(1), urlString);
                        } else {
                            urlListener.onSylelinExternalUrlClick(context, urlString);
                        }
                    } else if (UrlPatterns.forumUrlPattern.matcher(urlString).find()) {
                        // Checked only after the fixed sections, so a forum URL whose first
                        // segment is one of them is routed by that section instead.
                        handleForumUrl(context, urlString, urlListener);
                    } else {
                        // Anything else on a site host is tried as a profile URL; event_account,
                        // whose link text the constructor also leaves as it is, opens as a generic
                        // site page.
                        Matcher userNameUrl = UrlPatterns.userProfileUrlPattern.matcher(urlString);
                        if (userNameUrl.find()) {
                            String username = userNameUrl.group(2);
                            if (!"event_account".equals(username)) {
                                urlListener.onPlurkerUrlClick(context, username);
                            } else {
                                urlListener.onSylelinExternalUrlClick(context, urlString);
                            }
                        } else {
                            urlListener.onSylelinExternalUrlClick(context, urlString);
                        }
                    }
                }
            }
        }
    }
