package com.fenreren.microej.workbench.ext.pages.core;

import com.fenreren.microej.workbench.ext.CommonMessages;
import com.fenreren.microej.workbench.ext.Page;
import com.fenreren.microej.workbench.ext.pages.emb.EmbMessages;
import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.ext.widget.ChangeLabelOption;
import com.fenreren.microej.workbench.ext.widget.HiddenOptionForSize;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.JPFExtensionTabNode;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.BinaryExpression;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import java.util.Collection;
import java.util.Vector;

import org.eclipse.osgi.util.NLS;

/**
 * Parent class for MicroEJ launch configuration page dealing with memory settings.<br>
 *
 */
public class MemoryPage extends Page  {
	/**
	 * Constant used by subclasses to define no sign in front of a text field.
	 */
	public static final String NOSIGN = " ";
	/**
	 * Constant used by subclasses to define addition sign in front of a text field.
	 */
	public static final String PLUS = "+";
	/**
	 * Constant used by subclasses to name multiplication.
	 */
	public static final String MUL = "x";
	/**
	 * Constant used by subclasses to name equality sign in front of a text field.
	 */
	public static final String EQUAL = "=";
	/**
	 * Constructor for a memory page.
	 */
	public MemoryPage(Page superPage) {
		super(superPage);
	}
	/**
	 * The main memory management group, holding all memory settings as content.
	 */
	public Group memoryManagement;
	/**
	 * Builds and returns the description of the memory page for USER options.
	 * @return the category page.
	 */
	protected CategoryPage buildCategoryPage() {
		// Subclasses decide whether a memory page exists at all; the default builder returns null,
		// so no category page is built.
		memoryManagement = buildMemoryManagementGroup();
		if (memoryManagement == null) {
			return null;
		}
		CheckBoxOption boardCompliant = MainPage.getSimJPFBoardCompliant();
		if (boardCompliant != null) {
			// The group is enabled only by the combination of onVM and the board-compliant check
			// box; when no such check box exists, no enable condition is set.
			memoryManagement.setEnableCondition(new BinaryExpression(4, onVM, new CheckBoxSelected(boardCompliant)));
		}
		CategoryPage page = new CategoryPage(EmbMessages.CategoryMemoryManagement, new Group(new PageContent[]{memoryManagement}, 1));
		page.setDescription(new XHTMLDescription(EmbMessages.DocumentDescriptionMemoryPage, new JPFExtensionTabNode[0]));
		return page;
	}
	
	/**
	 * Gets the visibility condition of the category page of this Memory branch.
	 * @return the visibility condition, <code>null</code> if the category page for memory is always visible
	 */
	protected Expression getCategoryPageVisibilityExpression() {
		// The null return means the memory category page is always visible; subclasses may return
		// a condition instead.
		return null;
	}
	
