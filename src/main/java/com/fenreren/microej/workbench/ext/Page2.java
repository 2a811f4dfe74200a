/*
 * Turns a tree of settings pages into nested CategoryPage objects. Constructing a page while the
 * static Table is set links it under the registered instance of its parent class, creating that
 * parent by reflection when needed, or else under the MainPage entry. Building walks the tree top
 * down and sorts sub pages by name. finalizeCategoryPage then walks it again, children first, to
 * run each page's hook and attach its enable condition. Static and per-page expression fields give
 * subclasses ready-made VM and script conditions.
 */
package com.fenreren.microej.workbench.ext;

import com.fenreren.microej.workbench.ext.pages.debug.DebugConstants;
import com.fenreren.microej.workbench.ext.pages.lib.ESRConstants;
import com.fenreren.microej.workbench.ext.pages.lib.JSREConstants;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.expr.BinaryExpression;
import com.fenreren.microej.workbench.std.launch.ext.expr.BooleanConstant;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;
import com.fenreren.microej.workbench.std.launch.ext.expr.ScriptConfiguration;
import com.fenreren.microej.workbench.std.launch.ext.expr.StringConstant;
import com.fenreren.microej.workbench.std.launch.ext.expr.UnaryExpression;
import com.fenreren.microej.workbench.std.launch.ext.expr.VMConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public abstract class Page2 implements Comparable<Page2>, CoreConstants, DebugConstants, ESRConstants, JSREConstants
{
	/**
	 * Table is shared by every page. MainPage.getExtensionTab replaces it and puts itself under
	 * MainPage.class before any build starts.
	 */
	public static Hashtable<Class<? extends Page2>, Page2> Table;

	public static final boolean OnLinux;

    static
    {
    	// This flag is true whenever the lowercased os.name lacks win. For example, Windows 10
    	// gives false and Linux or Mac OS X gives true.
    	OnLinux = (System.getProperty("os.name").toLowerCase().indexOf("win") == -1);
    }


    public static final Expression onS3 = new VMConfiguration(VMConfiguration.S3);

    public static final Expression onVMDefault = new VMConfiguration(VMConfiguration.VMDefault);

    public static final Expression onVMMNT = new VMConfiguration(VMConfiguration.VMMNT);

    public static final Expression onVMCSL = new VMConfiguration(VMConfiguration.VMCSL);

    public static final Expression onVMDBG = new VMConfiguration(VMConfiguration.VMDBG);

    /**
     * The on* conditions are static and shared by all pages, while the launch and build ones below
     * are created per instance.
     */
    public static final Expression onVM = new UnaryExpression(1, onS3);

    public final Expression launchDefault = new BinaryExpression(1, new ScriptConfiguration(), new StringConstant(SCRIPT_DEFAULT));

    public final Expression launchPostBuild = new BinaryExpression(1, new ScriptConfiguration(), new StringConstant(SCRIPT_POST_BUILD));

    public final Expression launchMemorySimulation = new BinaryExpression(1, new ScriptConfiguration(), new StringConstant(SCRIPT_MEM_SIM));

    /**
     * simBuild and simRun are the same object as onS3, not copies of it.
     */
    public final Expression simBuild = onS3;

    public final Expression embBuild = new BinaryExpression(3, onVM, new BinaryExpression(4, launchDefault, launchMemorySimulation));

    public final Expression build = new BinaryExpression(4, simBuild, embBuild);

    public final Expression simRun = onS3;

    public final Expression embRun = new BinaryExpression(3, onVM,new BinaryExpression(4, launchDefault, launchPostBuild));

    public final Expression run = new BinaryExpression(4, simRun, embRun);

	public CategoryPage outputPage;

	public final ArrayList<Page2> subPages;

	private boolean isADefaultPage;

	private boolean forceEmptyGroup;

	public Page2(Class<? extends Page2> parent)
	{
		// When Table is null the page is attached to no parent and only gets its own empty
		// subPages list.
		if (Table != null)
		{
			Page2 parentPage = null;

			if (parent != null)
			{
				parentPage = Table.get(parent);

				if (parentPage == null)
				{
					try
					{
						// A missing parent is created by reflection and registered, and its own
						// constructor attaches it to its parent in turn. Both exceptions are
						// swallowed, which leaves parentPage null.
						parentPage = parent.newInstance();

						Table.put(parent, parentPage);
					}
					catch (InstantiationException e)
					{
					}
					catch (IllegalAccessException e)
					{
					}
				}
			}

			if (parentPage == null)
			{
				// This fallback requires Table to hold a MainPage.class entry.
				parentPage = Table.get(MainPage.class);
			}

			// This adds to the parent's list; this page's own subPages is only assigned
			// afterwards.
			parentPage.subPages.add(this);
		}

		this.subPages = new ArrayList<Page2>();
	}

    @Override
	public int compareTo(Page2 o)
    {
		return this.getCategoryPageName().compareTo(o.getCategoryPageName());
	}

	protected abstract String getCategoryPageName();

	protected abstract Group getCategoryPageGroup();

	protected void finalizeCategoryPage(CategoryPage page)
	{
	}

    protected Expression getCategoryPageVisibilityExpression()
    {
		return null; // visible
	}

	protected final void finalizeCategoryPage()
	{
		// a page that built no category page has nothing to finalize
		if (this.outputPage == null)
		{
			return;
		}

		// Children are finalized first and in reverse insertion order, before this page's hook and
		// condition.
		for (int i = this.subPages.size(); --i >= 0;)
		{
			Page2 page = this.subPages.get(i);

			page.finalizeCategoryPage();
		}

		this.finalizeCategoryPage(this.outputPage);

		Expression expression = this.getCategoryPageVisibilityExpression();

		// a default page is visible when any of its sub pages is visible
		if ((expression == null) && this.isADefaultPage)
		{
			// Worked: with sub pages A (onS3) then B (onVMDBG), the reverse loop builds op 4 over
			// (op 4 over FALSE and onVMDBG) and onS3. With no sub pages the result stays FALSE.
			expression = BooleanConstant.FALSE;

			for (int i = this.subPages.size(); --i >= 0;)
			{
				Page2 page = this.subPages.get(i);

				// This reads each sub page's declared expression, not the condition that page has
				// just received.
				Expression visibility = page.getCategoryPageVisibilityExpression();

				if (visibility == null)
				{
					// One always-visible sub page makes this page's condition null as well.
					expression = null;

					break;
				}

				expression = new BinaryExpression(4, expression, visibility);
			}
		}

		this.outputPage.setEnableCondition(expression);
	}

	protected Group buildDefaultGroup(String defaultPageName)
	{
		this.isADefaultPage = true;

		return new Group(
				new PageContent[] //
				{
					new LabelOption(defaultPageName)
		}, 1);
	}

	protected CategoryPage buildCategoryPage()
	{
		Group group;

		// A forced empty group takes precedence over getCategoryPageGroup.
		if (this.forceEmptyGroup)
		{
			group = new Group(new PageContent[]
					{}, 1);
		}
		else
		{
			group = this.getCategoryPageGroup();
		}

		this.outputPage = new CategoryPage(this.getCategoryPageName(), this.buildCategorySubPages(true), group);

		return this.outputPage;
	}

	protected CategoryPage[] buildCategorySubPages(boolean doSorting)
	{
		// Sorting the copied array orders the built pages by name with String.compareTo, which is
		// case-sensitive ("Zeta" before "alpha"). subPages itself keeps insertion order.
		Page2[] pages = this.subPages.toArray(new Page2[0]);

		if (doSorting)
		{
			Arrays.sort(pages);
		}

		ArrayList<CategoryPage> categoryPages = new ArrayList<CategoryPage>();

		// Each sub page's outputPage is overwritten with its new result.
		for (int i = -1, count = pages.length; ++i < count;)
		{
			// a page built through the earlier Page API keeps its page here; null adds nothing
			CategoryPage categoryPage = pages[i].outputPage = pages[i].buildCategoryPage();

			if (categoryPage != null)
			{
				categoryPages.add(categoryPage);
			}
		}

		return categoryPages.toArray(new CategoryPage[0]);
	}

	public void forceEmptyGroup()
	{
		this.forceEmptyGroup = true;
	}

	public void add(Page2 page)
	{
		Class<?> clazz = page.getClass();

		// Registers the page under its own class and each superclass below Page2. For example, C
		// extends B extends Page2 maps both C and B to it. Later pages whose parent is B then
		// attach to this instance.
		do
		{
			Table.put((Class<? extends Page2>) clazz, page);

			clazz = clazz.getSuperclass();
		}
		while (!clazz.equals(Page2.class));
	}

	public void add(Page2[] pages)
	{
		// The loop runs in reverse, so when two pages share a superclass the page at the lower
		// index is put last and keeps that entry.
		for (int i = pages.length; --i >= 0;)
		{
			this.add(pages[i]);
		}
	}
}
