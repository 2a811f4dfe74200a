/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A text in the page; it writes no property.
 */
public class LabelOption extends InputOption implements OptionLabel {

	public Label labelWidget;

	protected String text;

	public LabelOption(String text) {
		super(null, null);
		this.text = text;
	}

	@Override
	public String getText() {
		return this.labelWidget != null ? this.labelWidget.getText() : this.text;
	}

	@Override
	protected void render(Composite parent) {
		this.labelWidget = new Label(parent, SWT.NONE);
		this.labelWidget.setText(this.text == null ? "" : this.text);
	}
}
