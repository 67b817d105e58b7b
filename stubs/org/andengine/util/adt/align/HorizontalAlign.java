// Stand-in for AndEngine's HorizontalAlign (AndEngine is served by no registry).
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	/**
	 * Lacks LEFT, RIGHT.
	 */
	CENTER
}
