package com.fenreren.microej.workbench.ext.validator;

import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;

import org.eclipse.osgi.util.NLS;

/**
 * Accepts a text field whose text is an int, negative ones only when allowed.
 */
public class IntOptionValidator implements OptionValidator {

	/**
	 * Label of the field, named in the errors.
	 */
	protected final String label;

	private final boolean allowNegative;

	public IntOptionValidator(String label) {
		this(label, true);
	}

	public IntOptionValidator(String label, boolean allowNegative) {
		this.label = label;
		this.allowNegative = allowNegative;
	}

	@Override
	public String getErrorMessage(PageContent pageContent) {
		int value;
		try {
			// The text is not trimmed, so " 5" is not accepted as an integer.
			value = Integer.parseInt(((TextFieldOption) pageContent).getSelection());
		} catch (NumberFormatException e) {
			return NLS.bind(ValidatorMessages.ErrorNotAnInteger, this.label);
		}
		// Negative values are refused before the subclass bounds are checked.
		if (!this.allowNegative && value < 0) {
			return NLS.bind(ValidatorMessages.ErrorNegative, this.label);
		}
		// Subclasses only ever see a value that parsed and passed the sign check.
		return getErrorMessage(value);
	}

	/**
	 * @return the error for an int value, null by default
	 */
	protected String getErrorMessage(int value) {
		return null;
	}
}
