// Stand-in for the null check that Play Billing's immutable list runs on its elements.
package checks;

public final class ArrayChecks {
    public static Object[] checkNotNull(int length, Object[] elements) {
        for (int i = 0; i < length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
