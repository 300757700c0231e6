package model;

/** A suggestion of the speech panel: the text a tap commits. */
public final class SuggestionTag {
    public String text;
}
