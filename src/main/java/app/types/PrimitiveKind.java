/*
 * Descriptor kind with two subclasses, each of which exposes a shared static instance.
 */
package app.types;

public abstract class PrimitiveKind extends DescriptorKind {

    public static final class Kind1 extends PrimitiveKind {

        public static final Kind1 instance = new Kind1();
    }

    public static final class Kind2 extends PrimitiveKind {

        public static final Kind2 instance = new Kind2();
    }
}
