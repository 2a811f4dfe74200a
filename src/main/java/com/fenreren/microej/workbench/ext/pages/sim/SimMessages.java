/*
 * Holds the simulator preference texts as public static String fields. The static block fills
 * these fields when the class is first used. NLS loads the bundle named after this class and
 * copies each value into the field with the same name as its key. Renaming a field therefore needs
 * the same change to its key in the bundle.
 */
package com.fenreren.microej.workbench.ext.pages.sim;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized preference messages for simulators.
 *
 */
public class SimMessages {

	static {
		// Runs once per class loading, before any field is read, which is why callers never see
		// the fields unset.
		NLS.initializeMessages(SimMessages.class.getName(), SimMessages.class);
	}
	
	// General
	public static String CategoryFrontPanel;
	public static String CategoryS3Sensors;

	// S3 type
	public static String GroupS3Options;
	public static String GroupS3HILConnection;
	public static String GroupS3Localhost;
	
	public static String LabelS3BoardCompliant;
	public static String LabelS3BoardCompliantForceAvailable;
	public static String LabelS3BoardCompliantForceUnavailable;
	public static String LabelS3Slow;
	/**
	 * Unlike its neighbours, this is an error message, shown when a HIL port value is rejected.
	 */
	public static String ErrorInvalidHILPort;
	public static String LabelS3HilConnectionPort;
	public static String LabelS3HilConnectionTimeout;
	public static String LabelS3LocalhostIP;

	public static String LabelS3UseHILPort;
	public static String DocumentDescriptionS3UseHILPort;

	public static String LabelS3JavaMemorySizes;
	public static String LabelS3ApplicationCharsSize;
	public static String LabelS3MethodsSize;	
	public static String DocumentDescriptionS3PropertyApplicationCharsSize;
	public static String DocumentDescriptionS3PropertyMethodsSize;
	public static String DocumentDescriptionS3Group;
	public static String DocumentDescriptionS3BoardCompliant;
	public static String DocumentDescriptionS3SlowingFactor;
	public static String DocumentDescriptionS3HILGroup;
	public static String DocumentDescriptionS3HILPort;
	public static String DocumentDescriptionS3HILTimeout;
	public static String DocumentDescriptionS3GroupLocalhost;
	public static String DocumentDescriptionS3LocalhostIP;

	// Simulation type
	public static String GroupSimulationType;
	public static String LabelSensorsSimulation;
	public static String LabelSensorsGraphicalSimulation;
	public static String LabelSensorsPapMockSimulation;
	public static String DocumentDescriptionESRPAPSensorsSimulation;
	
}
