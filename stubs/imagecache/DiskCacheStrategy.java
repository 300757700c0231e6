// Stand-in for Glide's disk cache strategy.
package imagecache;

public enum DiskCacheStrategy {
    AUTOMATIC
}
