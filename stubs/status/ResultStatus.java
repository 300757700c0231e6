// Stand-in for the Play services connection result: a status code and an optional resolution.
package status;

import android.app.PendingIntent;

public final class ResultStatus {
    public final int code;
    public final PendingIntent pendingIntent;

    public ResultStatus(int code, PendingIntent pendingIntent) {
        this.code = code;
        this.pendingIntent = pendingIntent;
    }
}
