package com.fenreren.microej.workbench.ext.validator;

import org.eclipse.osgi.util.NLS;

/**
 * Errors of the validators; each field is filled from the key of the same name in the bundle named
 * after this class.
 */
public class ValidatorMessages {
	public static String ErrorNotAnInteger;
	public static String ErrorNegative;
	public static String ErrorNotInInterval;
	public static String ErrorBelowMinimum;
	public static String ErrorNotAboveMinimum;
	public static String ErrorEmptyText;
	public static String ErrorNoPath;
	public static String ErrorPathMissing;
	public static String ErrorNotAFile;
	public static String ErrorNotAFolder;
	public static String ErrorNotASize;
	public static String ErrorSizeBelowMinimum;

	static {
		// Runs once when the class loads; until then every field is null, and each field needs a
		// key of the same name in the bundle.
		NLS.initializeMessages(ValidatorMessages.class.getName(), ValidatorMessages.class);
	}
}
