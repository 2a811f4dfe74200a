package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

/**
 * A memory chunks group corresponds to a table with up to <code>NB_ELEMENTS_PER_CHUNKS</code> columns. <br>
 * Each chunk has its own line.<br>
 * Each chunk is composed of a label, a combo option to choose the memory used to allocate and a text field
 * to set the size of the chunk.
 *
 */
public class RuntimeChunksGroup extends MemoryGroup {

	/**
	 * Number of columns which are needed for each line of chunks
	 */
	public static final int NB_ELEMENTS_PER_CHUNKS = 3;
	
	/**
	 * The title of the chunks group
	 */
	public final String label;
	
	/**
	 * Chunk contained by this chunks group
	 */
	public final RuntimeChunk[] chunks;
	
	/**
	 * Group instance which is created by calling the method {@link #getGroup(MemoryListener, MemoryValidator)}
	 */
	private Group group;

	/**
	 * Condition enabling or disabling all the options of this group.
	 */
	private Expression enableCondition;
	
	/**
	 * Static options which are added invisibly to the group table. 
	 */
	private PageContent[] hiddenOptions;
	
	/**
	 * Builds a chunks group with a title
	 * @param label The title of the chunks group
	 * @param chunks Chunks of the chunks group
	 */
	public RuntimeChunksGroup(String label, RuntimeChunk[] chunks) {
		this.label = label;
		this.chunks = chunks;
	}
	
	@Override
	public void updateSize() {
		// getGroup must have been called first, otherwise group is null; a disabled group adds
		// nothing to any memory.
		if(group.isEnabled()) {
			for (RuntimeChunk chunk : this.chunks) {
				chunk.updateSize();
			}
		}
	}
	
	@Override
	public Group getGroup(final MemoryListener memChunkListener, final MemoryValidator validator) {
		
		int firstCellIndex = 0;
		// Table elements for the LabelGroup

		int nbChunks = this.chunks.length;

		int nbHiddenOptions = (hiddenOptions == null) ? 0 : hiddenOptions.length;
		// Each chunk takes 3 cells (label, memory option, size), followed by the hidden options;
		// e.g. 2 chunks and 1 hidden option give 7 cells.
		PageContent[] tableElements = new PageContent[NB_ELEMENTS_PER_CHUNKS * nbChunks + nbHiddenOptions];
		int nbColumns = 0; 

		for (int i = -1; ++i < nbChunks;) {
			firstCellIndex = NB_ELEMENTS_PER_CHUNKS * i;
			
			RuntimeChunk chunk = this.chunks[i];
			// Listeners and validators are attached here, so calling getGroup again adds them a
			// second time.
			chunk.finalize(memChunkListener, validator);
			
			tableElements[firstCellIndex] = chunk.label;
			tableElements[firstCellIndex + 1] = chunk.memoriesOption;
			tableElements[firstCellIndex + 2] = chunk.memorySize;
			
			// A chunk with only a hidden memory option needs 2 columns; the table uses the widest
			// chunk's count.
			int chunkNbColumns = chunk.hasConcreteMemoryOption() ? NB_ELEMENTS_PER_CHUNKS : NB_ELEMENTS_PER_CHUNKS - 1;
			if (nbColumns < chunkNbColumns) {
				nbColumns = chunkNbColumns;
			}
		}
	
		if(nbHiddenOptions > 0){
			System.arraycopy(hiddenOptions, 0, tableElements, NB_ELEMENTS_PER_CHUNKS * nbChunks, nbHiddenOptions);
		}
		
		// The group is kept so updateSize can check its enabled state.
		LabelGroup g = new LabelGroup(label, tableElements, nbColumns);
		g.setEnableCondition(this.enableCondition);
		
		this.group = g;

		return g;
	}
	
	/**
	 * Sets the enable condition of this group which will enable or disable its option
	 * @param enableCondition The enable condition of the options
	 */
	public void setEnableCondition(Expression enableCondition) {
		this.enableCondition = enableCondition;
	}
	
	/**
	 * Adds options which will be added invisibly to the group table
	 * @param options The options to add
	 */
	public void setHiddenOptions(PageContent[] options){
		this.hiddenOptions = options;
	}
}
