package com.fenreren.microej.workbench.ext.pages.emb.memory;

/**
 * A memory is a location (defined by a label, an ID and a size) where the memory chunks can be allocated.
 */
public class Memory {

	/**
	 * Label of the memory, as shown to the user
	 */
	public final String label;
	
	/**
	 * ID of the memory, written as the value of the memory options
	 */
	public final String id;
	
	/**
	 * Size of the memory in bytes
	 */
	public final long size;

	/**
	 * Creates a memory
	 * @param label Label of the memory
	 * @param id ID of the memory
	 * @param size Size of the memory in bytes
	 */
	public Memory(String label, String id, long size) {
		this.label = label;
		this.id = id;
		// A size of 0 or less is never reported as full by MemoryValidator.
		this.size = size;
	}
}
