package app.setup.listeners;

/**
 * State shared by the setup screens.
 */
public final class SetupConstants {
    public static int state;
}
