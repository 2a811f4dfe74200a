/*
 * Builds the console memory group from values read from the MemPage under key 4. It has a logs
 * buffer sized directly, a classes buffer sized as a count of entries with a separate per-entry
 * size, and a system chunk that is turned off. The whole group is enabled only under
 * MainPage.onVMCSL. getGroup returns null when the logs-buffer memory index reads -1.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.MainPage;
import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

public class Console implements MemoryGroupConstants {

	/**
	 * These are positions passed as the second argument to getMemoryValue and getMemories, and
	 * each block below reads its own subset of them.
	 */
	public static final int BUFFER_SIZE = 0;
	public static final int BUFFER_MINSIZE = 1;
	public static final int BUFFER_MEMORY = 2;
	public static final int NB_CLASSES = 3;
	public static final int NB_MINCLASSES = 4;
	public static final int CLASSES_MEMORY = 5;
	public static final int CLASS_SIZE = 6;
	public static final int SYSTEM_MEMORY = 7;
	public static final int SYSTEM_SIZE = 8;

	public static final int DEFAULT_CLASS_SIZE = 8;

	public static final String BUFFER_PROPERTY_HEADER = "console.logs.buffer"; //$NON-NLS-1$
	public static final String CLASSES_PROPERTY_HEADER = "console.mem.buffer"; //$NON-NLS-1$
	private static final String SYSTEM_PROPERTY_HEADER = "console.system"; //$NON-NLS-1$

	public static RuntimeChunksGroup getGroup(MemPage mem) {
		// Only the logs-buffer index is checked; the classes and system entries are read without a
		// -1 test.
		if ((int) mem.getMemoryValue(4, BUFFER_MEMORY, 0) == -1) {
			return null;
		}

		RuntimeChunk[] chunks = new RuntimeChunk[3];

		{
			int index = (int) mem.getMemoryValue(4, BUFFER_MEMORY, 0);
			RuntimeMemory[] mems = mem.getMemories(4, BUFFER_MEMORY, 0);
			long size = mem.getMemoryValue(4, BUFFER_SIZE, 0);
			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.CSLLabelLogsBuffer, mems, index, size, BUFFER_PROPERTY_HEADER);
			chunk.setMinSize(mem.getMemoryValue(4, BUFFER_MINSIZE));
			chunk.setDescription(MemoryMessages.CSLDescLogsBuffer);
			chunks[0] = chunk;
		}
		{
			RuntimeMemory[] mems = mem.getMemories(4, CLASSES_MEMORY, 0);
			int index = (int) mem.getMemoryValue(4, CLASSES_MEMORY, 0);
			long size = mem.getMemoryValue(4, CLASS_SIZE, 0);
			int nb = (int) mem.getMemoryValue(4, NB_CLASSES, 0);
			// The count nb goes where the other chunks pass a size, and the per-class size is set
			// just after through setElementSize. The minimum read from NB_MINCLASSES is likewise a
			// count.
			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.CSLLabelClassesBuffer, mems, index, nb, CLASSES_PROPERTY_HEADER);
			chunk.setElementSize(size);
			chunk.setMinSize(mem.getMemoryValue(4, NB_MINCLASSES));
			chunk.setDescription(MemoryMessages.CSLDescClassesBuffer);
			chunks[1] = chunk;
		}
		{
			RuntimeMemory[] mems = mem.getMemories(4, SYSTEM_MEMORY, 0);
			int index = (int) mem.getMemoryValue(4, SYSTEM_MEMORY, 0);
			long size = mem.getMemoryValue(4, SYSTEM_SIZE, 0);

			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.CSLLabelSystem, mems, index, size, SYSTEM_PROPERTY_HEADER);
			// This chunk is turned off with enable(false) and, unlike the two chunks above, gets
			// no minimum.
			chunk.enable(false);
			chunk.setDescription(MemoryMessages.CSLDescSystem);
			chunks[2] = chunk;
		}

		RuntimeChunksGroup csl = new RuntimeChunksGroup(MemoryMessages.CSLLabelConsole, chunks);
		csl.setEnableCondition(MainPage.onVMCSL);
		return csl;
	}
}
