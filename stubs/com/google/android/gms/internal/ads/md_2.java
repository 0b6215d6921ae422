// Stand-in for the outside service Google Mobile Ads: the native ad with its assets. The
// stand-in loads no ads, so none is ever made.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import java.util.List;

import w6.AdData;

/** A native ad: its texts (a), images (b), icon (c) and attribution (d, null when none). */
public final class md_2 extends AdData {
    public final Texts a;
    public final List<AdData.Image> b;
    public final Icon c;
    public final Object d;

    public md_2(Texts texts, List<AdData.Image> images, Icon icon, Object attribution) {
        this.a = texts;
        this.b = images;
        this.c = icon;
        this.d = attribution;
    }

    /** The ad's texts, read from the ad service. */
    public interface Texts {
        /** The headline. */
        String c() throws RemoteException;

        /** The body. */
        String d() throws RemoteException;

        /** The advertiser. */
        String e() throws RemoteException;

        /** The store. */
        String l() throws RemoteException;
    }

    /** The ad's icon; b is its drawable. */
    public static final class Icon {
        public final Drawable b;

        public Icon(Drawable drawable) {
            this.b = drawable;
        }
    }
}
