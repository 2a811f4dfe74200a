package com.fenreren.microej.workbench.ext.widget;

import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionLabel;

/**
 * A check box whose changes the page follows.
 */
public class ChangeCheckBoxOption extends CheckBoxOption {

	/**
	 * Behaves as a plain CheckBoxOption; only its type differs.
	 */
	public ChangeCheckBoxOption(OptionLabel label, String id) {
		super(label, id);
	}
}
