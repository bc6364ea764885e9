/*
 * Static helper exposing one traverse entry point that takes an ITraversal operation.
 */
package unnamed;

import com.galnevik.treemap.model.ITraversal;

public final class TraversalHelper {

	public static void traverse(ITraversal op) {
		
	}
}
