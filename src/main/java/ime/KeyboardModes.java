package ime;

/** The keyboard's current input mode. */
public final class KeyboardModes {
    public static int current;
}
