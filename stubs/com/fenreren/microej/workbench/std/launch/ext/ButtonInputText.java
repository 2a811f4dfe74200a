/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Adds (mode 1) or changes (mode 2) an item with a text typed in a dialog that checks it.
 */
public class ButtonInputText extends ListButton {

	private final int mode;

	private final String title;

	private final String message;

	private final IInputValidator validator;

	public ButtonInputText(int mode, String title, String message, IInputValidator validator) {
		this.mode = mode;
		this.title = title;
		this.message = message;
		this.validator = validator;
	}

	/**
	 * @return the text the user typed, or null when cancelled
	 */
	protected String openDialog(Shell parent, String value) {
		InputDialog dialog = new InputDialog(parent, this.title, this.message, value, this.validator);
		return dialog.open() == Window.OK ? dialog.getValue() : null;
	}

	@Override
	String getText() {
		return this.title;
	}

	@Override
	boolean run(List list) {
		int selection = list.getSelectionIndex();
		if (this.mode == CHANGE && selection < 0) {
			return false;
		}
		return put(list, this.mode, openDialog(list.getShell(), this.mode == CHANGE ? list.getItem(selection) : ""));
	}
}
