package resource;

/** Points at an app resource; value holds its id (an Integer). */
public final class ResourceRef {
    public Object value;
}
