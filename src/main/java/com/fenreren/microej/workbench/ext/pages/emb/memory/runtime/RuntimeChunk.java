package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

import com.fenreren.microej.workbench.ext.pages.emb.memory.Chunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.Memory;
import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.ext.validator.IntIntervalOptionValidator;
import com.fenreren.microej.workbench.ext.validator.MultiOptionValidators;
import com.fenreren.microej.workbench.ext.widget.ComboOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.BooleanConstant;
import com.fenreren.microej.workbench.std.launch.ext.expr.ComboMatchingIndexes;
import com.fenreren.microej.workbench.std.launch.ext.expr.UnaryExpression;

/**
 * A memory chunk corresponds to a memory that has to be allocated and a value which defines the size of this memory. 
 * The memory (i.e. kind of memory location) can be chosen from different settings (via its ID)
 *
 */
public class RuntimeChunk extends Chunk {
	
	/**
	 * Suffix of the size option id
	 */
	public static final String PROPERTY_SIZE = ".size";
	
	/**
	 * Value of the chunk (represented by a text field)
	 */
	public final TextFieldOption memorySize;
	
	/**
	 * Size of the elements of this chunk (the chunk value is multiplied by it)
	 */
	private long elementSize = 1;
	
	/**
	 * Invariant size of the applied chunk (i.e. size that should be added to this chunk whatever is the number of elements in the chunk)
	 */
	private long invariantIncrement = 0;
	
	/**
	 * The minimum value of the chunk
	 */
	private long minSize = 0;
	
	/**
	 * The maximum value of the chunk
	 * <br>Set to {@link Long#MIN_VALUE} if the value has no maximum 
	 */
	private long maxSize = Long.MIN_VALUE;

	/**
	 * Creates a chunk
	 * @param label Label related to this chunk
	 * @param memories Memories which can be used by this chunk
	 * @param defaultMemIndex The default memory to used
	 * @param optionIdHeader Header used to build options IDs
	 * @param initialChunkValue Value of this chunk
	 */
	public RuntimeChunk(String label, Memory[] memories, int defaultMemIndex, long initialChunkValue, String optionIdHeader) {
		// The parent constructor must run first, because createMemorySizeOption reads canDisable
		// and the combo that the parent builds.
		super(label, memories, defaultMemIndex, optionIdHeader);
		this.memorySize = createMemorySizeOption(memories, defaultMemIndex, initialChunkValue, optionIdHeader);
	}
	
	/**
	 * Finalizes the chunk.
	 * @param memChunkListener an option listener (can be null)
	 * @param validator an option validator (can be null)
	 */
	public void finalize(MemoryListener memChunkListener, OptionValidator validator) {
		super.finalize(memChunkListener);

		if (memChunkListener != null)
			memorySize.addOptionChangedListener(memChunkListener);
		
		OptionValidator minMaxValidator;
		String optionLabel = memorySize.label.getText(); 
		// Long.MIN_VALUE means no maximum, so only a lower bound is checked. Both bounds are cast
		// to int, so values beyond the int range wrap.
		if(maxSize != Long.MIN_VALUE){
			minMaxValidator = new IntIntervalOptionValidator(optionLabel, (int) minSize, (int) maxSize);		
		} else {
			minMaxValidator = new IntIntervalOptionValidator(optionLabel, (int) minSize, true);		
		}
		// The caller's validator, which may be null, is combined with the min/max check.
		memorySize.setOptionValidator(MultiOptionValidators.getOptionValidator(validator, minMaxValidator));
	}
	
	/**
	 * Changes the enable state of this entry based on a memory selection condition:
	 * the option is only enabled when the required condition expressed by <code>enabled</code>
	 * is met (i.e. a given memory index is globally selected).
	 * @param enable the new enable state of this chunk (dependent on the valid/invalid Memory combo selection)
	 */
	public void enable(boolean enable) {
		
		if (enable) {
			// If the chunk can be disabled, enable this entry only while
			// the "not used" memory is not selected; otherwise always enable it

			if (canDisable()) {
				// When the chunk can be disabled the field is enabled only while index 0 ("not
				// used") is not selected; UnaryExpression 1 is applied to that match.
				if (memories.length > 1) {
					memorySize.setEnableCondition(new UnaryExpression(1, new ComboMatchingIndexes(getMemoriesOptionAsCombo(), new int[] { MEMORY_NO_USE_COMBO_INDEX })));
				}
			} else {
				memorySize.setEnableCondition(BooleanConstant.TRUE);
			}
		} else {
			// Disable this entry
			memorySize.setEnableCondition(BooleanConstant.FALSE);
		}
	}
	
