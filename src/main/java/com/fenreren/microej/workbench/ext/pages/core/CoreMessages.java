package com.fenreren.microej.workbench.ext.pages.core;

import org.eclipse.osgi.util.NLS;

/**
 * Holds localized texts for the core pages. Each field is filled by name from the bundle named
 * after this class.
 */
public class CoreMessages {
	public static String CategoryAllocationPolicy;
	public static String LabelAllocationFile;
	public static String LabelBrowseAllocationFile;
	public static String LabelBrowseAllocationFileTitle;
	public static String DocumentDescriptionGroupAllocationPolicy;
	public static String DocumentDescriptionAllocationPolicyBrowse;

	static {
		// Fields are filled from bundle keys of the same name. Renaming a field without renaming
		// its key leaves the field without its text.
		NLS.initializeMessages(CoreMessages.class.getName(), CoreMessages.class);
	}
}
