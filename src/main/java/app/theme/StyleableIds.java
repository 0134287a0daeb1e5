/*
 * Holds four fixed attribute ids in one shared int array whose elements can still be changed.
 */
package app.theme;

public final class StyleableIds {

    public static final int[] attrIds = {2130968897, 2130968898, 2130968899, 2130968900};
}
