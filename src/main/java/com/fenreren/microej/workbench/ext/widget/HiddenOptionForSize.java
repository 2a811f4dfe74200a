package com.fenreren.microej.workbench.ext.widget;

import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.ext.validator.ValidatorMessages;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;

import org.eclipse.osgi.util.NLS;

/**
 * Writes in bytes the size typed in a text field (such as "4K"), and checks it.
 */
public class HiddenOptionForSize extends HiddenOption implements OptionValidator {

	private final TextFieldOption sizeField;

	private final long minSize;

	public HiddenOptionForSize(String id, TextFieldOption sizeField, long minSize) {
		super("", id, null); //$NON-NLS-1$
		this.sizeField = sizeField;
		this.minSize = minSize;
		// Set once here, so the value exists before the field first changes.
		update();
		sizeField.addOptionChangedListener(new OptionChangedListener() {
			@Override
			public void changed() {
				update();
			}
		});
	}

	private void update() {
		try {
			// For example "4K" is written as "4096".
			this.outputValue = Long.toString(getValue());
		} catch (NumberFormatException e) {
			// an unreadable size keeps the last one, and the validator reports it
		}
	}

	/**
	 * @return the size in bytes
	 * @throws NumberFormatException when the field does not hold a size
	 */
	public long getValue() {
		return Tools.parseHumanReadableMemorySize(this.sizeField.getSelection());
	}

	@Override
	public String getErrorMessage(PageContent pageContent) {
		String label = this.sizeField.label.getText();
		try {
			// The check is in bytes; the message shows the minimum in readable form.
			if (getValue() < this.minSize) {
				return NLS.bind(ValidatorMessages.ErrorSizeBelowMinimum, label, Tools.getHumanReadableMemorySize(this.minSize));
			}
		} catch (NumberFormatException e) {
			// An unreadable size is reported here, while update keeps the last readable one.
			return NLS.bind(ValidatorMessages.ErrorNotASize, label);
		}
		return null;
	}
}
