package com.fenreren.microej.workbench.ext.validator;

import org.eclipse.osgi.util.NLS;

/**
 * Accepts a text field whose text is an int within bounds.
 */
public class IntIntervalOptionValidator extends IntOptionValidator {

	private final int min;

	private final int max;

	private final boolean hasMax;

	private final boolean minIncluded;

	/**
	 * Accepts an int from min to max, both included.
	 */
	public IntIntervalOptionValidator(String label, int min, int max) {
		super(label);
		this.min = min;
		this.max = max;
		this.hasMax = true;
		this.minIncluded = true;
	}

	/**
	 * Accepts an int from min on, with no upper bound; min itself only when included.
	 */
	public IntIntervalOptionValidator(String label, int min, boolean minIncluded) {
		super(label);
		this.min = min;
		// Unused, since hasMax is false.
		this.max = 0;
		this.hasMax = false;
		this.minIncluded = minIncluded;
	}

	@Override
	protected String getErrorMessage(int value) {
		// This constructor always includes min, so the checks below never fire for a value that
		// passes here.
		if (this.hasMax && (value < this.min || value > this.max)) {
			return NLS.bind(ValidatorMessages.ErrorNotInInterval, new Object[] { this.label, Integer.toString(this.min), Integer.toString(this.max) });
		}
		if (value < this.min) {
			return NLS.bind(ValidatorMessages.ErrorBelowMinimum, this.label, Integer.toString(this.min));
		}
		// Only the open-ended constructor can exclude min.
		if (value == this.min && !this.minIncluded) {
			return NLS.bind(ValidatorMessages.ErrorNotAboveMinimum, this.label, Integer.toString(this.min));
		}
		return null;
	}
}
