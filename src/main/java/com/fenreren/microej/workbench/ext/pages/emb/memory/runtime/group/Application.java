/*
 * Builds the memory-page group for application statics. It reads one chunk's memory choices,
 * default index and size from the MemPage, sets a size floor and a description, and wraps the
 * chunk in a RuntimeChunksGroup. getGroup returns null when the memory index reads -1, so callers
 * must handle a missing group.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

public class Application implements MemoryGroupConstants {

	public static final int SOAR_STATICS_SIZE = 0;
	public static final int SOAR_STATICS_MEMORY = 1;

	public static final int DEFAULT_SOAR_STATICS_SIZE = 512;

	public static final String SOAR_STATICS_PROPERTY_HEADER = "application.soar.statics.buffer"; //$NON-NLS-1$

	public static RuntimeChunksGroup getGroup(MemPage mem) {
		if ((int) mem.getMemoryValue(6, SOAR_STATICS_MEMORY, 0) == -1) {
			return null;
		}

		RuntimeChunk[] chunks = new RuntimeChunk[1];
		{
			// The same value tested above becomes the default memory index, so it is never -1
			// here.
			int index = (int) mem.getMemoryValue(6, SOAR_STATICS_MEMORY, 0);
			RuntimeMemory[] mems = mem.getMemories(6, SOAR_STATICS_MEMORY, 0);
			long size = mem.getMemoryValue(6, SOAR_STATICS_SIZE, 0);
			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.ApplicationLabelSOARStatics, mems, index, size, SOAR_STATICS_PROPERTY_HEADER);
			// The minimum is a quarter of the default: 512 / 4 = 128.
			chunk.setMinSize(DEFAULT_SOAR_STATICS_SIZE / 4);
			chunk.setDescription(MemoryMessages.ApplicationDescElementSOARStatics);
			chunks[0] = chunk;
		}

		return new RuntimeChunksGroup(MemoryMessages.ApplicationLabel, chunks);
	}
}
