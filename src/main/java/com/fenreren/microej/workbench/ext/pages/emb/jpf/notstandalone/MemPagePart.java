package com.fenreren.microej.workbench.ext.pages.emb.jpf.notstandalone;

import com.fenreren.microej.workbench.ext.pages.emb.EmbMessages;
import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.RuntimePage2;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

import java.io.InputStream;
import java.util.Properties;

/**
 * Abstract class managing the default runtime page.
 */
public abstract class MemPagePart extends MemPage {

	/**
	 * The RAM runtime memory used by the memory page
	 */
	public final RuntimeMemory ram;
	
	/**
	 * Properties containing the application memories setup
	 */
	private final Properties memoriesProperties = new Properties();

	/**
	 * Constructor.
	 */
	public MemPagePart(int type) {
		this(type, false);
	}

	/**
	 * Constructor
	 */
	public MemPagePart(int type, boolean isMasterMemoryPage) {
		super(type);
		// The RAM memory is created with size 0; getRamMemoryLabel is called during construction,
		// so an override sees a subclass whose own fields are not yet set.
		this.ram = new RuntimeMemory(getRamMemoryLabel(), "RAM", 0);

		// Only non-master pages empty the Runtime page group; the master page leaves it as it is.
		if (!isMasterMemoryPage) {
			// Non-master memory pages force an empty group on the Runtime page
			Table.get(RuntimePage2.class).forceEmptyGroup();
		}
		
		try (InputStream memories = this.getClass().getResourceAsStream("/memories.properties")) {
			// A missing resource or read error leaves the properties empty, so every lookup falls
			// back to its default value.
			memoriesProperties.load(memories);
		} catch (Exception e) {
			// Ignore
		}
	}

	@Override
	protected boolean showRuntimeMemoriesGroup() {
		return false;
	}

	@Override
	public long getMemoryValue(int kind, int field, int index) {
		
		// -1 is returned for every kind and field a subclass does not handle.
		return -1L;
	}

	@Override
	public RuntimeMemory[] getMemories(int kind, int field, int index) {
		switch (kind) {
		case 0:
			return new RuntimeMemory[] { ram };
		}
		// Any kind other than 0 without a subclass override throws an unchecked exception.
		throw new RuntimeException();
	}

	/**
	 * Return the RAM label used by the memory page
	 * @return the RAM label used by the memory page
	 */
	protected String getRamMemoryLabel() {
		return EmbMessages.LabelInternalRAM;
	}
	
	/**
	 * Return the memory size from the corresponding .property file.<br>
	 * <code>defaultValue</code> is returned if the corresponding memory value cannot be found in the .property file.
	 * @param kind
	 * @param field
	 * @param defaultValue
	 * @return the memory size in bytes
	 */
	protected long getMemoryValueFromPropertiesFile(int kind, int field, long defaultValue){
		try {
			// The key is "memory.<kind>.<field>.value", e.g. "memory.8.4.value". A missing key
			// gives null, which fails to parse, so the default is returned.
			return Long.parseLong(memoriesProperties.getProperty("memory."+kind+"."+field+".value"));
		}
		catch (Exception e){
			return defaultValue;
		}
	}
}
