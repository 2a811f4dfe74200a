package com.fenreren.microej.workbench.ext;

import com.fenreren.microej.workbench.ext.pages.S3Page;
import com.fenreren.microej.workbench.std.ext.JPFExtensionAPI;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.JPFExtensionRoot;

import java.util.Hashtable;

/**
 * Root of the page tree; it registers itself in Table so pages built without a known parent attach
 * here.
 */
public abstract class MainPage extends Page2 implements JPFExtensionAPI
{
	/**
	 * Set to the instance made most recently; each new MainPage replaces the one before.
	 */
	public static MainPage MainPage;

	public MainPage()
	{
		// A null parent is passed, and Table is usually still null at this point, so the root is
		// never added to any parent.
		super(null);
		MainPage = this;
	}

	public JPFExtensionRoot getExtensionTab()
	{
		// Table is rebuilt on every call, so pages made in addPages register only into this new
		// tree.
		Table = new Hashtable<Class<? extends Page2>, Page2>();
		Table.put(MainPage.class, this);
		// Clears pages from a previous call so repeated builds don't duplicate subpages.
		this.subPages.clear();
		CategoryPage categoryPage = this.buildCategoryPage();
		return new JPFExtensionRoot(categoryPage);
	}

	public abstract void addPages();

	/**
	 * Prefix of the property keys of the embedded platform; a platform's root page overrides it to
	 * set one.
	 *
	 * @return the prefix, empty by default
	 */
	public String getPropertyHeader()
	{
		return "";
	}

	/**
	 * @return the board compliant box of the simulator page, or null when there is none
	 */
	public CheckBoxOption getSimJPFBoardCompliant()
	{
		return S3Page.getBoardCompliant();
	}

	@Override
	public final CategoryPage buildCategoryPage()
	{
		this.addPages();
		// false keeps the top-level pages in the order they were added rather than sorted by name.
		this.outputPage = new CategoryPage(this.buildCategorySubPages(false));
		finalizeCategoryPage();
		return this.outputPage;
	}

	@Override
	protected final Group getCategoryPageGroup()
	{
		// The root has no group or name of its own; only its subpages are shown.
		return null;
	}

	@Override
	protected final String getCategoryPageName()
	{
		return null;
	}
}
