package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

import com.fenreren.microej.workbench.std.launch.ext.Group;

/**
 * A memory group is a set of options whose sizes are allocated in the runtime memories.
 */
public abstract class MemoryGroup {

	/**
	 * Adds the sizes of this group to the used size of the memories they are allocated in.
	 */
	public abstract void updateSize();
	
	/**
	 * Builds the group of options.
	 * @param listener Listener to add to the options which change a size
	 * @param validator Validator to add to the options which change a size
	 * @return the group of options
	 */
	public abstract Group getGroup(MemoryListener listener, MemoryValidator validator);
}
