/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A text field; it writes its text.
 */
public class TextFieldOption extends InputOption {

	public Text text;

	private String initialValue = "";

	public TextFieldOption(OptionLabel label, String id) {
		super(label, id);
	}

	public void setInitialValue(String value) {
		this.initialValue = value == null ? "" : value;
	}

	/**
	 * @return the current text
	 */
	public String getSelection() {
		return this.text != null ? this.text.getText() : this.initialValue;
	}

	@Override
	protected String getPropertyValue() {
		return getSelection();
	}

	@Override
	protected void enterValue(String value) {
		this.text.setText(value);
	}

	@Override
	protected void render(Composite parent) {
		createText(createCell(parent));
	}

	void createText(Composite cell) {
		this.text = new Text(cell, SWT.BORDER);
		this.text.setLayoutData(new RowData(200, SWT.DEFAULT));
		this.text.setText(this.initialValue);
		this.text.addModifyListener(e -> fireChanged());
	}
}
