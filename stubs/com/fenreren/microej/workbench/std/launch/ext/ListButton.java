/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * A button beside a list; a change it makes to the list is told to the list's listeners.
 */
public abstract class ListButton {

	/**
	 * Mode of a button that adds an item.
	 */
	static final int ADD = 1;

	/**
	 * Mode of a button that changes the selected item.
	 */
	static final int CHANGE = 2;

	abstract String getText();

	/**
	 * @return whether the list changed
	 */
	abstract boolean run(List list);

	void render(Composite parent, ListOption option) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(getText());
		button.addListener(SWT.Selection, e -> {
			if (run(option.listWidget)) {
				option.fireChanged();
			}
		});
	}

	/**
	 * Adds the value, or puts it in place of the selected item in {@link #CHANGE} mode.
	 *
	 * @return whether the list changed
	 */
	static boolean put(List list, int mode, String value) {
		if (value == null) {
			return false;
		}
		if (mode == CHANGE) {
			list.setItem(list.getSelectionIndex(), value);
		} else {
			list.add(value);
		}
		return true;
	}
}
