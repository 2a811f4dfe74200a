package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

import com.fenreren.microej.workbench.ext.pages.emb.memory.Memory;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;

/**
 * Memory defined by a size and where some sizes could be allocated to the memory
 */
public class RuntimeMemory extends Memory {

	/**
	 * Label used to display memory used by this runtime memory
	 */
	public final LabelOption memoryUsed;
	
	/**
	 * Label used to display the remaining memory of this runtime memory
	 */
	public final LabelOption memoryFree;

	/**
	 * Label used to display the percent of memory used of this runtime memory
	 */
	public final LabelOption memoryPercent;
	
	/**
	 * The space used by this runtime memory
	 */
	private long sizeUsed;

	public RuntimeMemory(String label, String id, long size) {
		super(label, id, size);
		this.memoryUsed = new LabelOption("0");
		this.memoryFree = new LabelOption("0");
		this.memoryPercent = new LabelOption("0 %");
	}	
	
	/**
	 * Resets the size used by this runtime memory -> increase of size will then be sum from zero 
	 */
	public void reset(){
		// Call this before chunks call add for a new pass, so the totals start from zero.
		sizeUsed = 0;
	}
	
	/**
	 * @param size Size to add to the size used by this runtime memory
	 */
	public void add(long size){
		sizeUsed += size;
	}
	
	/**
	 * @return the space used by this runtime memory
	 */
	public long getSizeUsed(){
		return sizeUsed;
	}

	/**
	 * Updates the runtime memory labels values (used, free, percent)
	 */
	public void showSize(){
		long size = this.size;
		long used = sizeUsed;

		this.memoryUsed.labelWidget.setText(Long.toString(used));
		this.memoryFree.labelWidget.setText(Long.toString(size - used));

		String percent = "-";
		
		// An over-full memory, or one of size 0, shows "-" instead of a percentage.
		if(used <= size && size > 0) {
			// The percentage uses integer division, so 300 used of 1024 shows 29 %.
			long p = 100 * used / size;
			percent = p + " %"; 
		}
				
		this.memoryPercent.labelWidget.setText(percent);
	}
}