	/**
	 * Set the minimum value of the chunk
	 * @param min The minimum value
	 */
	public void setMinSize(long min) {
		// Negative minimums are ignored and the previous minimum is kept.
		if(min >= 0) {
			this.minSize = min;
		}
	}
	
	/**
	 * Set the maximum value of the chunk
	 * @param max The maximum value
	 */
	public void setMaxSize(long max) {
		this.maxSize = max;
	}
	
	/**
	 * Set the element size of this chunk (default value is 1).<br>
	 * If the content of the chunk is an long array, size of elements should be 8.
	 * @param size The element size of the chunk 
	 */
	public void setElementSize(long size) {
		this.elementSize = size;
	}
	
	/**
	 * Add an invariant size to this chunk (i.e. a size which will be always used whatever is the number of elements in the chunk)
	 * @param inc The size to add
	 */
	public void addInvariantIncrement(long inc) {
		// Increments add up: calling this twice with 8 gives 16, whereas setInvariantIncrement
		// replaces the total.
		this.invariantIncrement += inc;
	}
	
	/**
	 * Sets the invariant size of this chunk (i.e. a size which will be always used whatever is the number of elements in the chunk)
	 * @param inc The size of the invariant
	 */
	public void setInvariantIncrement(long inc) {
		this.invariantIncrement = inc;
	}
	
	/**
	 * Set a description to the text field 
	 * @param desc The description to add
	 */
	public void setDescription(String desc) {
		memorySize.setDescription(new XHTMLDescription(desc));
	}
	
	/**
	 * Returns if the chunk is used
	 * @return <code>true</code> if the chunk is used
	 */
	public boolean isUsed(){
		if (memories.length > 1) {
			ComboOption c = getMemoriesOptionAsCombo();
			int selIndex = c.combo.getSelectionIndex();
			if (selIndex == -1) {
				// We do have more than one entry => -1 is not allowed.
				return false;
			} else {
				// Index 0 counts as unused only when that entry is the "not used" memory.
				if (canDisable() && selIndex == 0) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * Compute to return this chunk size in bytes 
	 * @return this chunk size in bytes or 0 if the selected memory is NO_USE
	 */
	public long getSize() {
		if (isUsed() == false)
			return 0;
		try {
			long chunkSize = realMemorySize();
			// For example, 10 elements of size 8 with an invariant of 4 gives 84 bytes. An
			// unparsable text gives 0 instead of an exception.
			return (chunkSize * elementSize) + invariantIncrement;
		} catch (Exception e) {
			return 0;
		}
	}
	
	/**
	 * Adds this chunk size (computed from the chunk value, invariant size 
	 * and element size) to the used size of the selected memory.
	 * If the chunk has no memory option (no selectable memory) the single
	 * memory of the chunk is incremented.
	 */
	public void updateSize() {
		if (isUsed() == false)
			return;
		
		RuntimeMemory runtimeMemory;
		if(memories.length > 1){
			ComboOption c = getMemoriesOptionAsCombo();
			// isUsed has already excluded a selection of -1, so the index is valid here.
			runtimeMemory = (RuntimeMemory) memories[c.combo.getSelectionIndex()];
		}
		else{
			runtimeMemory = (RuntimeMemory) memories[0];
		}
		
		// Sizes accumulate on the memory; callers must reset it before recomputing or values are
		// counted twice.
		runtimeMemory.add(getSize());
	}

	/**
	 * Computes this chunk size in bytes without checking the usability of the chunk
	 * @return this chunk size in bytes
	 * @throws NumberFormatException if the text of the {@link #memorySize} option is not parsable as a long value
	 * @see #getSize()
	 */
	protected long realMemorySize() throws NumberFormatException {
		return Tools.parseLong(memorySize.text.getText());
	}
	
	/**
	 * Creates a text field which contains the value of this chunk.
	 * <br><b>The text field is only editable if the memory is set to a valid value</b>
	 * @param memories Memories corresponding to this chunk
	 * @param defaultMemIndex The default memory to used
	 * @param initialChunkValue Value of this chunk
	 * @param optionIdHeader Header used to build options IDs
	 * @return The value of this chunk
	 */
	private TextFieldOption createMemorySizeOption(Memory[] memories, int defaultMemIndex, long initialChunkValue, String optionIdHeader) {
		
		TextFieldOption opt = new TextFieldOption(label, optionIdHeader + PROPERTY_SIZE);
	
		opt.setInitialValue(Long.toString(initialChunkValue));

		// Within the constructor canDisable is already set by the parent, so this enable condition
		// applies from the start.
		if (canDisable()) {
			assert (memories.length > 1);
			opt.setEnableCondition(new UnaryExpression(1, new ComboMatchingIndexes(getMemoriesOptionAsCombo(), new int[] { MEMORY_NO_USE_COMBO_INDEX })));
		}
		return opt;
	}

}
