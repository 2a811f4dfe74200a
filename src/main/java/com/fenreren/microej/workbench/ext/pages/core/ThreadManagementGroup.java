/*
 * Groups the thread settings of a memory page and derives stack memory totals from them.
 * initialize must run before any other method, since it sets the four fields they all read.
 * getMemoryValue and getNativeMemory multiply the parsed thread count by per-thread stack sizes,
 * taking the native size from the page's defaults. The validator and the native-space label both
 * react to edits of the thread count and Java stack size fields.
 */
package com.fenreren.microej.workbench.ext.pages.core;

import com.fenreren.microej.workbench.ext.CoreConstants;
import com.fenreren.microej.workbench.ext.pages.emb.EmbMessages;
import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.ext.validator.IntIntervalOptionValidator;
import com.fenreren.microej.workbench.ext.widget.ChangeLabelOption;
import com.fenreren.microej.workbench.ext.widget.HiddenOptionForSize;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;

public class ThreadManagementGroup extends LabelGroup {

	protected TextFieldOption nbThreads;
	protected TextFieldOption javaStackSize;
	protected HiddenOptionForSize hiddenJavaStackSize;
	protected ChangeLabelOption nativeStackSpace;

	public ThreadManagementGroup(String label, PageContent[] elements, int nbCols) {
		super(label, elements, nbCols);
	}
	
	/**
	 * Stores the widgets built by the page; until this runs, every field is null.
	 */
	public void initialize(TextFieldOption javaStackSize, HiddenOptionForSize hiddenJavaStackSize,  TextFieldOption nbThreads, ChangeLabelOption nativeStackSpace) {
		this.nbThreads = nbThreads;
		this.javaStackSize = javaStackSize;
		this.hiddenJavaStackSize = hiddenJavaStackSize;
		this.nativeStackSpace = nativeStackSpace;
	}

	/**
	 * Attaches the listener to both editable fields, so it fires when either the stack size or the
	 * thread count changes.
	 */
	public void addOptionChangedListener(OptionChangedListener listener) {
		this.javaStackSize.addOptionChangedListener(listener);
		this.nbThreads.addOptionChangedListener(listener);
	}

	public long getMemoryValue(MemoryPage page) {
		int nbThreads = Tools.parseInt(this.nbThreads.getSelection());
		// The Java stack size comes from the hidden size option, not from the visible text field.
		long javaStack = this.hiddenJavaStackSize.getValue();
		// For example, with 10 threads, a Java stack of 1024 and a native stack of 1024, the total
		// is 20480.
		long nativeStack = page.getMemoryValue(CoreConstants.MEMORY_GET_DEFAULT_NATIVE_SIZE);
		return nbThreads * (javaStack + nativeStack);
	}

	public long getNativeMemory(MemoryPage page) {
		int nbThreads = Tools.parseInt(this.nbThreads.getSelection());
		long nativeStack = page.getMemoryValue(CoreConstants.MEMORY_GET_DEFAULT_NATIVE_SIZE);
		// For example, 4 threads with a native stack of 512 give 2048; the int count is widened to
		// long before multiplying.
		return nbThreads * nativeStack;
	}

	/**
	 * The first error wins: the Java stack size is checked before the thread count, and null means
	 * both passed.
	 */
	public OptionValidator getMemoryOptionValidator(MemoryPage page) {
		final OptionValidator nbThreadsValidator = new IntIntervalOptionValidator(EmbMessages.LabelNbThreads, 1, true);
		return new OptionValidator() {

			public String getErrorMessage(PageContent pageContent) {
				String message = hiddenJavaStackSize.getErrorMessage(pageContent);
				if (message != null) return message;
				message = nbThreadsValidator.getErrorMessage(nbThreads);
				if (message != null) return message;
				return null;
			}};
	}

	public void setOptionChangedListener(final MemoryPage page) {
		OptionChangedListener threadSizeModifier = new OptionChangedListener() {

			public void changed() {
				// Any exception is swallowed, so the label keeps its previous text.
				try {
					String nat = Tools.getHumanReadableMemorySize(getNativeMemory(page));
					nativeStackSpace.setText(nat);
				} catch (Exception e) { }
			}};
		addOptionChangedListener(threadSizeModifier);
	}
}
