/*
 * Builds the Java heap memory group for a memory page from group 1 values, where -1 marks a value
 * as absent. Heaps fill the first nbHeaps slots of the chunk array and the optional immortal heap
 * takes the slot right after them; the heap-sum option and the multi-heap validator both read only
 * those first slots. With several heaps, each gets a leading "not used" memory entry and a shared
 * validator, while a single heap gets neither. A hidden option carries the summed heap sizes and
 * is refreshed by listeners on each heap's memory and size options.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.EmbMessages;
import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.Chunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;
import com.fenreren.microej.workbench.ext.widget.ComboOption;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;

import org.eclipse.osgi.util.NLS;

public class Heap implements MemoryGroupConstants {
	
	// MEMORY
	public static final int NBHEAPS = 0;
	public static final int HEAP_SIZE = 1;
	public static final int HEAP_MINSIZE = 2;
	public static final int IMM_SIZE = 3;
	public static final int IMM_MINSIZE = 4;
	public static final int HEAP_MEMORY = 5;
	public static final int IMM_MEMORY = 6;
	
	// CONSTANTS
	public static final String PROPERTY_HEADER = "core.memory.javaheap";
	public static final String IMM_PROPERTY_HEADER = "core.memory.immortal";
	public static final String SUM_PROPERTY_HEADER = "core.memory.javaheapsum.size";
	
	/**
	 * Get group.
	 */
	public static RuntimeChunksGroup getGroup(MemPage page) {
		
		// NB CHUNKS (memory group 1: Java heaps)
		int n = (int) page.getMemoryValue(1, NBHEAPS);
		// A -1 count means no heap is declared, so it becomes 0; the immortal heap then alone
		// decides whether the group exists.
		int nbHeaps = (n == -1) ? 0 : n;
		int nbChunks = nbHeaps;
		// Example: 3 heaps plus an immortal size give 4 chunks, while 3 heaps with an immortal
		// size of -1 give 3.
		nbChunks += (page.getMemoryValue(1, IMM_SIZE) != -1) ? 1 : 0;
		
		// SUPPORT
		if(nbChunks == 0) {
			// Neither heaps nor an immortal heap, so the page gets no heap group.
			return null;
		}
		
		// CHUNKS
		final RuntimeChunk[] chunks = new RuntimeChunk[nbChunks];
		RuntimeMemory[] mems;
		int index;
		long size;
		// Sum of the initial heap sizes, immortal heap excluded; it seeds the hidden sum option.
		long defaultSum = 0;
		
		// EACH HEAP
		if(nbHeaps > 1) {
			int i = -1;
			// Heap i goes to slot i, with property name PROPERTY_HEADER plus i, e.g.
			// "core.memory.javaheap2" for i = 2.
			while(++i < nbHeaps) {// ONLY FOR MULTI HEAP
				
				// MEMORY
				mems = page.getMemories(1, HEAP_MEMORY, i);
				index = (int) page.getMemoryValue(1, HEAP_MEMORY, i);
				
				// SIZE
				size = page.getMemoryValue(1, HEAP_SIZE, i);
				defaultSum += size;
				
				// ADD NOT USED
				int nbMems = mems.length;
				RuntimeMemory[] memsWithNotUsed = new RuntimeMemory[nbMems + 1];
				System.arraycopy(mems, 0, memsWithNotUsed, 1, nbMems);
				// Slot 0 holds the not-used entry and the page's memories shift one place right,
				// so combo selection index 0 means this heap is not used.
				memsWithNotUsed[0] = Chunk.getMemoryNotUsed();
				
				// CHUNK
				RuntimeChunk chunk = new RuntimeChunk(NLS.bind(MemoryMessages.HeapLabelJavaHeap, Integer.toString(i)), 
						memsWithNotUsed, index, size, PROPERTY_HEADER + i);
				chunk.setMinSize(page.getMemoryValue(1, HEAP_MINSIZE, i));
				chunk.setDescription(NLS.bind(MemoryMessages.HeapDescHeap, Integer.toString(i)));
				ComboOption combo = chunk.getMemoriesOptionAsCombo();
				// Each heap's combo gets a validator with the same check, run after all slots are
				// filled: it counts heaps whose selection is index 0 and reports ErrorNoJavaHeap
				// only when all nbHeaps are unused, so 2 unused out of 3 is accepted.
				combo.setOptionValidator(new OptionValidator() {
					public String getErrorMessage(PageContent previous) {
						int nouse = 0;
						int i = nbHeaps;
						while(--i >= 0) {
							nouse += (chunks[i].getMemoriesOptionAsCombo().combo.getSelectionIndex() == 0) ? 1 : 0;
						}
						if(nouse == nbHeaps) {
							return EmbMessages.ErrorNoJavaHeap;
						}
						return null;
					}
				});
				
				// STORE
				chunks[i] = chunk;
			}
		} else if(nbHeaps == 1) {
			// A single heap has no not-used entry and no validator, and its property name has no
			// numeric suffix.
			mems = page.getMemories(1, HEAP_MEMORY, 0);
			index = (int) page.getMemoryValue(1, HEAP_MEMORY, 0);
			size = page.getMemoryValue(1, HEAP_SIZE, 0);
			defaultSum += size;
			RuntimeChunk chunk = new RuntimeChunk(NLS.bind(MemoryMessages.HeapLabelJavaHeap, ""), 
					mems, index, size, PROPERTY_HEADER);
			chunk.setMinSize(page.getMemoryValue(1, HEAP_MINSIZE, 0));
			chunk.setDescription(NLS.bind(MemoryMessages.HeapDescHeap, ""));
			// STORE
			chunks[0] = chunk;
		}

		// The immortal heap takes index nbHeaps, the first slot after the heaps, which keeps the
		// sum and validator loops limited to heap chunks.
		index = nbHeaps;

		// IMMORTAL
		size = page.getMemoryValue(1, IMM_SIZE, 0);
		if(size != -1) {
			
			// MEMORY
			mems = page.getMemories(1, IMM_MEMORY, 0);
			int memIndex = (int) page.getMemoryValue(1, IMM_MEMORY, 0);
			
			// CHUNK
			RuntimeChunk immortal = new RuntimeChunk(MemoryMessages.HeapLabelImmortalHeap, mems, memIndex, size, IMM_PROPERTY_HEADER);
			immortal.setMinSize(page.getMemoryValue(1, IMM_MINSIZE));
			immortal.setDescription(MemoryMessages.HeapDescImmortal);
			// STORE
			chunks[index++] = immortal;
		}
		
		// GROUP
		RuntimeChunksGroup heaps = new RuntimeChunksGroup(MemoryMessages.HeapLabelHeaps, chunks);
		heaps.setHiddenOptions(new PageContent[]{getHeapSumOption(chunks, nbHeaps, (int) defaultSum)});
		return heaps;
	}
	
	private static HiddenOption getHeapSumOption(RuntimeChunk[] chunks, int nbHeaps, int defaultSum) {
		// Starts from the initial sum; changed() replaces outputValue with the current sizes of
		// slots 0 to nbHeaps-1 added up, e.g. heaps of 1000 and 2000 give "3000".
		final HiddenOption heapSum = new HiddenOption(null, SUM_PROPERTY_HEADER, Integer.toString(defaultSum));
		OptionChangedListener heapSizeSum = new OptionChangedListener() {
			
			@Override
			public void changed() {
				try {
					long heapSize = 0;
					int i = nbHeaps;
					while(--i >= 0) {
						heapSize += chunks[i].getSize();
					}
					heapSum.outputValue = Long.toString(heapSize);
				} catch(Exception e) {}
			}
		};
		int i = nbHeaps;
		while(--i >= 0) {
			// Both the memory choice and the size of each heap trigger the recomputation; the
			// immortal chunk gets no listener.
			chunks[i].memoriesOption.addOptionChangedListener(heapSizeSum);
			chunks[i].memorySize.addOptionChangedListener(heapSizeSum);
		}
		return heapSum;
	}

}
