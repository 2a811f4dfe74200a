/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * A group framed under a title.
 */
public class LabelGroup extends Group {

	final String title;

	public LabelGroup(String title, PageContent[] contents, int columns) {
		super(contents, columns);
		this.title = title;
	}

	@Override
	Composite createComposite(Composite parent) {
		org.eclipse.swt.widgets.Group frame = new org.eclipse.swt.widgets.Group(parent, SWT.NONE);
		frame.setText(this.title == null ? "" : this.title);
		return frame;
	}
}
