// Stand-in for the immutable name set of the Firebase measurement internals.
package collect;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class NameSet {
    private final Set<String> names;

    public NameSet(String... names) {
        this.names = new HashSet<>(Arrays.asList(names));
    }

    public boolean contains(Object name) {
        return names.contains(name);
    }
}
