package com.fenreren.microej.workbench.ext.pages.emb.jpf.notstandalone;

import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

/**
 * Page whose memory values are mostly fixed defaults; a few can be overridden by entries in
 * memories.properties.
 */
public class DefaultMainMemPage extends MemPagePart {

	/**
	 * Default size of JPF heap
	 */
	private static final int DEFAULT_HEAP_SIZE = 65536;
	
	private final boolean blockSizeVisible;

	/**
	 * Constructor.
	 * Block group is visible.
	 */
	public DefaultMainMemPage(int type) {
		this(type, true);
	}
	
	/**
	 * Constructor.
	 * @param blockSizeVisible visibility of the block group.
	 */
	public DefaultMainMemPage(int type, boolean blockSizeVisible) {
		// Passing true marks this as the master memory page, so the Runtime page group is not
		// forced empty.
		super(type, true);
		this.blockSizeVisible = blockSizeVisible;
	}
	
	@Override
	public long getMemoryValue(int kind, int field, int index) {
		
		// Hard-coded values, some of them can be overridden by memories.properties
		switch (kind) {

		case 1:
			switch (field) {
			case 1:
				// Looked up as property "memory.1.1.value"; DEFAULT_HEAP_SIZE is used when the
				// entry is missing or not a valid long.
				return getMemoryValueFromPropertiesFile(kind, field, DEFAULT_HEAP_SIZE);
			case 2:
				return 0;
			case 3:
				return getMemoryValueFromPropertiesFile(kind, field, 4096);
			case 4:
			case 5:
			case 6:
                return 0L;
			case 0:
				return 1L;
			}
			break;

		case 8:
			switch (field) {
			case 0:
				return getMemoryValueFromPropertiesFile(kind, field, 5L);
			case 1:
			case 2:
				return 0;
			case 3:
				return 512L;
			case 4:
				return getMemoryValueFromPropertiesFile(kind, field, 15L);
			case 5:
				return getMemoryValueFromPropertiesFile(kind, field, 4L);
			case 6:
				// Sums to 1256 when mjvmType is 1 or 2 (384 + 92 + 872), and 1164 otherwise.
				return 384
						+ (mjvmType == 2 ||
						mjvmType == 1 ? 92 : 0)
						+ 872;
			case 7:
				// Encodes the block group visibility as 1 or 0.
				return blockSizeVisible ? 1 : 0;
			}
			break;
		}

		// Any other kind or field falls through to the parent, which returns -1.
		return super.getMemoryValue(kind, field, index);
	}
	
	@Override
	public RuntimeMemory[] getMemories(int kind, int field, int index) {
		
		switch (kind) {
		case 1:
			switch (field) {
            case 5:
            case 6:
                // These kind and field pairs are all placed in the single RAM memory.
                return new RuntimeMemory[] { ram };
			}
			break;
		case 8:
			switch (field) {
            case 1:
            case 2:
                return new RuntimeMemory[] { ram };
			}
			break;
		case 4:
			switch (field) {
            case 2:
            case 5:
            case 7:
                return new RuntimeMemory[] { ram };
			}
			break;
		}
		return super.getMemories(kind, field, index);
	}
}
