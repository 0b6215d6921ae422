/*
 * Extends Glide's RequestManager so that the builders it hands out are GlideRequestBuilder
 * instances and the default options it stores are GlideRequestOptions. f builds each
 * GlideRequestBuilder from this manager's Glide and context, the other builder methods cast the
 * parent's result, and u converts plain options before storing them.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestManager extends RequestManager {

    @Override
    public final RequestManager b(RequestOptions requestOptions) {
        // Applies the options while holding this manager's lock and returns this for chaining.
        synchronized (this) {
            super.b(requestOptions);
        }
        return this;
    }

    @Override
    public final RequestBuilder f(Class resourceClass) {
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public final RequestBuilder g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public final RequestBuilder l() {
        // Drawable loads use f, so they get a GlideRequestBuilder typed to Drawable.
        return (GlideRequestBuilder) f(Drawable.class);
    }

    @Override
    public final RequestBuilder m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final RequestBuilder n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public final RequestBuilder p(Uri uri) {
        return (GlideRequestBuilder) super.p(uri);
    }

    @Override
    public final RequestBuilder q(Integer resourceId) {
        return (GlideRequestBuilder) super.q(resourceId);
    }

    @Override
    public final RequestBuilder r(String model) {
        return (GlideRequestBuilder) super.r(model);
    }

    @Override
    public final void u(RequestOptions requestOptions) {
        // Options already of this subclass pass straight through; any other RequestOptions are
        // merged into a new GlideRequestOptions with applyOptions first, so the parent always
        // receives the subclass.
        if (requestOptions instanceof GlideRequestOptions) {
            super.u(requestOptions);
        } else {
            super.u(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
