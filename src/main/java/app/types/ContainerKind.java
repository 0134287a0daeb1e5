/*
 * Abstract descriptor kind with four concrete subclasses. Each subclass exposes one shared static
 * instance, so kinds can be told apart by type check or by comparing against that instance.
 */
package app.types;

public abstract class ContainerKind extends DescriptorKind {

    public static final class Kind1 extends ContainerKind {

        public static final Kind1 instance = new Kind1();
    }

    public static final class Kind2 extends ContainerKind {

        public static final Kind2 instance = new Kind2();
    }

    public static final class Kind3 extends ContainerKind {

        public static final Kind3 instance = new Kind3();
    }

    public static final class Kind4 extends ContainerKind {

        public static final Kind4 instance = new Kind4();
    }
}
