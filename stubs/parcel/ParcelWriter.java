// Stand-in for the Play services writer that flattens a service request into a parcel.
package parcel;

import android.os.Parcel;

import service.bridge.ServiceRequest;

public final class ParcelWriter {
    public static void write(ServiceRequest request, Parcel parcel, int flags) {
        parcel.writeInt(request.serviceId);
        parcel.writeString(request.callingPackage);
        parcel.writeBundle(request.extras);
    }
}
