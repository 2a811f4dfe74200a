/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.List;

/**
 * Adds (mode 1) or changes (mode 2) an item with a path chosen in a file dialog.
 */
public class ButtonBrowse extends ListButton {

	private final int mode;

	private final String text;

	private final String[] filters;

	public ButtonBrowse(int mode, String text, String[] filters) {
		this.mode = mode;
		this.text = text;
		this.filters = filters;
	}

	@Override
	String getText() {
		return this.text;
	}

	@Override
	boolean run(List list) {
		if (this.mode == CHANGE && list.getSelectionIndex() < 0) {
			return false;
		}
		FileDialog dialog = new FileDialog(list.getShell(), SWT.OPEN);
		dialog.setText(this.text);
		dialog.setFilterExtensions(this.filters);
		return put(list, this.mode, dialog.open());
	}
}
