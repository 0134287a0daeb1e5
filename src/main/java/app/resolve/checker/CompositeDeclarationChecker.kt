/*
 * Sends each resolution query to every checker yielded by the shared IteratorHolder.iterator, not
 * to checkers passed in. Add methods hand each checker the same mutable list to append to. Get
 * methods concatenate each checker's list in iteration order and keep duplicates, and
 * transformProperty pipes each result into the next checker. With no checkers, lists come back
 * empty and the property comes back unchanged.
 */
package app.resolve.checker

import collections.IteratorHolder
import declarations.Result
import descriptors.OwnerDescriptor
import names.Name
import properties.PropertyDescriptor
import resolution.ResolutionContext

/**
 * Aggregates multiple declaration checkers into a unified interface.
 *
 * Passes every call on to each checker in turn.
 */
class CompositeDeclarationChecker() : DeclarationChecker {
    override fun addFunctions(
        thisDescriptor: OwnerDescriptor,
        name: Name,
        result: ArrayList<Name>,
        c: ResolutionContext,
    ) {
        // The caller's result list is changed in place, and nothing is returned.
        for (checker in IteratorHolder.iterator) {
            checker.addFunctions(thisDescriptor, name, result, c)
        }
    }

    override fun getFunctionNames(thisDescriptor: OwnerDescriptor, c: ResolutionContext): ArrayList<Name> {
        // A new list is built on each call, so callers may change it without touching the
        // checkers' own lists.
        val result = ArrayList<Name>()

        for (checker in IteratorHolder.iterator) {
            result.addAll(checker.getFunctionNames(thisDescriptor, c))
        }

        return result
    }

    override fun addProperties(
        thisDescriptor: Result,
        name: Name,
        descriptors: MutableList<PropertyDescriptor>,
        c: ResolutionContext,
    ) {
        for (checker in IteratorHolder.iterator) {
            checker.addProperties(thisDescriptor, name, descriptors, c)
        }
    }

    /**
     * As in addFunctions, names are appended in checker order to the caller's list.
     */
    override fun addPropertyNames(thisDescriptor: Result, result: ArrayList<Name>, c: ResolutionContext) {
        for (checker in IteratorHolder.iterator) {
            checker.addPropertyNames(thisDescriptor, result, c)
        }
    }

    override fun getNestedClassNames(thisDescriptor: Result, c: ResolutionContext): ArrayList<Name> {
        val result = ArrayList<Name>()

        for (checker in IteratorHolder.iterator) {
            // A name returned by two checkers appears twice in the result.
            result.addAll(checker.getNestedClassNames(thisDescriptor, c))
        }

        return result
    }

    override fun getConstructorNames(thisDescriptor: Result, c: ResolutionContext): ArrayList<Name> {
        val result = ArrayList<Name>()

        for (checker in IteratorHolder.iterator) {
            result.addAll(checker.getConstructorNames(thisDescriptor, c))
        }

        return result
    }

    override fun transformProperty(
        declaration: Result?,
        propertyDescriptor: PropertyDescriptor,
        c: ResolutionContext,
    ): PropertyDescriptor {
        var result = propertyDescriptor

        for (checker in IteratorHolder.iterator) {
            // Order matters here: with checkers A then B the result is B(A(property)), so B sees
            // A's output.
            result = checker.transformProperty(declaration, result, c)
        }

        return result
    }

    override fun addSyntheticFunctions(
        thisDescriptor: Result,
        name: Name,
        descriptors: ArrayList<Name>,
        c: ResolutionContext,
    ) {
        for (checker in IteratorHolder.iterator) {
            checker.addSyntheticFunctions(thisDescriptor, name, descriptors, c)
        }
    }
}
