package morph;

/**
 * How a LinearProgressButton looks: progress (0-100), stroke sizes in pixels, colours, an icon
 * drawable (0 for none) and a label (null keeps the current one).
 */
public final class ButtonStyle {
    public int progress;
    public int strokeWidth;
    public int backgroundStrokeWidth;
    public int strokePadding;
    public int progressColor;
    public int backgroundColor;
    public int iconResource;
    public String text;
}
