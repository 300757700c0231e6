// Stand-in for the iterator type of the immutable list; the app only reads the empty one.
package collect;

public final class FixedListCursor {
    FixedListCursor() {
    }
}
