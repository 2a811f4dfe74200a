package com.fenreren.microej.workbench.ext.widget;

import com.fenreren.microej.workbench.std.launch.ext.OptionLabel;

import org.eclipse.swt.SWT;

/**
 * A path field whose file dialog may also choose a file that does not exist yet.
 */
public class BrowseOption extends com.fenreren.microej.workbench.std.launch.ext.BrowseOption {

	/**
	 * True by default, so the dialog opens as an open dialog, which accepts only existing files.
	 */
	private boolean fileMustExist = true;

	public BrowseOption(OptionLabel label, String id, String buttonText, String dialogTitle, String[] filters) {
		super(label, id, buttonText, dialogTitle, filters);
	}

	public void fileMustExist(boolean fileMustExist) {
		this.fileMustExist = fileMustExist;
	}

	@Override
	protected int getDialogStyle() {
		// A save dialog also accepts a name that does not exist yet.
		return this.fileMustExist ? SWT.OPEN : SWT.SAVE;
	}
}
