// Stand-in for Glide's request options.
package imagerequest;

import imagecache.DiskCacheStrategy;

public final class RequestOptions {
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }
}
