package com.fenreren.microej.workbench.ext.pages.emb;

import com.fenreren.microej.workbench.ext.CommonMessages;
import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.std.launch.ext.Group;

/**
 * The "Runtime" category, made on demand as the parent of the memory pages; it shows when one of its
 * pages does.
 */
public class RuntimePage2 extends Page2 {

	public RuntimePage2() {
		// No super page, so this category hangs directly under the root page.
		super(null);
	}

	@Override
	protected Group getCategoryPageGroup() {
		// The category's own page shows the category name as its text.
		return buildDefaultGroup(CommonMessages.CategoryRuntime);
	}

	@Override
	protected String getCategoryPageName() {
		return CommonMessages.CategoryRuntime;
	}
}
