// Stand-in for AndEngine's GenericPool (AndEngine is served by no registry): hands out recycled
// items, the last recycled first, and allocates new ones when none is left.
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
	private final ArrayDeque<T> mAvailableItems = new ArrayDeque<>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.pop();
	}

	public synchronized void recyclePoolItem(final T pItem) {
		mAvailableItems.push(pItem);
	}
}
