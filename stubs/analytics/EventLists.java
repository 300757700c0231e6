// Stand-in for the Firebase measurement list of event names that are never forwarded.
package analytics;

import collect.NameSet;

public final class EventLists {
    public static final NameSet excludedNames = new NameSet("_open", "_view");
}
