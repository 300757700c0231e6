// Stand-in for the immutable list that Play Billing's builders take (a Guava-style list).
package collect;

import java.util.AbstractList;
import java.util.Arrays;

public final class FixedList extends AbstractList<Object> {
    public static final FixedListCursor EMPTY_CURSOR = new FixedListCursor();

    private final Object[] elements;

    private FixedList(Object[] elements) {
        this.elements = elements;
    }

    /** The first length elements of the array, as an unmodifiable list. */
    public static FixedList fromArray(int length, Object[] elements) {
        return new FixedList(Arrays.copyOf(elements, length));
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
