/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

/**
 * A page of the launch tab, with its group and its sub pages.
 */
public class CategoryPage implements JPFExtensionTabNode {

	final String name;

	final CategoryPage[] subPages;

	final Group group;

	private Expression enableCondition;

	Description description;

	public CategoryPage(String name, CategoryPage[] subPages, Group group) {
		this.name = name;
		this.subPages = subPages;
		this.group = group;
	}

	public CategoryPage(String name, Group group) {
		this(name, new CategoryPage[0], group);
	}

	public CategoryPage(CategoryPage[] subPages) {
		this(null, subPages, null);
	}

	/**
	 * Sets when the page shows.
	 */
	public void setEnableCondition(Expression enableCondition) {
		this.enableCondition = enableCondition;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	boolean isShown() {
		return this.enableCondition == null || this.enableCondition.isTrue();
	}
}
