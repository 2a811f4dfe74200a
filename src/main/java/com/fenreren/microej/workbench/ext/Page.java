package com.fenreren.microej.workbench.ext;

import com.fenreren.microej.workbench.std.launch.ext.Group;

/**
 * The earlier page API: a subclass builds its whole category page in buildCategoryPage(), or
 * returns null when it has none to add.
 * <p>
 * Such a page joins the {@link Page2} tree like the others: made in {@link MainPage#addPages()},
 * it hangs under the root page. A super page given to it is not used: an earlier-API page builds
 * its own category page without sub pages, so a page under it would never show.
 */
public abstract class Page extends Page2
{
	/**
	 * The root page the pages are added to, which gives the property header and the simulator's
	 * board compliant box.
	 */
	protected final MainPage MainPage = (MainPage) Table.get(MainPage.class);

	public Page(Page superPage)
	{
		// The given super page is dropped, so an earlier-API page always hangs under the root
		// page. A page placed under it would never show, since it builds its own page without sub
		// pages.
		super(null);
	}

	@Override
	protected String getCategoryPageName()
	{
		return null;
	}

	@Override
	protected Group getCategoryPageGroup()
	{
		return null;
	}
}
