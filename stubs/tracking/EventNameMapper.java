// Stand-in for the Firebase measurement table that maps internal event names to public ones.
package tracking;

public final class EventNameMapper {
    public static final String[] fromNames = {"_open", "_view"};
    public static final String[] toNames = {"app_open", "screen_view"};

    // The name in `to` at the index where `from` holds name, else null.
    public static String mapName(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) return to[i];
        }
        return null;
    }
}