	/**
	 * Builds and returns the description of the group of memory points.
	 * @return a group of all parameters relative to memory.
	 */
	public Group buildMemoryManagementGroup() { return null; }
	/**
	 * Builds the Group representing the memory space, depending on all MemoryPart sub-groups. 
	 * @param groupName the label of the group
	 * @param fullSize the full size of the memory space, or a negative value if unbounded
	 * @param parts the memory parts sharing the space
	 * @return the memory space group
	 */
	public Group buildMemorySpaceManagementGroup(final String groupName, final long fullSize, final MemoryPart[] parts) {
		return buildMemorySpaceManagementGroup(groupName, fullSize, parts, null);
	}
	/**
	 * Builds a four-column grid, one row per part (check box or placeholder, sign, label, value),
	 * followed by total rows, then wraps it with any sub-groups in a one-column labelled group. A
	 * fullSize of zero or less is treated as unbounded.
	 */
	public Group buildMemorySpaceManagementGroup(final String groupName, final long fullSize, final MemoryPart[] parts, Group[] subGroups) {
		
		final int nbParts = parts.length;
		// Parts information 
		InputOption[] checks = new InputOption[nbParts];
		InputOption[] signs = new InputOption[nbParts];
		InputOption[] labels = new InputOption[nbParts];
		InputOption[] texts = new InputOption[nbParts];
		OptionValidator[] validators = new OptionValidator[nbParts];
		
		// Fill some information
		for (int off = nbParts ; --off >= 0 ; ) {
			MemoryPart onePart = parts[off];
			InputOption check = onePart.getCheckBoxOption();
			// Only the first row gets a blank sign, so the rows read as a sum, for example "A + B
			// + C = total".
			InputOption sign = onePart.getSignOption(off == 0 ? NOSIGN : PLUS);
			InputOption label = onePart.getLabelName();
			InputOption text = onePart.getMemoryValueOption();
			checks[off] = check;
			signs[off] = sign;
			labels[off] = label;
			texts[off] = text;
			validators[off] = onePart.getMemoryOptionValidator();
		}
		
		// User Free
		String fullSizeMem = Tools.getHumanReadableMemorySize(fullSize);

		final ChangeLabelOption userFreeSpace = new ChangeLabelOption(fullSizeMem);
		final ChangeLabelOption userSpace = new ChangeLabelOption(fullSizeMem);
		LabelOption labelUserFreeSpace = new LabelOption(EmbMessages.LabelUserFreeSpace);
		LabelOption labelUserMemorySpace = new LabelOption(EmbMessages.LabelUserMemorySpace);
		
		/* --- VALIDATOR -- */
		final OptionValidator userSpaceGroupValidator = new OptionValidator() {
			public String getErrorMessage(PageContent pageContent) {
				try {
					// Part validators run first, in display order, and only for parts that are
					// enabled; the first error message found is returned.
					for (int off = -1 ; ++off < nbParts ;) {
						OptionValidator val = validators[off];
						if (val != null) {
							if (parts[off].isValidMemory()) {
								String mess = val.getErrorMessage(texts[off]);
								if (mess != null) return mess;
							}
						}
					}
					// Check that rest is valid
					if (fullSize > 0) {
						long remains = fullSize;
						for (int off = nbParts ; --off >= 0 ; ) {
							MemoryPart onePart = parts[off];
							if (onePart.isValidMemory())
								remains = remains - onePart.getMemoryValue();
						}
						if (remains < 0) {
							return NLS.bind(EmbMessages.ErrorFullSpaceReached, new Object[] { EmbMessages.LabelUserFreeSpace });
						}
					}
					return null;
				} catch (Exception e) {
					e.printStackTrace();
					return CommonMessages.ErrorUnknownError;
				}
			}
		};

		for (int off = nbParts ; --off >= 0 ; ) {
			MemoryPart onePart = parts[off];
			// This shared validator replaces each part's own validator on its value option, so one
			// check covers each part and the total.
			onePart.setMemoryValidator(userSpaceGroupValidator);  // userSpaceGroupValidator also checks total free
		}
		/* --- VALIDATOR END -- */
		/* --- MODIFIER -- */
		OptionChangedListener spaceModifier = new OptionChangedListener() {

			public void changed() {
				try {
					// With a bounded space, only the remaining free size is refreshed; otherwise
					// only the summed user size is. The other label keeps its initial full-size
					// text.
					long remains = fullSize;
					long user = 0L;
					for (int off = nbParts ; --off >= 0 ; ) {
						MemoryPart onePart = parts[off];
						if (onePart.isValidMemory()) {
							long memValue = onePart.getMemoryValue();
							
							if (fullSize > 0) {
								remains = remains - memValue;
							} else {
								user = user + memValue;
							}
						}
					}
					if (fullSize > 0) {
						String remainsHuman = Tools.getHumanReadableMemorySize(remains);
						userFreeSpace.setText(remainsHuman);
					} else {
						String userHuman = Tools.getHumanReadableMemorySize(user);
						userSpace.setText(userHuman);
					}
				} catch (Exception e) { }
			}};

		for (int off = nbParts ; --off >= 0 ; ) {
			MemoryPart onePart = parts[off];
			if (onePart.isCheckable())
				onePart.checkBox.addOptionChangedListener(spaceModifier);
			onePart.addOptionChangedListener(spaceModifier);
		}
	
		/* --- MODIFIER END -- */
		
		// Create the flat hierarchy of contents and the first group
		Vector content = new Vector();
		for (int off = -1 ; ++off < nbParts ; ) {
			content.add(checks[off]);
			content.add(signs[off]);
			content.add(labels[off]);
			content.add(texts[off]);
		}

		if (fullSize > 0) {
			// The empty label fills the check-box column, keeping the total rows aligned with the
			// four-column part rows.
			content.add(new LabelOption(""));
			content.add(new LabelOption(PLUS));
			content.add(labelUserFreeSpace);
			content.add(userFreeSpace);
		}
		// The "=" total row is always added; the free-space row is added only for a bounded space.
		content.add(new LabelOption(""));
		content.add(new LabelOption(EQUAL));
		content.add(labelUserMemorySpace);
		content.add(userSpace);
		
		// Add all hidden
		for (int off = -1 ; ++off < nbParts ; ) {
			MemoryPart onePart = parts[off];
			Collection coll = onePart.getHiddenOptions();
			// Hidden options are appended after the visible rows and become part of the group
			// content.
			if (coll != null)
				content.addAll(coll);
		}
		PageContent[] tabContent = new PageContent[content.size()];
		content.copyInto(tabContent);
		Group group = new Group(tabContent, 4);
		
		content = new Vector();
		content.add(group);
		if (subGroups!=null) {
			for (int off=0; off<subGroups.length;off++) {
				content.add(subGroups[off]);
			}
		}
		tabContent = new PageContent[content.size()];
		content.copyInto(tabContent);
		group = new LabelGroup(groupName, tabContent, 1);
		return group;
	}
	
