/*
 * Describes a type through its elements: size gives the count, and each element's name, type,
 * annotations and nullability are read by the same index. The default methods report no
 * annotations, not inline and not nullable.
 */
package app.types;

import collections.EmptyList;

import java.lang.annotation.Annotation;
import java.util.List;

public interface TypeDescriptor {

    int size();

    DescriptorKind outerType();

    String nameAt(int i);

    TypeDescriptor typeAt(int i);

    String fqName();

    default List<Annotation> getAnnotations() {
        return EmptyList.INSTANCE;
    }

    List<Annotation> annotationsAt(int i);

    int indexOfName(String str);

    boolean isNullableAt(int i);

    default boolean isInline() {
        return false;
    }

    default boolean isNullableType() {
        return false;
    }

}
