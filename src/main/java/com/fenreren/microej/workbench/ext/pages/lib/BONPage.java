/*
 * Registers a library category page under LibPage whose group is a labelled, single-column group
 * with no options, and whose finalize step does nothing.
 */
package com.fenreren.microej.workbench.ext.pages.lib;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.LibPage;
import com.fenreren.microej.workbench.ext.pages.lib.bon.PersistencePage;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;

public class BONPage extends Page2 {

	public BONPage() {
		super(LibPage.class);
	}

	@Override
	protected Group getCategoryPageGroup() {

		// An empty content array leaves the labelled group with only its caption.
		PageContent[] pageContents = new PageContent[] {};
		return new LabelGroup(ESRMessages.LabelBonProperties, pageContents, 1);
	}

	@Override
	protected String getCategoryPageName() {
		return ESRMessages.CategoryBON;
	}

	@Override
	protected void finalizeCategoryPage(CategoryPage page) {

	}

	public PersistencePage persistence;

	private static final boolean USE_OPTION_AFTER_INIT = false;
	public CheckBoxOption afterInit;

}
