/*
 * Supplies neighbors for a graph search over parameter descriptors: for each parameter, its
 * neighbors are the originals of the parameters it overrides. One shared instance serves all
 * callers.
 */
package app.util.iterable;

import collections.CollectionsKt;

import descriptors.ParameterDescriptor;

import graph.GraphSearch;

import java.util.ArrayList;

public final class ElementsExtractor implements GraphSearch.Neighbors {
  public static final ElementsExtractor INSTANCE = new ElementsExtractor();

  @Override
  public final Iterable<Object> extractElements(Object obj) {
    ParameterDescriptor parameter = (ParameterDescriptor) obj;
    int flags = DescriptorChecks.flags;
    Iterable<Object> iterable = (Iterable<Object>) parameter.getOverriddenDescriptors();
    // The list is sized from the iterable's size when it is a collection, or 10 otherwise. An
    // empty iterable gives an empty list.
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
    for (Object obj2 : iterable) {
      // Each overridden element must be a ParameterDescriptor; its original, not the element
      // itself, is added.
      arrayList.add(((ParameterDescriptor) obj2).getOriginal());
    }
    return arrayList;
  }
}
