package com.fenreren.microej.workbench.ext.validator;

import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;

/**
 * Joins validators.
 */
public class MultiOptionValidators {

	/**
	 * @return a validator giving the first error of the two, a null one being left out
	 */
	public static OptionValidator getOptionValidator(final OptionValidator first, final OptionValidator second) {
		if (first == null) {
			// When both are null the result is null, meaning no validator.
			return second;
		}
		if (second == null) {
			return first;
		}
		return new OptionValidator() {
			@Override
			public String getErrorMessage(PageContent pageContent) {
				String error = first.getErrorMessage(pageContent);
				// The second validator runs only when the first gives no error.
				return error != null ? error : second.getErrorMessage(pageContent);
			}
		};
	}
}
