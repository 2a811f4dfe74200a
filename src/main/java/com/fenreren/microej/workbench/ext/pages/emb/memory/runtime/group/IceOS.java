/*
 * Builds the IceOS memory group from group 10 values, with up to three count-based chunks for
 * native threads, alarms and monitors. Each chunk is created only when its count is not -1, and
 * the chunks are placed in that order into an array sized from page.useChunk, so the code assumes
 * the useChunk total matches the number of -1 checks that pass. Each chunk's value is a count; its
 * per-element size, minimum count, backing memories and selected memory index come from its own
 * constants.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

public class IceOS implements MemoryGroupConstants {
	
	// MEMORY
	public static final int NB_THREADS = 0;
	public static final int NB_ALARMS = 1;
	public static final int NB_MONITORS = 2;
	public static final int THREAD_SIZE = 3;
	public static final int ALARM_SIZE = 4;
	public static final int MONITOR_SIZE = 5;
	public static final int THREAD_MEMORY = 6;
	public static final int ALARM_MEMORY = 7;
	public static final int MONITOR_MEMORY = 8;
	public static final int NB_MINTHREADS = 9;
	public static final int NB_MINALARMS = 10;
	public static final int NB_MINMONITORS = 11;
	
	// CONSTANTS
	public static final String NBTHREADS_PROPERTY_HEADER = "nb_native_threads";
	public static final String NBALARMS_PROPERTY_HEADER = "nb_native_alarms";
	public static final String NBMONITORS_PROPERTY_HEADER = "nb_native_monitors";
	
	/**
	 * Get group.
	 */
	public static RuntimeChunksGroup getGroup(MemPage page) {
		
		// NB CHUNKS (memory group 10: IceOS)
		int nbChunks = 0
				+ page.useChunk(10, NB_THREADS)
				+ page.useChunk(10, NB_ALARMS)
				+ page.useChunk(10, NB_MONITORS);

		// SUPPORT
		if(nbChunks == 0) {
			// No IceOS element kinds are in use, so the page shows no IceOS group.
			return null;
		}
		
		// CHUNKS
		final RuntimeChunk[] chunks = new RuntimeChunk[nbChunks];
		RuntimeMemory[] mems;
		int index;
		long size;
		RuntimeChunk threads, alarms, monitors;
		int nbThreads, nbAlarms, nbMonitors;
		
		// NB CHUNK COUNTER
		int chunkIndex = 0;
		
		// NATIVE THREADS
		nbThreads = (int) page.getMemoryValue(10, NB_THREADS);
		if (nbThreads != -1) {
			mems = page.getMemories(10, THREAD_MEMORY, 0);
			index = (int) page.getMemoryValue(10, THREAD_MEMORY, 0);
			size = page.getMemoryValue(10, THREAD_SIZE, 0);
			// The chunk value is the thread count, not bytes; the size of one thread comes from
			// THREAD_SIZE through setElementSize.
			threads = new RuntimeChunk(MemoryMessages.ICEOSLabelNumberOfThreads, mems, index, nbThreads, NBTHREADS_PROPERTY_HEADER);
			threads.setElementSize(size);
			// The minimum is a count as well, read from NB_MINTHREADS.
			threads.setMinSize(page.getMemoryValue(10, NB_MINTHREADS));
			threads.setDescription(MemoryMessages.ICEOSDescThreads);
			chunks[chunkIndex++] = threads;
		}
		
		// NATIVE ALARMS
		nbAlarms = (int) page.getMemoryValue(10, NB_ALARMS);
		if (nbAlarms != -1) {
			mems = page.getMemories(10, ALARM_MEMORY, 0);
			index = (int) page.getMemoryValue(10, ALARM_MEMORY, 0);
			size = page.getMemoryValue(10, ALARM_SIZE, 0);
			// Alarms follow the thread pattern, using the alarm constants and property name.
			alarms = new RuntimeChunk(MemoryMessages.ICEOSLabelNumberOfAlarms, mems, index, nbAlarms, NBALARMS_PROPERTY_HEADER);
			alarms.setElementSize(size);
			alarms.setMinSize(page.getMemoryValue(10, NB_MINALARMS));
			alarms.setDescription(MemoryMessages.ICEOSDescAlarms);
			chunks[chunkIndex++] = alarms;
		}

		// NATIVE MONITORS
		nbMonitors = (int) page.getMemoryValue(10, NB_MONITORS);
		if (nbMonitors != -1) {
			mems = page.getMemories(10, MONITOR_MEMORY, 0);
			index = (int) page.getMemoryValue(10, MONITOR_MEMORY, 0);
			size = page.getMemoryValue(10, MONITOR_SIZE, 0);
			// Monitors follow the same pattern, using the monitor constants.
			monitors = new RuntimeChunk(MemoryMessages.ICEOSLabelNumberOfMonitors, mems, index, nbMonitors, NBMONITORS_PROPERTY_HEADER);
			monitors.setElementSize(size);
			monitors.setMinSize(page.getMemoryValue(10, NB_MINMONITORS));
			monitors.setDescription(MemoryMessages.ICEOSDescMonitors);
			chunks[chunkIndex++] = monitors;
		}

		// GROUP
		return new RuntimeChunksGroup(MemoryMessages.ICEOSLabelIceOS, chunks);
	}

}
