// Stand-in for the Firebase measurement event-listener interface.
package tracking;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestamp, Bundle params, String origin, String name);
}
