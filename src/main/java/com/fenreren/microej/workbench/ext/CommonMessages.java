/*
 * Exposes localized UI strings as static fields that Eclipse NLS fills when the class is first
 * initialized.
 */
package com.fenreren.microej.workbench.ext;

import org.eclipse.osgi.util.NLS;

public class CommonMessages
{
	public static String CategoryDebug;
	public static String CategoryS3;
	public static String CategoryDevice;
	public static String CategoryRuntime;
	public static String CategoryLib;
	public static String DescriptionDebug;
	public static String DescriptionLib;
	public static String LabelProperties;
	public static String LabelBrowse;
	public static String ErrorUnknownError;
	
	static
	{
		Class<CommonMessages> thisClass = CommonMessages.class;
		// The bundle is named after this class, and each field is set from the key that has the
		// same name.
		NLS.initializeMessages(thisClass.getName(), thisClass);
	}
	
}
