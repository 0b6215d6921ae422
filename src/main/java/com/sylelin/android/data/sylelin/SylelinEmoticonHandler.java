/*
 * Turns each ImageSpan in built text into an EmoticonSpan that draws the image through the cell
 * controller, adding an EmoticonClickSpan for one host, and records each source URL in one of two
 * lists by whether it matches UrlPatterns.subdomainUrlPattern. processContent clears both lists
 * first, so the getters reflect only the last processed content, and each getter returns a new
 * list.
 */
package com.sylelin.android.data.sylelin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.core.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.sylelin.android.R;
import app.editor.input2.UrlPatterns;

import java.util.ArrayList;
import java.util.List;

public class SylelinEmoticonHandler
{
    private final Context mContext;
    final Drawable placeHolderDrawable;
    final SylelinCellContentController cellController;
    final SylelinUrlListener urlListener;

    private final int externalImageSize;

    private List<String> images = new ArrayList<String>();
    private List<String> externalImages = new ArrayList<String>();


    public SylelinEmoticonHandler(Context context, SylelinCellContentController controller, SylelinUrlListener listener) {
        this.mContext = context;
        externalImageSize = (int)context.getResources().getDimension(R.dimen.external_image_size);
        cellController = controller;

        urlListener = listener;
        placeHolderDrawable = ContextCompat.getDrawable(context, R.drawable.placeholder_image);
        // EmoticonSpan sizes itself from a drawable's bounds, so the placeholder gets an explicit
        // external_image_size square here.
        placeHolderDrawable.setBounds(0, 0, externalImageSize, externalImageSize);
    }


    public List<String> getAllImageUrl()
    {
        List<String> result = new ArrayList<String>();
        // Matching URLs come first, followed by the non-matching ones.
        result.addAll(images);

        result.addAll(externalImages);
        return result;
    }

    public List<String> getNoneExternalImageUrl()
    {
        return new ArrayList<String>(images);
    }

    public void processContent(SpannableStringBuilder builder)
    {
        images.clear();
        externalImages.clear();


        // The span array is fetched once up front, so adding and removing spans inside the loop
        // does not change which spans are visited.
        ImageSpan[] imageSpans = builder.getSpans(0, builder.length(), ImageSpan.class);

        for (ImageSpan imageSpan : imageSpans)
        {
            String sylelinUrl = imageSpan.getSource();

            // An ImageSpan without a source is left in place and not recorded.
            if (null == sylelinUrl)
            {
                continue;
            }

            // May be null for a source without a host; the null check below covers this.
            String urlHost = Uri.parse(sylelinUrl).getHost();

            if (!UrlPatterns.subdomainUrlPattern.matcher(sylelinUrl).find())
            {
                externalImages.add(sylelinUrl);
            }
            else
            {
                images.add(sylelinUrl);
            }

            int imageSpanStart = builder.getSpanStart(imageSpan);
            int imageSpanEnd = builder.getSpanEnd(imageSpan);

            builder.setSpan(new EmoticonSpan(this, sylelinUrl), imageSpanStart, imageSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // Only sources on emos.sylelin.com also become clickable. Other emoticons are only
            // drawn.
            if ((urlHost != null) && (urlHost.equalsIgnoreCase("emos.sylelin.com")))
            {
                builder.setSpan(new EmoticonClickSpan(this, sylelinUrl, imageSpanStart, imageSpanEnd), imageSpanStart, imageSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // Removing the original span leaves EmoticonSpan as the only thing drawing this range.
            builder.removeSpan(imageSpan);
        }
    }
}
