// Stand-in for AndEngine's TMX extension TMXLoadException (AndEngine is served by no registry).
package org.andengine.extension.tmx.util.exception;

public class TMXLoadException extends Exception {
	public TMXLoadException(final Throwable pCause) {
		super(pCause);
	}
}
