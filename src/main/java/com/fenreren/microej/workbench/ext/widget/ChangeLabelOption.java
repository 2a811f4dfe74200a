/*
 * Keeps a label's text changeable after construction: setText stores the new text and, when the
 * label widget exists, shows it at once.
 */
package com.fenreren.microej.workbench.ext.widget;

import com.fenreren.microej.workbench.std.launch.ext.LabelOption;

/**
 * A label whose text the page changes.
 */
public class ChangeLabelOption extends LabelOption {

	public ChangeLabelOption(String text) {
		super(text);
	}

	public void setText(String text) {
		this.text = text;
		if (this.labelWidget != null) {
			this.labelWidget.setText(text);
		}
	}
}
