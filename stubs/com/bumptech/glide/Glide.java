// Stand-in for the Glide image loader: loads a resource synchronously, with no cache.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {
    public static Glide get(Context context) {
        return new Glide();
    }

    public Glide with(Activity activity) {
        return this;
    }

    public RequestBuilder load(int resId) {
        return new RequestBuilder(resId);
    }
}
