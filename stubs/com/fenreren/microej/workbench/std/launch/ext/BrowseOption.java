/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

/**
 * A path field with a button that opens a file dialog.
 */
public class BrowseOption extends TextFieldOption {

	private final String buttonText;

	private final String dialogTitle;

	private final String[] filters;

	public BrowseOption(OptionLabel label, String id, String buttonText, String dialogTitle, String[] filters) {
		super(label, id);
		this.buttonText = buttonText;
		this.dialogTitle = dialogTitle;
		this.filters = filters;
	}

	/**
	 * @return the style of the file dialog
	 */
	protected int getDialogStyle() {
		return SWT.OPEN;
	}

	@Override
	protected void render(Composite parent) {
		Composite cell = createCell(parent);
		createText(cell);
		Button browse = new Button(cell, SWT.PUSH);
		browse.setText(this.buttonText == null ? "" : this.buttonText);
		browse.addListener(SWT.Selection, e -> {
			FileDialog dialog = new FileDialog(this.text.getShell(), getDialogStyle());
			dialog.setText(this.dialogTitle);
			if (this.filters != null) {
				dialog.setFilterExtensions(this.filters);
			}
			String path = dialog.open();
			if (path != null) {
				this.text.setText(path);
			}
		});
	}
}
