package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;

/**
 * Listener added to every option which changes a size: it computes again the used size of the memories.
 */
public class MemoryListener implements OptionChangedListener {

	/**
	 * Memories of the page
	 */
	private final RuntimeMemory[] memories;
	
	/**
	 * Groups whose sizes are allocated in the memories
	 */
	private final MemoryGroup[] groups;
	
	/**
	 * Are the memories labels shown
	 */
	private final boolean showSizes;

	/**
	 * Creates the listener
	 * @param memories Memories of the page
	 * @param groups Groups whose sizes are allocated in the memories
	 * @param showSizes <code>true</code> if the memories labels are shown (they need their widgets to be updated)
	 */
	public MemoryListener(RuntimeMemory[] memories, MemoryGroup[] groups, boolean showSizes) {
		this.memories = memories;
		this.groups = groups;
		this.showSizes = showSizes;
	}

	@Override
	public void changed() {
		RuntimeMemory[] memories = this.memories;
		for (RuntimeMemory memory : memories) {
			// Used sizes are summed again from zero on every change. Without the reset they would
			// grow with each edit.
			memory.reset();
		}
		for (MemoryGroup group : this.groups) {
			group.updateSize();
		}
		// When the table is hidden its widgets are not updated, but the used sizes are still
		// recomputed above.
		if (this.showSizes) {
			for (RuntimeMemory memory : memories) {
				memory.showSize();
			}
		}
	}
}
