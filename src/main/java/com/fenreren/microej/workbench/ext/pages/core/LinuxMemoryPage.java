/*
 * Lays out a Linux target's memory settings: a RAM group with Java heap and immortals sizes, and a
 * runtime group with the Java thread stack size. Every default and minimum comes from
 * getMemoryValue, which concrete subclasses implement, and each property key starts with the main
 * page's property header. Each size is an InputMemoryPart, whose text field is stored under a
 * ".text" key while a hidden size option uses the plain key.
 */
package com.fenreren.microej.workbench.ext.pages.core;

import com.fenreren.microej.workbench.ext.Page;
import com.fenreren.microej.workbench.ext.pages.emb.EmbMessages;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;

public abstract class LinuxMemoryPage extends MemoryPage {

	public LinuxMemoryPage(Page superPage) {
		super(superPage);
	}

	@Override
	public Group buildMemoryManagementGroup() {
		String propertyHeader = MainPage.getPropertyHeader();
		// The heap description is bound with "0" as its single argument.
		MemoryPart heap = new InputMemoryPart(EmbMessages.LabelHeap,  propertyHeader
				+ PROP_MEMORY_JAVAHEAP_SIZE, getMemoryValue(MEMORY_GET_DEFAULT_HEAP_SIZE),
				getMemoryValue(MEMORY_GET_MIN_HEAP_SIZE),
				new XHTMLDescription(NLS.bind(EmbMessages.DocumentDescriptionHeapSize, new Object[] {"0"})));
		MemoryPart immortals = new InputMemoryPart(
				EmbMessages.LabelImmortal, propertyHeader
						+ PROP_MEMORY_IMMORTAL_SIZE,
						getMemoryValue(MEMORY_GET_DEFAULT_IMMORTAL_SIZE), getMemoryValue(MEMORY_GET_MIN_IMMORTAL_SIZE),
				new XHTMLDescription(
						EmbMessages.DocumentDescriptionImmortalsSize));
		// Heap and immortals are laid out by the inherited buildMemorySpaceManagementGroup under
		// the internal RAM label.
		Group ramGroup = buildMemorySpaceManagementGroup(
				EmbMessages.LabelInternalRAM, new MemoryPart[] {heap, immortals});

		// JAVA Thread
		InputMemoryPart threadStack = new InputMemoryPart(
				EmbMessages.LabelThreadSize, propertyHeader
						+ PROP_MEMORY_JAVASTACK_SIZE, getMemoryValue(MEMORY_GET_DEFAULT_STACK_SIZE),
				getMemoryValue(MEMORY_GET_MIN_STACK_SIZE),
				new XHTMLDescription(EmbMessages.DocumentDescriptionThreadJavaSize));
		// The thread stack part is added by hand instead: its label, then its text field, then its
		// hidden options, so the hidden size option sits on the page beside the field.
		Vector content = new Vector();
		content.add(threadStack.getLabelName());
		content.add(threadStack.getMemoryValueOption());

		Collection threadHiddenOptions = threadStack.getHiddenOptions();
		// For InputMemoryPart this collection holds the single hidden size option.
		if(threadHiddenOptions != null){
			content.addAll(threadHiddenOptions);
		}

		PageContent[] contentArray = new PageContent[content.size()];
		content.copyInto(contentArray);
		// The group uses two columns, matching the label and field pairs added above.
		Group threadGroup = new LabelGroup(
				EmbMessages.GroupRuntimeMemory, contentArray, 2);

		// Stacks the RAM group above the runtime memory group in a single column.
		return new Group(new PageContent[] {ramGroup, threadGroup}, 1);
	}

	/**
	 * Redeclared abstract so that each Linux subclass must supply the defaults and minimums
	 * requested above.
	 */
	@Override
	public abstract long getMemoryValue(int type);
}
