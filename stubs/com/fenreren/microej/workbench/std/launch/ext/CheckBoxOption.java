/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A check box; it writes true or false.
 */
public class CheckBoxOption extends InputOption {

	public Button button;

	private boolean initialValue;

	public CheckBoxOption(OptionLabel label, String id) {
		super(label, id);
	}

	public void setInitialValue(boolean value) {
		this.initialValue = value;
	}

	/**
	 * @return whether the box is ticked now
	 */
	public boolean getSelection() {
		return this.button != null ? this.button.getSelection() : this.initialValue;
	}

	@Override
	protected String getPropertyValue() {
		return Boolean.toString(getSelection());
	}

	@Override
	protected void enterValue(String value) {
		this.button.setSelection(Boolean.parseBoolean(value));
		fireChanged();
	}

	@Override
	protected void render(Composite parent) {
		this.button = new Button(parent, SWT.CHECK);
		if (this.label instanceof StringLabel && this.label.getText() != null) {
			this.button.setText(this.label.getText());
		}
		this.button.setSelection(this.initialValue);
		this.button.addListener(SWT.Selection, e -> fireChanged());
	}
}
