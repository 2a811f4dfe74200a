package com.fenreren.microej.workbench.ext.pages.emb;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryListener;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryValidator;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.Application;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.Console;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.DynamicThread;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.ECOM;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.Heap;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.IceOS;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.MicroUI;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.Network;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.Platform;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.StaticThread;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group.ThreadsNumberI;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;

import java.util.ArrayList;

/**
 * A runtime memory page, under the "Runtime" category: it holds the memory groups the platform supports.<br>
 * The platform gives the values of the groups and the memories they are allocated in through
 * {@link #getMemoryValue(int, int, int)} and {@link #getMemories(int, int, int)}. The first argument is the kind
 * of group:
 * <ul>
 * <li>0: the memories of the page</li>
 * <li>1: Java heaps</li>
 * <li>2: MicroUI</li>
 * <li>3: ECOM</li>
 * <li>4: console</li>
 * <li>5: system memories</li>
 * <li>6: application</li>
 * <li>7: static threads</li>
 * <li>8: dynamic threads</li>
 * <li>9: network</li>
 * <li>10: IceOS</li>
 * </ul>
 */
public abstract class MemPage extends Page2 {

	/**
	 * Type of the MJVM
	 */
	protected final int mjvmType;

	/**
	 * Constructor.
	 * @param type Type of the MJVM
	 */
	public MemPage(int type) {
		// Memory pages hang under the Runtime category, which is made on demand when the first of
		// them shows.
		super(RuntimePage2.class);
		this.mjvmType = type;
	}

	/**
	 * Returns a value of a memory group
	 * @param kind Kind of the memory group
	 * @param field Field of the value in the group
	 * @param index Index of the element (e.g. the heap) the value is for
	 * @return the value, -1 if not supported
	 */
	public abstract long getMemoryValue(int kind, int field, int index);

	/**
	 * Returns the memories a chunk of a memory group can be allocated in
	 * @param kind Kind of the memory group
	 * @param field Field of the memory in the group
	 * @param index Index of the element (e.g. the heap) the memories are for
	 * @return the memories
	 */
	public abstract RuntimeMemory[] getMemories(int kind, int field, int index);

	/**
	 * Returns whether the memories of the page are shown with their used and free sizes
	 * @return <code>true</code> to show the memories
	 */
	protected abstract boolean showRuntimeMemoriesGroup();

	/**
	 * Returns a value of a memory group for the first element
	 * @see #getMemoryValue(int, int, int)
	 */
	public long getMemoryValue(int kind, int field) {
		// Index 0 is the first element, the only one when a group has a single element.
		return getMemoryValue(kind, field, 0);
	}

	/**
	 * Returns the memories of a memory group for the first element
	 * @see #getMemories(int, int, int)
	 */
	public RuntimeMemory[] getMemories(int kind, int field) {
		return getMemories(kind, field, 0);
	}

	/**
	 * Returns whether a chunk is supported
	 * @param kind Kind of the memory group
	 * @param field Field of the chunk value in the group
	 * @return 1 if the chunk is supported, 0 otherwise
	 */
	public int useChunk(int kind, int field) {
		// The platform answers -1 for a value it does not support, so any other value, including
		// 0, counts as supported.
		return (getMemoryValue(kind, field) != -1) ? 1 : 0;
	}

	@Override
	protected String getCategoryPageName() {
		return EmbMessages.CategoryMemoryManagement;
	}

	@Override
	protected Group getCategoryPageGroup() {
		
		// GROUPS (a builder answers null when the platform does not support its group)
		ArrayList<MemoryGroup> groups = new ArrayList<>();
		addGroup(groups, Heap.getGroup(this));
		StaticThread staticThread = StaticThread.getGroup(this);
		addGroup(groups, staticThread);
		DynamicThread dynamicThread = DynamicThread.getGroup(this);
		addGroup(groups, dynamicThread);
		addGroup(groups, Application.getGroup(this));
		addGroup(groups, Console.getGroup(this));
		addGroup(groups, MicroUI.getGroup(this));
		addGroup(groups, IceOS.getGroup(this));
		// the system memories are built before ECOM, which allocates in the last of them
		addGroup(groups, Platform.getGroup(this));
		// ECOM caps its stacks at this thread count. The static threads are used when both groups
		// exist, and threads is null when neither does.
		ThreadsNumberI threads = (staticThread != null) ? staticThread : dynamicThread;
		addGroup(groups, ECOM.getGroup(this, threads, Platform.getSystemMemoryChunk()));
		addGroup(groups, Network.getGroup(this));
		
		// LISTENER & VALIDATOR
		RuntimeMemory[] memories = getMemories(0, 0, 0);
		boolean showMemories = showRuntimeMemoriesGroup();
		// Every group is passed, so a change to any option recomputes the used sizes of all
		// memories.
		MemoryListener listener = new MemoryListener(memories, groups.toArray(new MemoryGroup[groups.size()]), showMemories);
		MemoryValidator validator = new MemoryValidator(memories);

		// CONTENTS
		ArrayList<PageContent> contents = new ArrayList<>();
		// When the table is hidden, the listener still recomputes the used sizes but does not
		// update the table widgets.
		if (showMemories) {
			contents.add(buildRuntimeMemoriesGroup(memories));
		}
		for (MemoryGroup group : groups) {
			contents.add(group.getGroup(listener, validator));
		}
		
		// One column: the memory table first, then each group on its own row in the order they
		// were added.
		return new Group(contents.toArray(new PageContent[contents.size()]), 1);
	}

	/**
	 * Builds the table of the memories: label, size, used size, free size and percent used of each memory
	 * @param memories Memories of the page
	 * @return the table of the memories
	 */
	private Group buildRuntimeMemoriesGroup(RuntimeMemory[] memories) {
		ArrayList<PageContent> contents = new ArrayList<>();
		for (RuntimeMemory memory : memories) {
			// Five cells per memory, in the same order as the five columns of the table.
			contents.add(new LabelOption(memory.label));
			contents.add(new LabelOption(Long.toString(memory.size)));
			contents.add(memory.memoryUsed);
			contents.add(memory.memoryFree);
			contents.add(memory.memoryPercent);
		}
		return new LabelGroup(EmbMessages.GroupRuntimeMemory, contents.toArray(new PageContent[contents.size()]), 5);
	}

	/**
	 * Adds a group if the platform supports it
	 */
	private static void addGroup(ArrayList<MemoryGroup> groups, MemoryGroup group) {
		// A null group means the platform does not support it, so it gets no row and the listener
		// does not ask it for sizes.
		if (group != null) {
			groups.add(group);
		}
	}
}
