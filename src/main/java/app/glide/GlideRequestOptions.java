/*
 * Extends Glide's RequestOptions so that each option method returns GlideRequestOptions and
 * chained calls keep that type; every override delegates to the parent or a sibling and casts the
 * result. applyOptions is the public entry GlideRequestManager.u uses to merge plain
 * RequestOptions into a fresh instance. l() sets isLocked and returns this without calling the
 * parent, and z() forces its flag to true.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {

    @Override
    public final BaseRequestOptions A(Transformation transformation) {
        // Transformations go through B with true as its second argument, as in
        // GlideRequestBuilder.
        return (GlideRequestOptions) B(transformation, true);
    }

    @Override
    public final BaseRequestOptions E() {
        return (GlideRequestOptions) super.E();
    }

    public final GlideRequestOptions applyOptions(RequestOptions options) {
        // Merges the given options through the parent a and returns the result cast, so a caller
        // can start from new GlideRequestOptions() and copy plain options in.
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions baseOptions) {
        return (GlideRequestOptions) super.a(baseOptions);
    }

    @Override
    public final BaseRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // clone copies through the parent's f_3, the same method the f_3 override uses.
        return (GlideRequestOptions) super.f_3();
    }

    @Override
    public final BaseRequestOptions f_3() {
        return (GlideRequestOptions) super.f_3();
    }

    @Override
    public final BaseRequestOptions g(Class resourceClass) {
        return (GlideRequestOptions) super.g(resourceClass);
    }

    @Override
    public final BaseRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.h(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions i(DownsampleStrategy downgradeStrategy) {
        // The downsample strategy is stored as the DownsampleStrategy.OPTION value through x.
        return (GlideRequestOptions) x(DownsampleStrategy.OPTION, downgradeStrategy);
    }

    @Override
    public final BaseRequestOptions l() {
        // Marks these options locked directly and returns this instance, without calling the
        // parent l().
        isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public final BaseRequestOptions r(int width, int height) {
        return (GlideRequestOptions) super.r(width, height);
    }

    @Override
    public final BaseRequestOptions s(int resourceId) {
        return (GlideRequestOptions) super.s(resourceId);
    }

    @Override
    public final BaseRequestOptions t(Drawable placeholderDrawable) {
        return (GlideRequestOptions) super.t(placeholderDrawable);
    }

    @Override
    public final BaseRequestOptions u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    public final BaseRequestOptions x(Option option, Object value) {
        return (GlideRequestOptions) super.x(option, value);
    }

    @Override
    public final BaseRequestOptions y(Key key) {
        return (GlideRequestOptions) super.y(key);
    }

    // Always passes true, whatever the argument is.
    @Override
    public final BaseRequestOptions z(boolean skipCache) {
        return (GlideRequestOptions) super.z(true);
    }
}
