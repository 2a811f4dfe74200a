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
		// Heap uses memory value index 2 as its default and index 8 as its minimum.
		MemoryPart heap = new InputMemoryPart(EmbMessages.LabelHeap,  propertyHeader
				+ "core.memory.javaheap.size", getMemoryValue(2),
				getMemoryValue(8),
				new XHTMLDescription(NLS.bind(EmbMessages.DocumentDescriptionHeapSize, new Object[] {"0"})));
		// Immortals use index 3 as their default and index 9 as their minimum.
		MemoryPart immortals = new InputMemoryPart(
				EmbMessages.LabelImmortal, propertyHeader
						+ "core.memory.immortal.size",
						getMemoryValue(3), getMemoryValue(9),
				new XHTMLDescription(
						EmbMessages.DocumentDescriptionImmortalsSize));
		Group ramGroup = buildMemorySpaceManagementGroup(
				EmbMessages.LabelInternalRAM, new MemoryPart[] {heap, immortals});

		// JAVA Thread
		InputMemoryPart threadStack = new InputMemoryPart(
				EmbMessages.LabelThreadSize, propertyHeader
						+ "core.memory.javastack.size", getMemoryValue(5),
				getMemoryValue(10),
				new XHTMLDescription(EmbMessages.DocumentDescriptionThreadJavaSize));
		Vector content = new Vector();
		content.add(threadStack.getLabelName());
		content.add(threadStack.getMemoryValueOption());

		// The hidden size options must be put on the page so their values are stored and
		// validated.
		Collection threadHiddenOptions = threadStack.getHiddenOptions();
		if(threadHiddenOptions != null){
			content.addAll(threadHiddenOptions);
		}

		PageContent[] contentArray = new PageContent[content.size()];
		content.copyInto(contentArray);
		// The group uses two columns so that each label sits beside its input field.
		Group threadGroup = new LabelGroup(
				EmbMessages.GroupRuntimeMemory, contentArray, 2);

		return new Group(new PageContent[] {ramGroup, threadGroup}, 1);
	}

	@Override
	public abstract long getMemoryValue(int size);
}
