// Stand-in for AndEngine's TMX extension TMXProperties (AndEngine is served by no registry).
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXProperties<T> extends ArrayList<T> {
}
