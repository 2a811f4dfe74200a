package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

import com.fenreren.microej.workbench.ext.pages.emb.memory.Chunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.Memory;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.ThreadsNumberI;
import com.fenreren.microej.workbench.ext.tools.Tools;

/**
 * A memory chunk for a pool of resources (e.g. sockets) where each resource has a stack and some internal data.<br>
 * The chunk value is the number of resources.
 * <ul>
 * <li>The stacks (element size and invariant increment of the chunk) are allocated in the memory selected for the chunk.
 * A stack is only needed while a thread uses the resource, so there are no more stacks than threads.</li>
 * <li>The internal data (internal size per resource plus an invariant internal size) is allocated in the memory of the
 * system memory chunk, or in the memory selected for the chunk when there is no system memory chunk.</li>
 * </ul>
 */
public class ResourcesPoolWithStackGroup extends RuntimeChunk {

	/**
	 * Internal size of each resource
	 */
	private final long internalSize;
	
	/**
	 * Internal size used whatever is the number of resources
	 */
	private final long internalSizeInvariant;
	
	/**
	 * Group giving the number of threads (can be null)
	 */
	private final ThreadsNumberI threadsGroup;
	
	/**
	 * Chunk of the system memory where the internal data is allocated (can be null)
	 */
	private final Chunk systemMemoryChunk;

	/**
	 * Creates a resources pool chunk
	 * @param label Label related to this chunk
	 * @param memories Memories which can be used by the stacks
	 * @param defaultMemIndex The default memory to used
	 * @param initialChunkValue Number of resources
	 * @param internalSize Internal size of each resource
	 * @param internalSizeInvariant Internal size used whatever is the number of resources
	 * @param optionIdHeader Header used to build options IDs
	 * @param threadsGroup Group giving the number of threads (can be null)
	 * @param systemMemoryChunk Chunk of the system memory where the internal data is allocated (can be null)
	 */
	public ResourcesPoolWithStackGroup(String label, Memory[] memories, int defaultMemIndex, long initialChunkValue, long internalSize,
			long internalSizeInvariant, String optionIdHeader, ThreadsNumberI threadsGroup, Chunk systemMemoryChunk) {
		super(label, memories, defaultMemIndex, initialChunkValue, optionIdHeader);
		this.internalSize = internalSize;
		this.internalSizeInvariant = internalSizeInvariant;
		this.threadsGroup = threadsGroup;
		this.systemMemoryChunk = systemMemoryChunk;
	}

	/**
	 * Adds the stacks size to the used size of the selected memory and the internal size to the used size of the
	 * system memory.
	 */
	@Override
	public void updateSize() {
		// An unused chunk adds neither stacks nor internal data.
		if (isUsed() == false)
			return;
		
		// Adds the stacks to the selected memory. The internal data below is counted for every
		// resource and is not capped by the thread count.
		super.updateSize();
		
		long nb;
		try {
			// The raw number of resources, not the number of stacks from realMemorySize.
			nb = Tools.parseLong(memorySize.text.getText());
		} catch (NumberFormatException e) {
			// An unparsable count adds no internal data. The stacks were already handled by the
			// call above.
			return;
		}
		
		// Without a system memory chunk, the internal data goes into this chunk's own memories.
		Chunk internalChunk = (systemMemoryChunk != null) ? systemMemoryChunk : this;
		RuntimeMemory runtimeMemory;
		if (internalChunk.hasConcreteMemoryOption()) {
			// The combo lists the memories in the same order as the chunk's memories array, so the
			// selection index picks the memory.
			runtimeMemory = (RuntimeMemory) internalChunk.memories[internalChunk.getMemoriesOptionAsCombo().combo.getSelectionIndex()];
		} else {
			// With no memory option to choose from, the first memory is used.
			runtimeMemory = (RuntimeMemory) internalChunk.memories[0];
		}
		// For example, 4 resources of 100 bytes each plus an invariant of 32 bytes add 432 bytes.
		runtimeMemory.add((nb * internalSize) + internalSizeInvariant);
	}

	/**
	 * Returns the number of stacks: the number of resources, limited to the number of threads
	 * @return the number of stacks
	 * @throws NumberFormatException if the number of resources is not parsable as a long value
	 */
	@Override
	protected long realMemorySize() throws NumberFormatException {
		long nb = super.realMemorySize();
		if (threadsGroup != null) {
			// For example, 10 resources with 3 threads need 3 stacks. An unreadable thread count
			// gives 0, and then 0 stacks.
			nb = Math.min(nb, threadsGroup.getNbThreads());
		}
		return nb;
	}
}
