package com.fenreren.microej.workbench.ext.pages.emb;

import org.eclipse.osgi.util.NLS;

/**
 * Holds localized texts for the memory pages of embedded platforms. Each field is filled by name
 * from the bundle named after this class.
 */
public class EmbMessages {
	public static String CategoryMemoryManagement;
	public static String DocumentDescriptionMemoryPage;

	public static String LabelInternalRAM;
	public static String LabelHeap;
	public static String LabelImmortal;
	public static String LabelUserFreeSpace;
	public static String LabelUserMemorySpace;
	public static String DocumentDescriptionHeapCheck;
	public static String DocumentDescriptionHeapSize;
	public static String DocumentDescriptionImmortalsSize;

	public static String GroupRuntimeMemory;
	public static String GroupThreadSpace;
	public static String LabelNbThreads;
	public static String LabelThreadSize;
	public static String LabelNativeSize;
	public static String DocumentDescriptionThreadsNumber;
	public static String DocumentDescriptionThreadJavaSize;
	public static String DocumentDescriptionThreadNativeSize;

	/** Bound with the label of the free space. */
	public static String ErrorFullSpaceReached;
	public static String ErrorNoJavaHeap;

	static {
		// Fields are filled from bundle keys of the same name. A renamed field loses its text
		// unless its key is renamed with it.
		NLS.initializeMessages(EmbMessages.class.getName(), EmbMessages.class);
	}
}
