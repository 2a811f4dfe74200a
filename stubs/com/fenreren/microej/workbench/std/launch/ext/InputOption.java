/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A content that may write a launch property under its id.
 */
public abstract class InputOption extends PageContent {

	public final OptionLabel label;

	public final String id;

	public OptionValidator validator;

	private final List<OptionChangedListener> listeners = new ArrayList<>();

	protected InputOption(OptionLabel label, String id) {
		this.label = label;
		this.id = id;
	}

	public void addOptionChangedListener(OptionChangedListener listener) {
		this.listeners.add(listener);
	}

	public void setOptionValidator(OptionValidator validator) {
		this.validator = validator;
	}

	/**
	 * Tells the listeners that this option changed.
	 */
	protected void fireChanged() {
		for (OptionChangedListener listener : new ArrayList<>(this.listeners)) {
			listener.changed();
		}
	}

	/**
	 * @return the value this option writes as its property, or null when it writes none
	 */
	protected String getPropertyValue() {
		return null;
	}

	/**
	 * Enters the value in the widget as the user would, which tells the listeners.
	 */
	protected void enterValue(String value) {
		throw new UnsupportedOperationException(this.id + " cannot be edited");
	}

	/**
	 * @return a cell for the widgets, holding first the label text when this option shows it
	 */
	protected Composite createCell(Composite parent) {
		Composite cell = new Composite(parent, SWT.NONE);
		cell.setLayout(new RowLayout());
		if (this.label != null && !(this.label instanceof LabelOption) && this.label.getText() != null) {
			new Label(cell, SWT.NONE).setText(this.label.getText());
		}
		return cell;
	}
}
