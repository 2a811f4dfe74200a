/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.widgets.List;

/**
 * Moves the selected item one place up or down.
 */
public class ButtonUpDown extends ListButton {

	private final boolean up;

	public ButtonUpDown(boolean up) {
		this.up = up;
	}

	@Override
	String getText() {
		return this.up ? "Up" : "Down";
	}

	@Override
	boolean run(List list) {
		int from = list.getSelectionIndex();
		int to = this.up ? from - 1 : from + 1;
		if (from < 0 || to < 0 || to >= list.getItemCount()) {
			return false;
		}
		String item = list.getItem(from);
		list.remove(from);
		list.add(item, to);
		list.setSelection(to);
		return true;
	}
}
