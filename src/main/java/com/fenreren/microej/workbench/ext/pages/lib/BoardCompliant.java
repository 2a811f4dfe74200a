/*
 * Keeps the afterInit check box in step with boardCompliant: clearing boardCompliant saves
 * afterInit's state and clears it, and checking boardCompliant again restores the saved state.
 */
package com.fenreren.microej.workbench.ext.pages.lib;

import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;

class BoardCompliant implements OptionChangedListener {

	public final CheckBoxOption boardCompliant;
	public final CheckBoxOption afterInit;
	public boolean previous, previousSet;

	public BoardCompliant(CheckBoxOption boardCompliant, CheckBoxOption afterInit) {
		this.boardCompliant = boardCompliant;
		this.afterInit = afterInit;
	}

	@Override
	public void changed() {
		if (this.boardCompliant.button.getSelection()) {
			// Nothing has been saved before the first uncheck, so afterInit is then left as it is.
			if (this.previousSet) {
				this.afterInit.button.setSelection(this.previous);
			}
		} else {
			this.previous = this.afterInit.button.getSelection();
			this.previousSet = true;
			this.afterInit.button.setSelection(false);
		}
	}
}
