/*
 * Holds one result from a service client and reports it through subclass callbacks. deliverResult
 * chooses the outcome from resultCode. clearPendingResult and unregister end the handler's life,
 * and unregister also removes the handler from the client's active set.
 */
package service.bridge;

import android.app.PendingIntent;
import android.os.Bundle;

import status.ResultStatus;

public abstract class ServiceResultHandler {
    public Object pendingResult;
    public final ServiceClient client;
    public final Bundle extras;
    public final int resultCode;
    public final ServiceClient clientRef;
    public boolean delivered;

    public ServiceResultHandler(ServiceClient client, int resultCode, Bundle extras) {
        this.client = client;
        this.pendingResult = Boolean.TRUE;
        this.delivered = false;
        this.clientRef = client;
        this.resultCode = resultCode;
        this.extras = extras;
    }

    public final void deliverResult() {
        ServiceClient client = this.client;
        int code = this.resultCode;
        // Code 0 reports only when isReady returns false. In that case the client moves to state 1
        // and status 8 is reported with no intent.
        if (code == 0) {
            if (!this.isReady()) {
                client.updateState(1, null);
                this.onResultStatus(new ResultStatus(8, null));
            }
        } else {
            client.updateState(1, null);
            Bundle extras = this.extras;
            // Missing extras or no pendingIntent entry give a null intent, so code 4 with no
            // extras yields ResultStatus(4, null).
            PendingIntent pendingIntent = extras != null ? (PendingIntent)extras.getParcelable("pendingIntent") : null;
            this.onResultStatus(new ResultStatus(code, pendingIntent));
        }
    }

    public abstract void onResultStatus(ResultStatus status);

    public abstract boolean isReady();

    public final void clearPendingResult() {
        synchronized (this) {
            this.pendingResult = null;
        }
    }

    public final void unregister() {
        this.clearPendingResult();
        // Locks the shared collection itself, not this handler, while removing.
        synchronized (this.clientRef.activeHandlers) {
            this.clientRef.activeHandlers.remove(this);
        }
    }
}
