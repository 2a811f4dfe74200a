/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext.expr;

import com.fenreren.microej.workbench.ext.widget.ComboOption;

/**
 * Whether the combo's selected index is one of the given ones.
 */
public class ComboMatchingIndexes extends Expression {

	private final ComboOption combo;

	private final int[] indexes;

	public ComboMatchingIndexes(ComboOption combo, int[] indexes) {
		this.combo = combo;
		this.indexes = indexes;
	}

	@Override
	public Object evaluate() {
		int selection = this.combo.combo.getSelectionIndex();
		for (int index : this.indexes) {
			if (index == selection) {
				return true;
			}
		}
		return false;
	}
}
