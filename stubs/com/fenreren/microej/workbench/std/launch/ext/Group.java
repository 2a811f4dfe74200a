/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Contents laid out as a grid of the given number of columns, row after row.
 */
public class Group extends PageContent {

	final PageContent[] contents;

	private final int columns;

	public Group(PageContent[] contents, int columns) {
		this.contents = contents;
		this.columns = columns;
		for (PageContent content : contents) {
			content.parent = this;
		}
	}

	Composite createComposite(Composite parent) {
		return new Composite(parent, SWT.NONE);
	}

	@Override
	protected void render(Composite parent) {
		Composite composite = createComposite(parent);
		composite.setLayout(new GridLayout(Math.max(1, this.columns), false));
		for (PageContent content : this.contents) {
			content.render(composite);
		}
	}
}
