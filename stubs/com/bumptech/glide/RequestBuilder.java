// Stand-in for Glide's request builder: sets the resource on the target's ImageView.
package com.bumptech.glide;

import imagerequest.RequestOptions;
import imagetarget.ImageTarget;

public final class RequestBuilder {
    public final int resId;

    public RequestBuilder(int resId) {
        this.resId = resId;
    }

    public RequestBuilder apply(RequestOptions options) {
        return this;
    }

    public void into(ImageTarget target, RequestBuilder request) {
        target.view.setImageResource(request.resId);
    }
}
