// Stand-in for the Play services request for a service: which one, for whom, with what extras.
package service.bridge;

import android.os.Bundle;

public final class ServiceRequest {
    public final int serviceId;
    public final String callingPackage;
    public final Bundle extras;

    public ServiceRequest(int serviceId, String callingPackage, Bundle extras) {
        this.serviceId = serviceId;
        this.callingPackage = callingPackage;
        this.extras = extras;
    }
}