	/**
	 * Builds and returns the description of the memory space group.
	 * @return a group of all parameters relative to memory.
	 */
	public Group buildMemorySpaceManagementGroup(final String groupName, final MemoryPart[] parts) {
		// A size of -1 marks the space as unbounded, so the group shows the user total instead of
		// free space.
		return buildMemorySpaceManagementGroup(groupName, -1L, parts);
	}
	
	public ThreadManagementGroup buildThreadsManagementGroup() {
		String propertyHeader = MainPage.getPropertyHeader();
		
		final LabelOption labelNbThreads = new LabelOption(EmbMessages.LabelNbThreads);
		final LabelOption labelThreadSize = new LabelOption(EmbMessages.LabelThreadSize);
		final LabelOption labelNativeSize = new LabelOption(EmbMessages.LabelNativeSize);
		//Number of threads
		final TextFieldOption nbThreads = new TextFieldOption(labelNbThreads, propertyHeader + PROP_MEMORY_NB_THREADS);
		// The cast to int assumes the default thread count and Java stack size fit.
		nbThreads.setInitialValue(Integer.toString((int) getMemoryValue(MEMORY_GET_DEFAULT_NUMBER_THREADS)));

		//Max java threads size
		final TextFieldOption maxJavaStackSize  = new TextFieldOption(labelThreadSize, propertyHeader + PROP_MEMORY_JAVASTACK_SIZE +  ".text");
		maxJavaStackSize.setInitialValue(Integer.toString((int) getMemoryValue(MEMORY_GET_DEFAULT_STACK_SIZE)));

		//Hidden max java thread size
		final HiddenOptionForSize hiddenThreadSize  = new HiddenOptionForSize(propertyHeader + PROP_MEMORY_JAVASTACK_SIZE, maxJavaStackSize, getMemoryValue(MEMORY_GET_MIN_STACK_SIZE));

		//Native threads size
		final ChangeLabelOption nativeSpace = new ChangeLabelOption("");

		nbThreads.setDescription(new XHTMLDescription(EmbMessages.DocumentDescriptionThreadsNumber));
		maxJavaStackSize.setDescription(new XHTMLDescription(EmbMessages.DocumentDescriptionThreadJavaSize));
		nativeSpace.setDescription(new XHTMLDescription(EmbMessages.DocumentDescriptionThreadNativeSize));

		Vector content = new Vector();
		content.add(labelNbThreads);
		content.add(nbThreads);
		content.add(labelNativeSize);
		content.add(nativeSpace);
		content.add(labelThreadSize);
		content.add(maxJavaStackSize);
		content.add(hiddenThreadSize);
		PageContent[] tabContent = new PageContent[content.size()];
		content.copyInto(tabContent);
		ThreadManagementGroup threadsGroup = new ThreadManagementGroup(EmbMessages.GroupThreadSpace, tabContent, 2);
		// These fields must be set before any getter or listener method of the group is used,
		// since they all read them.
		threadsGroup.initialize(maxJavaStackSize, hiddenThreadSize, nbThreads, nativeSpace);
		
		
		return threadsGroup;
	}
	
