/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;

/**
 * A list with buttons beside it; it writes its items joined by the separator.
 */
public class ListOption extends InputOption {

	public List listWidget;

	public int minNbLines;

	private final ListButton[] buttons;

	private final int nbLines;

	private final String separator;

	public ListOption(OptionLabel label, String id, ListButton[] buttons, int nbLines, String separator) {
		super(label, id);
		this.buttons = buttons;
		this.nbLines = nbLines;
		this.separator = separator;
	}

	@Override
	protected String getPropertyValue() {
		return this.listWidget == null ? "" : String.join(this.separator, this.listWidget.getItems());
	}

	@Override
	protected void enterValue(String value) {
		this.listWidget.setItems(value.isEmpty() ? new String[0] : value.split(Pattern.quote(this.separator)));
		fireChanged();
	}

	@Override
	protected void render(Composite parent) {
		Composite cell = createCell(parent);
		this.listWidget = new List(cell, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		this.listWidget.setLayoutData(new RowData(200, this.listWidget.getItemHeight() * Math.max(this.nbLines, this.minNbLines)));
		Composite column = new Composite(cell, SWT.NONE);
		column.setLayout(new RowLayout(SWT.VERTICAL));
		for (ListButton button : this.buttons) {
			button.render(column, this);
		}
	}
}
