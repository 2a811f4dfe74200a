package com.fenreren.microej.workbench.ext.pages.emb.memory;

import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryListener;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;
import com.fenreren.microej.workbench.ext.widget.ComboOption;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;

/**
 * A chunk corresponds to a set of memory options (a label, a combo of memory
 * locations, and a value option).
 */
public abstract class Chunk {

	/**
	 * Memory chunk should not use any memory.
	 */
	public static final int MEMORY_NO_USE_SIZE = -1;
	
	/**
	 * Combo index of the "not used" memory entry
	 */
	public static final int MEMORY_NO_USE_COMBO_INDEX = 0;
	
	/**
	 * Suffix of the memory option id
	 */
	public static final String PROPERTY_MEMORY = ".memory";
	
	/**
	 * Label which corresponds to this memory chunk 
	 */
	public final LabelOption label;
	
	/**
	 * Memories that can be used by the chunk
	 */
	public final Memory[] memories;
	
	/**
	 * Input option which enables to chooses the memory which will be used or field to hide the memory choice.
	 */
	public final InputOption memoriesOption;
	
	/**
	 * Can this memory chunk can be disabled
	 */
	private boolean canDisable;

	/**
	 * The memories option is built here, and building it also sets canDisable, so canDisable is
	 * only meaningful after this constructor has run.
	 */
	public Chunk(String label, Memory[] memories, int defaultMemIndex, String optionIdHeader) {
		this.label = new LabelOption(label);
		this.memories = memories;
		this.memoriesOption = createMemoriesOption(memories, optionIdHeader, defaultMemIndex);
	}
	
	/**
	 * Returns a runtime memory representing the no use memory location
	 * @return the no use memory location
	 */
	public static RuntimeMemory getMemoryNotUsed(){
		// A fresh instance is returned on each call; its size of -1 is what marks an entry as "not
		// used" in createMemoriesOption.
		return new RuntimeMemory("not used", "NOUSE", MEMORY_NO_USE_SIZE);
	}
	
	/**
	 * Finalizes the memory chunk.
	 * @param memChunkListener an option listener (can be null)
	 */
	public void finalize(MemoryListener memChunkListener) {
		if (memChunkListener != null)
			memoriesOption.addOptionChangedListener(memChunkListener);
	}
	
	/**
	 * Returns if the memory chunk can be disable
	 * @return <code>true</code> if the memory chunk can be disable
	 */
	public boolean canDisable(){
		return canDisable;
	}
	
	/**
	 * Creates an option allowing to chose the memory
	 * @param memories Memories that can be used
	 * @param optionIdHeader String used to generate the id 
	 * @return an option allowing to chose the memory
	 */
	private InputOption createMemoriesOption(Memory[] memories, String optionIdHeader, int defaultIndex) {

		String id = optionIdHeader + PROPERTY_MEMORY;
		int memoriesLength = memories.length;
		
		// With a single memory there is no choice to offer, so a hidden option holds its id and no
		// combo is shown.
		if(memoriesLength==1){
			return new HiddenOption("", id, memories[0].id);
		}
		else {
			
			String[] labels = new String[memoriesLength];
			String[] values = new String[memoriesLength];
			
			for (int i = -1; ++i < memoriesLength;) {
				Memory mem = memories[i];
				labels[i] = mem.label;
				values[i] = mem.id;

				// Only the first entry is checked: the chunk can be disabled only when index 0 is
				// the "not used" memory, which matches MEMORY_NO_USE_COMBO_INDEX.
				if (i == 0) {
					// NB: Assert that MEMORY_NO_USE is at the first position
					if (mem.size == MEMORY_NO_USE_SIZE)
						this.canDisable = true;
				}
			}

			ComboOption combo = new ComboOption(new StringLabel(""), id, labels, values);

			combo.setInitialValue(defaultIndex);
			combo.setDescription(new XHTMLDescription(MemoryMessages.DescMemoriesCombo));
			
			return combo;
		}
	}
	
	/**
	 * Returns this memory chunk option corresponding to the memory options as a combo option
	 * @return this memory chunk option corresponding to the memory options as a combo option
	 */
	public ComboOption getMemoriesOptionAsCombo() {
		// Only valid when more than one memory exists; with one memory the option is a
		// HiddenOption and the cast fails.
		assert (memories.length > 1);
		return (ComboOption) memoriesOption;
	}
	
	/**
	 * Returns if a concrete memory can be retrieved
	 * @return <code>true</code> if there is a concrete memory option, i.e. there
	 *         is more than one memory to use
	 */
	public boolean hasConcreteMemoryOption() {
		return (memories.length == 1) ? false : true;
	}
}
