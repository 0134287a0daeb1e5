/*
 * Abstract descriptor kind split into nine final subclasses, Kind1 through Kind9, each with a
 * shared static instance created when that subclass loads. Code tells them apart by type or by
 * comparing against these instances, so adding a kind means adding another nested subclass with
 * its own instance.
 */
package app.types;

public abstract class ValueKind extends DescriptorKind {

    public static final class Kind1 extends ValueKind {

        public static final Kind1 instance = new Kind1();
    }

    public static final class Kind2 extends ValueKind {

        public static final Kind2 instance = new Kind2();
    }

    public static final class Kind3 extends ValueKind {

        public static final Kind3 instance = new Kind3();
    }

    public static final class Kind4 extends ValueKind {

        public static final Kind4 instance = new Kind4();
    }

    public static final class Kind5 extends ValueKind {

        public static final Kind5 instance = new Kind5();
    }

    public static final class Kind6 extends ValueKind {

        public static final Kind6 instance = new Kind6();
    }

    public static final class Kind7 extends ValueKind {

        public static final Kind7 instance = new Kind7();
    }

    public static final class Kind8 extends ValueKind {

        public static final Kind8 instance = new Kind8();
    }

    public static final class Kind9 extends ValueKind {

        public static final Kind9 instance = new Kind9();
    }
}