	/**
	 * Actual memory values to be used everywhere in Properties.
	 * 
	 * @param type the kind of memory value, one of the MEMORY_GET_ ids of CoreConstants
	 * @return the value, or -1 for an unknown type
	 */
	public long getMemoryValue(int type) {
		switch (type) {
		case MEMORY_GET_FULL_SIZE:
			return MEMORY_DEFAULT_FULL_SIZE;
		case MEMORY_GET_DEFAULT_HEAP_SIZE:
			return DEFAULT_HEAP_SIZE;
		case MEMORY_GET_DEFAULT_STACKS_SIZE:
			return DEFAULT_STACKS_SIZE;
		case MEMORY_GET_DEFAULT_IMMORTAL_SIZE:
			return DEFAULT_IMMORTAL_SIZE;
		case MEMORY_GET_DEFAULT_STACK_SIZE:
			return DEFAULT_THREAD_JAVA_SIZE;
		case MEMORY_GET_MIN_STACK_SIZE:
			return MIN_THREAD_JAVA_SIZE;
		case MEMORY_GET_DEFAULT_NATIVE_SIZE:
			return DEFAULT_THREAD_NATIVE_SIZE;
		case MEMORY_GET_DEFAULT_NUMBER_THREADS:
			return DEFAULT_THREAD_NUMBER;
		case MEMORY_GET_MIN_HEAP_SIZE:
			return MIN_HEAP_SIZE;
		case MEMORY_GET_MIN_IMMORTAL_SIZE:
			return MIN_IMMORTAL_SIZE;
		case MEMORY_GET_NB_HEAPS:
			return NB_HEAPS;
		}
		// Unlisted types, including MEMORY_GET_DEFAULT_HEAP1_SIZE, return -1.
		return -1L;
	}
	
	/**
	 * Specific heap memory value property to be set for ECR configuration.
	 * @return the specific property
	 */
	public HiddenOption addTotalHeapSizeProperty(final MemoryPart[] parts) {
		String propertyHeader = MainPage.getPropertyHeader();
		// The initial value adds the default sizes of heap 0 and heap 1. Heap 1 is not a listed
		// type, so this gives DEFAULT_HEAP_SIZE - 1 unless a subclass overrides it.
		final HiddenOption heapSum = new HiddenOption(null, propertyHeader + PROP_MEMORY_JAVAHEAP_SUM, Long.toString(getMemoryValue(MEMORY_GET_DEFAULT_HEAP0_SIZE) + getMemoryValue(MEMORY_GET_DEFAULT_HEAP1_SIZE)));
		OptionChangedListener heapSizeSum = new OptionChangedListener() {
			public void changed() {
				try {
					long heapSize = 0L;
					for (int off =  parts.length ; --off >= 0 ; ) {
						MemoryPart onePart = parts[off];
						// Every part is summed, whether or not its check box is selected.
						heapSize = heapSize + onePart.getMemoryValue();
					}
					// Only the output value is updated; the sum is recomputed on each change to a
					// part value.
					heapSum.outputValue = Long.toString(heapSize);
				} catch (Exception e) { }
			}
		};
		for (int off =  parts.length ; --off >= 0 ; ) {
			MemoryPart onePart = parts[off];
			InputOption textinput = onePart.getMemoryValueOption();
			textinput.addOptionChangedListener(heapSizeSum);
		}
		return heapSum;
	}

}
