package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;

import org.eclipse.osgi.util.NLS;

/**
 * Validator added to every option which changes a size: it refuses a memory whose used size passes its size.
 */
public class MemoryValidator implements OptionValidator {

	/**
	 * Memories of the page
	 */
	private final RuntimeMemory[] memories;

	/**
	 * Creates the validator
	 * @param memories Memories of the page
	 */
	public MemoryValidator(RuntimeMemory[] memories) {
		this.memories = memories;
	}

	@Override
	public String getErrorMessage(PageContent pageContent) {
		for (RuntimeMemory memory : this.memories) {
			// A memory with a size of 0 or less is never checked. Only the first full memory, in
			// page order, is reported.
			if (memory.size > 0 && memory.getSizeUsed() > memory.size) {
				return NLS.bind(MemoryMessages.MemoryErrorFull, memory.label);
			}
		}
		return null;
	}
}
