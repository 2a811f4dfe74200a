/*
 * Validates one text field: its error names the field's label, and null from getErrorMessage means
 * the text passes.
 */
package com.fenreren.microej.workbench.ext.validator;

import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;

import org.eclipse.osgi.util.NLS;

/**
 * Accepts a text field whose text is not empty.
 */
public class TextFieldOptionValidator implements OptionValidator {

	private final String label;

	public TextFieldOptionValidator(String label) {
		this.label = label;
	}

	@Override
	public String getErrorMessage(PageContent pageContent) {
		// Trimming first makes text of only spaces count as empty; the cast holds only for
		// validators attached to text fields.
		if (((TextFieldOption) pageContent).getSelection().trim().isEmpty()) {
			return NLS.bind(ValidatorMessages.ErrorEmptyText, this.label);
		}
		return null;
	}
}
