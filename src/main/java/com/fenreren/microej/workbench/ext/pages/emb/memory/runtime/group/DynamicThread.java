/*
 * Models the thread memory group. The static getGroup reads all defaults once from the MemPage
 * under key 8 and returns null when the thread count reads -1. The instance method
 * getGroup(listener, validator) then builds a labelled grid with the thread-count chunk, the
 * stack-pool chunk, the block size and the maximum stack size, and installs a validator that ties
 * them together. updateSize refreshes both chunks afterwards, and getNbThreads exposes the typed
 * thread count to other groups through ThreadsNumberI.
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
import com.fenreren.microej.workbench.ext.validator.MultiOptionValidators;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.BooleanConstant;

import java.util.ArrayList;

import org.eclipse.osgi.util.NLS;

public class DynamicThread extends MemoryGroup implements MemoryGroupConstants, ThreadsNumberI {
	/**
	 * These are positions passed as the second argument to MemPage lookups. IS_VISIBLE decides
	 * whether the block size is shown as a disabled field or carried as a hidden option.
	 */
	public static final int NB_THREADS = 0;
	public static final int NATIVE_MEMORY = 1;
	public static final int POOL_MEMORY = 2;
	public static final int BLOCK_SIZE = 3;
	public static final int POOL_SIZE = 4;
	public static final int MAX_SIZE = 5;
	public static final int THREAD_SIZE = 6;
	public static final int IS_VISIBLE = 7;

	public static final int DEFAULT_THREAD_MIN_SIZE = 200;
	public static final String PROPERTY_NBTHREADS = "core.memory.threads"; //$NON-NLS-1$
	public static final String PROPERTY_THREADBLOCKSIZE = "core.memory.thread.block.size"; //$NON-NLS-1$
	public static final String PROPERTY_THREADPOOLSIZE = "core.memory.threads.pool"; //$NON-NLS-1$
	public static final String PROPERTY_THREADMAXSIZE = "core.memory.thread.max.size"; //$NON-NLS-1$

	/**
	 * Memory choices for the thread-count chunk (native) and for the stack pool (java), each with
	 * its default index below.
	 */
	public final RuntimeMemory[] nativeMemories;
	public final RuntimeMemory[] javaMemories;

	public final int defaultNbThreads;
	public final int defaultNativeMemoryIndex;
	public final int defaultJavaMemoryIndex;
	public final int blockSize;
	public final boolean blockSizeVisible;
	public final int defaultPoolSize;
	public final int defaultMaxThreadSize;
	/**
	 * Per-thread size, used as the element size of the thread-count chunk.
	 */
	public final int invariantSizePerThread;
	/**
	 * This is assigned only inside getGroup(listener, validator), so that call must come before
	 * updateSize.
	 */
	private RuntimeChunk pool;
	/**
	 * Created in the constructor from the native memories, default native index and default thread
	 * count; its limits and description are set later in getGroup.
	 */
	private final RuntimeChunk nbThreads;

	public static DynamicThread getGroup(MemPage mem) {
		if (mem.getMemoryValue(8, NB_THREADS) != -1)
			return new DynamicThread(mem);
		return null; // not supported..
	}

	private DynamicThread(MemPage mem) {
		nativeMemories = mem.getMemories(8, NATIVE_MEMORY);
		javaMemories = mem.getMemories(8, POOL_MEMORY);
		defaultNbThreads = (int) mem.getMemoryValue(8, NB_THREADS);
		defaultNativeMemoryIndex = (int) mem.getMemoryValue(8, NATIVE_MEMORY);
		defaultJavaMemoryIndex = (int) mem.getMemoryValue(8, POOL_MEMORY);
		blockSize = (int) mem.getMemoryValue(8, BLOCK_SIZE);
		blockSizeVisible = mem.getMemoryValue(8, IS_VISIBLE) != 0;
		defaultPoolSize = (int) mem.getMemoryValue(8, POOL_SIZE);
		defaultMaxThreadSize = (int) mem.getMemoryValue(8, MAX_SIZE);
		invariantSizePerThread = (int) mem.getMemoryValue(8, THREAD_SIZE);
		nbThreads = new RuntimeChunk(MemoryMessages.ThreadLabelNumberOfThreads, nativeMemories, defaultNativeMemoryIndex, defaultNbThreads, PROPERTY_NBTHREADS);
	}

	@Override
	public void updateSize() {
		// pool size
		pool.updateSize();
		nbThreads.updateSize();
	}

	@Override
	public Group getGroup(MemoryListener listener, MemoryValidator validator) {
		nbThreads.setMinSize(1);
		nbThreads.setElementSize(invariantSizePerThread);
		// The thread count receives the caller's validator unchanged, whereas the pool below wraps
		// it with a cross-field check.
		nbThreads.finalize(listener, validator);
		nbThreads.setDescription(MemoryMessages.ThreadDescThreads);

		InputOption blockSizeOption;
		String blockSizeText = Integer.toString(blockSize);
		LabelOption blockSizeLabel = new LabelOption(MemoryMessages.ThreadLabelBlockStackSize);
		if (blockSizeVisible) {
			TextFieldOption blockSizeField = new TextFieldOption(blockSizeLabel, PROPERTY_THREADBLOCKSIZE);
			blockSizeField.setInitialValue(blockSizeText);
			// Enable condition FALSE keeps the field disabled, so the block size is shown but
			// cannot be changed there.
			blockSizeField.setEnableCondition(BooleanConstant.FALSE);
			blockSizeField.setDescription(new XHTMLDescription(MemoryMessages.ThreadDescBlock));
			blockSizeOption = blockSizeField;
		} else {
			// In the hidden case the block size is still stored under PROPERTY_THREADBLOCKSIZE,
			// with an empty label.
			blockSizeOption = new HiddenOption("", PROPERTY_THREADBLOCKSIZE, blockSizeText); //$NON-NLS-1$
		}

		LabelOption maxSizeLabel = new LabelOption(MemoryMessages.ThreadLabelMaxStackSize);
		final TextFieldOption max = new TextFieldOption(maxSizeLabel, PROPERTY_THREADMAXSIZE);
		max.setInitialValue(Integer.toString(defaultMaxThreadSize));
		max.setOptionValidator(new IntIntervalOptionValidator(MemoryMessages.ThreadLabelMaxStackSize, 1, true));
		max.setDescription(new XHTMLDescription(MemoryMessages.ThreadDescMaxStack));

		// Pool
		final RuntimeChunk stacks = pool = new RuntimeChunk(NLS.bind(MemoryMessages.ThreadLabelStackPoolSize, (blockSizeVisible ? "" : "of " + blockSizeText + " bytes ")), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				javaMemories, defaultJavaMemoryIndex, defaultPoolSize, PROPERTY_THREADPOOLSIZE);
		// The pool label above gets an empty insert when the block size field is visible, and the
		// size inline otherwise; with blockSize 512 it reads "of 512 bytes ". The element size is
		// the block size.
		stacks.setMinSize(1);
		stacks.setElementSize(blockSize);

		stacks.setDescription(MemoryMessages.ThreadDescPool);
		stacks.finalize(listener, MultiOptionValidators.getOptionValidator(validator, new OptionValidator() {
			@Override
			public String getErrorMessage(PageContent arg1) {
				// This reports an error when the maximum stack size or the thread count exceeds
				// the pool size. For example, max 4 with pool 3 fails, while max 3 with pool 3
				// passes, because the test is strict.
				int mx = Tools.parseUInt(max.getSelection());
				int pool = Tools.parseUInt(stacks.memorySize.getSelection());
				int n = Tools.parseUInt(nbThreads.memorySize.getSelection());
				if ((mx > pool) || (n > pool)) {
					return MemoryMessages.ThreadErrorTooSmallPoolSize;
				}
				return null;
			}
		}));

		// Line
		int nbColumns = stacks.hasConcreteMemoryOption() ? RuntimeChunksGroup.NB_ELEMENTS_PER_CHUNKS : RuntimeChunksGroup.NB_ELEMENTS_PER_CHUNKS - 1;

		// nbColumns above is one less when the pool chunk has no concrete memory option. Contents
		// are then listed row by row: label, memory option and size for the thread count, then the
		// same for the pool.
		ArrayList<PageContent> contents = new ArrayList<>();
		contents.add(nbThreads.label);
		contents.add(nbThreads.memoriesOption);
		contents.add(nbThreads.memorySize);

		contents.add(stacks.label);
		contents.add(stacks.memoriesOption);
		contents.add(stacks.memorySize);

		if (blockSizeVisible) {
			contents.add(blockSizeLabel);
			// In the wider layout an empty label fills the memory-option column, so the block size
			// field lines up under the size fields.
			if (nbColumns == RuntimeChunksGroup.NB_ELEMENTS_PER_CHUNKS) {
				contents.add(new LabelOption("")); //$NON-NLS-1$
			}
		}

		// This is added in both cases; when hidden, it follows directly with no label of its own.
		contents.add(blockSizeOption);

		contents.add(maxSizeLabel);
		// Same padding as in the block size row.
		if (nbColumns == RuntimeChunksGroup.NB_ELEMENTS_PER_CHUNKS) {
			contents.add(new LabelOption("")); //$NON-NLS-1$
		}
		contents.add(max);

		LabelGroup grp = new LabelGroup(MemoryMessages.ThreadLabelThreads, contents.toArray(new PageContent[contents.size()]), nbColumns);
		grp.setDescription(new XHTMLDescription(MemoryMessages.ThreadDescGroup));

		return grp;
	}

	@Override
	public long getNbThreads() {
		// Reads the text currently in the thread-count size field; a value that fails to parse
		// gives 0 instead of an exception.
		try {
			return Tools.parseLong(nbThreads.memorySize.text.getText());
		} catch (NumberFormatException nf) {
		}
		return 0;
	}
}
