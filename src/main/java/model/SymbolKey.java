package model;

/** One key of a symbol list. */
public final class SymbolKey {
    public String label;
}
