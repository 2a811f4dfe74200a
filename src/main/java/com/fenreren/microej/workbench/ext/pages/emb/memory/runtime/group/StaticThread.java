/*
 * Builds the launch-page group that sizes statically allocated Java thread stacks, seeded from the
 * values stored in memory group 7 of a MemPage. The static getGroup factory returns an instance
 * only when the thread count is available, and the constructor copies the count, candidate
 * memories, default memory index and size, per-thread invariant size and minimum stack size. The
 * instance getGroup must run before updateSize, because it creates the stacks chunk that
 * updateSize delegates to. It lays out a thread-count field beside the chunk's widgets and
 * rescales the chunk whenever that field changes.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryListener;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryValidator;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;
import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.ext.validator.IntIntervalOptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;

import java.util.ArrayList;

public class StaticThread extends MemoryGroup implements MemoryGroupConstants, ThreadsNumberI {
	/**
	 * Consecutive indices 0 to 4 of the values read from memory group 7.
	 */
	public static final int NB_THREADS = 0, THREAD_MEMORY = NB_THREADS + 1, THREAD_SIZE = THREAD_MEMORY + 1, THREAD_MIN_SIZE = THREAD_SIZE + 1,
			THREAD_INV_SIZE = THREAD_MIN_SIZE + 1;
	public static final int DEFAULT_THREAD_MIN_SIZE = 200;
	public static final String PROPERTY_HEADER = "core.memory.javastack";
	public static final String PROPERTY_NBTHREADS = "core.memory.threads";

	// group 7 holds the static thread memory values; -1 means unavailable
	public static StaticThread getGroup(MemPage page) {
		if (page.getMemoryValue(7, NB_THREADS) != -1L) {
			return new StaticThread(page);
		}
		return null;
	}

	public final RuntimeMemory[] memories;
	public final int nbThreads, defaultMemoryIndex, defaultSize, invariantSizePerThread;
	public TextFieldOption nb;
	private RuntimeChunk stacks;
	private int minJavaStackSize;

	private StaticThread(MemPage mem) {
		this.nbThreads = (int) mem.getMemoryValue(7, NB_THREADS);
		// THREAD_MEMORY selects both the list of candidate memories and, on the next line, the
		// index of the default one.
		this.memories = mem.getMemories(7, THREAD_MEMORY);
		this.defaultMemoryIndex = (int) mem.getMemoryValue(7, THREAD_MEMORY);
		this.defaultSize = (int) mem.getMemoryValue(7, THREAD_SIZE);
		this.invariantSizePerThread = (int) mem.getMemoryValue(7, THREAD_INV_SIZE);
		this.minJavaStackSize = (int) mem.getMemoryValue(7, THREAD_MIN_SIZE);

		// The visible caption comes from the separate LabelOption added in getGroup, so this field
		// gets an empty label.
		this.nb = new TextFieldOption(new StringLabel(""), PROPERTY_NBTHREADS);
	}

	@Override
	public void updateSize() {
		this.stacks.updateSize();
	}

	@Override
	public Group getGroup(final MemoryListener listener, MemoryValidator validator) {

		this.nb.setInitialValue(Integer.toString(this.nbThreads));
		this.nb.setOptionValidator(new IntIntervalOptionValidator(MemoryMessages.ThreadLabelNumberOfThreads, 1, true));

		// Each call builds a fresh chunk and stores it in the field that updateSize uses
		// afterwards.
		RuntimeChunk stacks = this.stacks = new RuntimeChunk(MemoryMessages.ThreadLabelJavaStackSize, memories, this.defaultMemoryIndex, this.defaultSize,
				PROPERTY_HEADER);

		// The minimum is copied in here, so a setMinJavaStackSize call made after this point
		// changes only the field, not this chunk.
		stacks.setMinSize(this.minJavaStackSize);

		stacks.finalize(listener, validator);
		// Stack size scales per thread, and each thread adds a fixed invariant amount: 4 threads
		// with an invariant size of 100 give an increment of 400.
		stacks.setElementSize(this.nbThreads);
		stacks.setInvariantIncrement(this.nbThreads * this.invariantSizePerThread);

		ArrayList<PageContent> contents = new ArrayList<>();

		final int nbColumns = stacks.hasConcreteMemoryOption() ? RuntimeChunksGroup.NB_ELEMENTS_PER_CHUNKS : RuntimeChunksGroup.NB_ELEMENTS_PER_CHUNKS - 1;

		contents.add(new LabelOption(MemoryMessages.ThreadLabelNumberOfThreads));
		// In the wider layout a blank cell follows the caption so the row fills the extra column.
		if (nbColumns == RuntimeChunksGroup.NB_ELEMENTS_PER_CHUNKS) {
			contents.add(new LabelOption(""));
		}
		contents.add(this.nb);
		// Memory for stacks
		contents.add(stacks.label);
		contents.add(stacks.memoriesOption);
		contents.add(stacks.memorySize);

		this.nb.addOptionChangedListener(new OptionChangedListener() {
			@Override
			public void changed() {
				try {
					// Text that does not parse throws, and the empty catch then leaves the chunk
					// unchanged and skips the listener.
					int n = Tools.parseUInt(StaticThread.this.nb.getSelection());
					stacks.setElementSize(n);
					stacks.setInvariantIncrement(n * StaticThread.this.invariantSizePerThread);
					// The listener is notified only after the chunk holds the new count.
					listener.changed();
				} catch (Exception e) {
				}
			}
		});

		return new LabelGroup(MemoryMessages.ThreadLabelThreads, contents.toArray(new PageContent[contents.size()]), nbColumns);
	}

	@Override
	public long getNbThreads() {
		try {
			// Reads the field's current text rather than nbThreads, so it follows user edits;
			// non-numeric text yields 0.
			return Tools.parseLong(this.nb.text.getText());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Only raises the minimum: with a current value of 200, a call with 150 is ignored and a call
	 * with 300 is kept.
	 */
	public void setMinJavaStackSize(final int min) {
		if (min > this.minJavaStackSize) {
			this.minJavaStackSize = min;
		}
	}
}
