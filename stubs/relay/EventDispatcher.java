// Stand-in for the Firebase measurement callback a subscriber hands in to receive events.
package relay;

import android.os.Bundle;

public interface EventDispatcher {
    void dispatch(int type, Bundle data);
}
