/*
 * Builds the system memory group from group 5, with one disabled chunk per declared memory,
 * labelled with that memory's label and stored under "core.system." plus its id. A static field
 * keeps the last chunk built so other code can reach it through getSystemMemoryChunk.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.Chunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

import org.eclipse.osgi.util.NLS;

public class Platform implements MemoryGroupConstants {
	
	// MEMORY
	public static final int NB_MEMORIES = 0;
	public static final int MEMORY = 1;
	
	// CONSTANTS
	public static final String MEMORY_PROPERTY_HEADER = "core.system.";
	
	// SYSTEM MEMORY CHUNK
	public static Chunk systemMemoryChunk;
	
	/**
	 * Get group.
	 */
	public static RuntimeChunksGroup getGroup(MemPage page) {
		
		// NB CHUNKS (memory group 5: system memories)
		int nbMemories = (int) page.getMemoryValue(5, NB_MEMORIES, 0);

		// SUPPORT
		if(nbMemories == -1) {
			// -1 means no system memories; a count of 0 still yields a group with no chunks.
			return null;
		}
		
		// CHUNKS
		RuntimeChunk[] chunks = new RuntimeChunk[nbMemories];
		RuntimeMemory[] mems;
		RuntimeMemory mem;
		long size;
		RuntimeChunk chunk;
		int i = -1;
		while(++i < nbMemories) {
			
			// MEMORY
			mems = page.getMemories(5, MEMORY, i);
			// Only the first memory of each entry names the chunk, and index 0 selects it.
			mem = mems[0];
			
			// NAME & SIZE
			size = page.getMemoryValue(5, MEMORY, i);
			
			// CHUNK
			chunk = new RuntimeChunk(NLS.bind(MemoryMessages.SystemLabelMemory, mem.label), mems, 0, size, MEMORY_PROPERTY_HEADER + mem.id);
			chunk.enable(false);
			chunk.setDescription(MemoryMessages.SystemDescMemory);
			
			// STORE
			chunks[i] = chunk;
			// Overwritten on each pass, so after the loop it holds the chunk for the last memory,
			// index nbMemories-1; it keeps its earlier value when the method returns null.
			systemMemoryChunk = chunk;
		}
		
		// GROUP
		return new RuntimeChunksGroup(MemoryMessages.SystemLabel, chunks);
	}
	
	/**
	 * Returns null until getGroup has built at least one chunk.
	 */
	public static Chunk getSystemMemoryChunk() {
		return systemMemoryChunk;
	}
}
