/*
 * A read-only combo that shows one array of labels and writes, as the property, the entry at the
 * same index in a parallel array of values, so both arrays are matched by index. Before render the
 * selection comes from the initial index, and after it from the widget. enterValue picks by value
 * first, then by label, and both a user's selection and an entered value notify listeners through
 * fireChanged.
 */
package com.fenreren.microej.workbench.ext.widget;

import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionLabel;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A combo of labels; it writes the value of the selected one.
 */
public class ComboOption extends InputOption {

	public Combo combo;

	private final String[] labels;

	private final String[] values;

	/**
	 * -1 means no entry, so getSelection then returns an empty label and getPropertyValue returns
	 * null.
	 */
	private int initialIndex = -1;

	public ComboOption(OptionLabel label, String id, String[] labels, String[] values) {
		super(label, id);
		this.labels = labels;
		this.values = values;
	}

	public void setInitialValue(int index) {
		this.initialIndex = index;
	}

	private int getSelectionIndex() {
		// The combo is null until render, so the index given to setInitialValue answers until
		// then.
		return this.combo != null ? this.combo.getSelectionIndex() : this.initialIndex;
	}

	/**
	 * @return the label of the selected entry, empty when none is
	 */
	public String getSelection() {
		int index = getSelectionIndex();
		return index < 0 ? "" : this.labels[index]; //$NON-NLS-1$
	}

	@Override
	protected String getPropertyValue() {
		int index = getSelectionIndex();
		return index < 0 ? null : this.values[index];
	}

	/**
	 * Picks the entry of that value, or else of that label.
	 */
	@Override
	protected void enterValue(String value) {
		int index = Arrays.asList(this.values).indexOf(value);
		if (index < 0) {
			index = Arrays.asList(this.labels).indexOf(value);
		}
		if (index < 0) {
			throw new IllegalArgumentException(value + " is not one of " + Arrays.toString(this.values));
		}
		// This uses the widget, so it needs render to have run first.
		this.combo.select(index);
		fireChanged();
	}

	@Override
	protected void render(Composite parent) {
		this.combo = new Combo(createCell(parent), SWT.READ_ONLY);
		this.combo.setItems(this.labels);
		if (this.initialIndex >= 0) {
			this.combo.select(this.initialIndex);
		}
		this.combo.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				fireChanged();
			}
		});
	}
}
