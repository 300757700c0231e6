// Stand-in for the Play services parcel helper; reading initMarker only makes sure it is loaded.
package binder;

public final class ParcelHelper {
    public static int initMarker;
}
