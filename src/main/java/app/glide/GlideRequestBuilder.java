/*
 * Extends Glide's RequestBuilder so that every option and load call returns this subclass: each
 * override delegates to the parent or to a sibling method and casts the result back to
 * GlideRequestBuilder, so chained calls keep this type. Besides the cast, some overrides route to
 * another parent method: M, N and P go through Q, and clone and f_3 both go through I_3. l() sets
 * isLocked and returns this without calling the parent, and z() forces its flag.
 * GlideRequestManager creates these builders, passing its Glide instance, itself and its context.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import app.emoticon.ImageLoadListener;

public final class GlideRequestBuilder extends RequestBuilder {

    @Override
    public final BaseRequestOptions A(Transformation transformation) {
        // Applies the transformation through B with true as its second argument.
        return (GlideRequestBuilder) B(transformation, true);
    }

    @Override
    public final BaseRequestOptions E() {
        return (GlideRequestBuilder) super.E();
    }

    @Override
    public final RequestBuilder F(A3.f_2 requestListener) {
        return (GlideRequestBuilder) super.F(requestListener);
    }

    @Override
    public final RequestBuilder G_4(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder) super.G_4(requestOptions);
    }

    @Override
    public final RequestBuilder I_3() {
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final RequestBuilder L(ImageLoadListener listener) {
        return (GlideRequestBuilder) super.L(listener);
    }

    @Override
    public final RequestBuilder M(Uri uri) {
        // Uri, model and String loads all go through the shared Q method rather than their parent
        // overrides; only the Integer resource load, O, calls its parent override.
        return (GlideRequestBuilder) Q(uri);
    }

    @Override
    public final RequestBuilder N(h3.d_2 model) {
        return (GlideRequestBuilder) Q(model);
    }

    @Override
    public final RequestBuilder O(Integer resourceId) {
        return (GlideRequestBuilder) super.O(resourceId);
    }

    @Override
    public final RequestBuilder P(String model) {
        return (GlideRequestBuilder) Q(model);
    }

    @Override
    public final BaseRequestOptions a(BaseRequestOptions baseRequestOptions) {
        // Merges options by calling the parent's G_4, the same path the G_4 override takes, so
        // both return the same kind of builder.
        return (GlideRequestBuilder) super.G_4(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public final Object clone() {
        // clone and f_3 both return super.I_3(), so copying through either name uses the same
        // parent method.
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final BaseRequestOptions d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public final BaseRequestOptions e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public final BaseRequestOptions f_3() {
        return (GlideRequestBuilder) super.I_3();
    }

    @Override
    public final BaseRequestOptions g(Class resourceClass) {
        return (GlideRequestBuilder) super.g(resourceClass);
    }

    @Override
    public final BaseRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder) super.h(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions i(DownsampleStrategy downsampleStrategy) {
        // Stores the downsample strategy as the DownsampleStrategy.OPTION value through x, so it
        // takes the same cast as any other option.
        return (GlideRequestBuilder) x(DownsampleStrategy.OPTION, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public final BaseRequestOptions l() {
        // Sets isLocked directly and returns this builder, without calling the parent l().
        isLocked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final BaseRequestOptions p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public final BaseRequestOptions r(int width, int height) {
        return (GlideRequestBuilder) super.r(width, height);
    }

    @Override
    public final BaseRequestOptions s(int resourceId) {
        return (GlideRequestBuilder) super.s(resourceId);
    }

    @Override
    public final BaseRequestOptions t(Drawable placeholderDrawable) {
        return (GlideRequestBuilder) super.t(placeholderDrawable);
    }

    @Override
    public final BaseRequestOptions u() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    public final BaseRequestOptions x(Option option, Object value) {
        return (GlideRequestBuilder) super.x(option, value);
    }

    @Override
    public final BaseRequestOptions y(Key key) {
        return (GlideRequestBuilder) super.y(key);
    }

    // Always passes true, whatever the argument is.
    @Override
    public final BaseRequestOptions z(boolean skipCache) {
        return (GlideRequestBuilder) super.z(true);
    }

    /**
     * Passes all four values straight to RequestBuilder; GlideRequestManager.f builds instances
     * through this constructor.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }
}
