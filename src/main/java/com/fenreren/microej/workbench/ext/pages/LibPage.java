package com.fenreren.microej.workbench.ext.pages;

import com.fenreren.microej.workbench.ext.CommonMessages;
import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.std.launch.ext.Group;

/**
 * The "Libraries" category, made on demand as the parent of the library pages; it shows when one of
 * its pages does.
 */
public class LibPage extends Page2 {

	public LibPage() {
		// No super page, so this category hangs directly under the root page.
		super(null);
	}

	@Override
	protected Group getCategoryPageGroup() {
		// The library pages hang under this category. Its own page shows only the library
		// description.
		return buildDefaultGroup(CommonMessages.DescriptionLib);
	}

	@Override
	protected String getCategoryPageName() {
		return CommonMessages.CategoryLib;
	}
}
