/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * Root of the tree of pages an extension gives to the launch tab.
 */
public class JPFExtensionRoot {

	final CategoryPage page;

	public JPFExtensionRoot(CategoryPage page) {
		this.page = page;
	}
}
