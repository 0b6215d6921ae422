/*
 * ValueSupplier that returns one of two objects held by an EmojiMetadataHolder, chosen by kind:
 * textStyle for kind 0 and imageCache for any other kind. Each get first passes the object to
 * BitmapLoader.load and then returns that same object.
 */
package app.provider2;

import app.emoji.EmojiMetadataHolder;
import app.graphics.ImageCache;
import loader.BitmapLoader;
import app.sylelin.util.ValueSupplier;
import app.text.TextStyle;

public final class SingletonProvider implements ValueSupplier {
    public final int kind;
    public final EmojiMetadataHolder container;

    public SingletonProvider(EmojiMetadataHolder container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final Object get() {

        switch (this.kind) {
            case 0: {
                TextStyle textStyle = (TextStyle) this.container.textStyle;
                // load runs on every get, not only on the first.
                BitmapLoader.load(textStyle);
                return textStyle;

            }
            default: {
                ImageCache imageCache = (ImageCache) this.container.imageCache;
                BitmapLoader.load(imageCache);
                return imageCache;

            }

        }
    }
}
