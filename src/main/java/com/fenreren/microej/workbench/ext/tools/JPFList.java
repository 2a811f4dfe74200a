package com.fenreren.microej.workbench.ext.tools;

import com.fenreren.microej.workbench.std.launch.ext.PageContent;

import java.util.ArrayList;

/**
 * The list the pages collect their contents into before making a group of them.
 */
public class JPFList extends ArrayList<PageContent> {

	/**
	 * Kept fixed so the serialized form stays stable across changes to the class.
	 */
	private static final long serialVersionUID = 1L;
}
