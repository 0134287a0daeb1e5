/*
 * Shares an empty int array and an nd.c_2 pool built with 1000, whose c supplies fresh
 * 4096-element int arrays.
 */
package app.http.parser;

public final class IntArrayPool {
	public static final int[] EMPTY;
	public static final nd.c_2<int[]> pool;

	static {
		int[] empty = new int[0];
		EMPTY = empty;
		pool = new nd.c_2<int[]>(1000) {
			@Override
			public final Object c() {
                return new int[4096];
			}
		};
	}
}
