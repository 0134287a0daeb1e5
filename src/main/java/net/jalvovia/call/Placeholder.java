package net.jalvovia.call;

/**
 * Base class with an empty default instance.
 */
public abstract class Placeholder {

    /**
     * An anonymous subclass with no overrides, usable where some Placeholder is required.
     */
    public static final Placeholder NONE = new Placeholder() {};
}
