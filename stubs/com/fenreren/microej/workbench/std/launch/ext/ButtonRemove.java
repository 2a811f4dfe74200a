/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.widgets.List;

/**
 * Removes the selected items.
 */
public class ButtonRemove extends ListButton {

	@Override
	String getText() {
		return "Remove";
	}

	@Override
	boolean run(List list) {
		int[] selection = list.getSelectionIndices();
		list.remove(selection);
		return selection.length > 0;
	}
}
