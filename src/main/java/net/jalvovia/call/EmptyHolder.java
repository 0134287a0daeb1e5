package net.jalvovia.call;

/**
 * Holds a shared instance.
 */
public final class EmptyHolder {

    /**
     * The class has no state, so every user can share this one instance.
     */
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
