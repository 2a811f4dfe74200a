package com.fenreren.microej.workbench.ext;

import com.fenreren.microej.workbench.std.launch.ext.Group;

/**
 * The earlier page API: a subclass builds its whole category page in buildCategoryPage(), or
 * returns null when it has none to add.
 * <p>
 * Such a page joins the {@link Page2} tree like the others: made in {@link MainPage#addPages()},
 * it hangs under the root page, or under its super page when that one is given.
 */
public abstract class Page extends Page2 {

	/**
	 * The root page the pages are added to, which gives the property header and the simulator's
	 * board compliant box.
	 */
	protected final MainPage MainPage = (MainPage) Table.get(MainPage.class);

	public Page(Page superPage) {
		super(null);
		if (superPage != null && Table != null) {
			Table.get(MainPage.class).subPages.remove(this);
			superPage.subPages.add(this);
		}
	}

	@Override
	protected String getCategoryPageName() {
		return null;
	}

	@Override
	protected Group getCategoryPageGroup() {
		return null;
	}
}
