package com.fenreren.microej.workbench.ext.pages.lib;

import org.eclipse.osgi.util.NLS;

/**
 * JSRE Message Resources Bundle.
 */
public class JSREMessages {
	
	/*
	 * Initialize static variable according to resource bundle.
	 */
	static {
		// NLS binds the bundle named after this class to the public static String fields below,
		// one key per field, when the class is first loaded. Each field name must match its key
		// exactly in every properties file. For example, the field maxPendingRequest needs a key
		// spelled maxPendingRequest, with the same lowercase first letter. Fields must stay
		// public, static and non-final so reflection can assign them before any page reads a
		// label.
		NLS.initializeMessages(JSREMessages.class.getName(), JSREMessages.class);
	}

	/** Optional Library Category */
	public static String CategoryEDC;
	/** Optional Library Category */
	public static String CategoryCLDC;
	/** Optional Library Category */
	public static String CategoryMIDP;
	/** Optional Library Category */
	public static String CategoryIMP;
	/** Optional Library Category */
	public static String CategoryJavaxUsb;
	/** Optional Library Category */
	public static String CategoryRMS;
	
	/** RMS Folder label on Page Eval */
	public static String LabelS3RMSFolder;
	/** RMS Folder chooser on Page Eval */
	public static String LabelS3RMSBrowse;
	
	/** Label of the Runtime Options Group */
	public static String LabelRuntimeOptionsGroup;
	/** Document description of the  Runtime Options */
	public static String DocumentDescriptionRuntimeOptions;
	
	/** Label for preferences. */
	public static String LabelEncodingUTF8;
	/** Document description for preferences. */
	public static String DocumentDescriptionCLDC_EncodingUFT8;
	
	/** Label for preferences. */
	public static String LabelSecurityManager;
	/** Document description for preferences. */
	public static String DocumentDescriptionSecurityManager;
	
	/** label of the Output Stream group*/
	public static String GroupOutputStream;
	/** Label for the disable UART option. */
	public static String LabelOutputStreamDisableUart;
	/** Label for the output stream class option. */
	public static String LabelOutputStreamClass;
	/** Document description for disable UART. */
	public static String DocumentDescriptionOutputStreamDisableUart;
    /** Document description for class noUart. */
	public static String DocumentDescriptionOutputStreamClass;

	/** Label of part to configure Javax Usb Topology. */
	public static String LabelTopology;
    /** Label of part to configure Javax Usb Filesystem properties. */
	public static String LabelFileSystem;
	/** Label for Topology task activation. */
	public static String ActivateTopology;
	/** Label for the usb file system root. */
	public static String UsbFSRoot;
	/** Label for the usb serial description file. */
	public static String UsbSerialFile;
	/** Label for the usb serial tty path. */
	public static String UsbSerialTTY;
	/** Label for Configuration for embedded. */
	public static String Embedded;
	/** Label for Configuration for simulator. */
	public static String Simulator;
	/** Label for Topology task period. */
	public static String TopologyPeriod;
    /** Description for topology group. */
    public static String TopologyGroupDescription;
    /** Description for topology activation. */
	public static String ActivateTopologyDescription;
    /** Description for the topology task period. */
	public static String TopologyPeriodDescription;
    /** Description for filesystem configuration. */
	public static String FileSystemGroupDescription;
	/** Usb communication properties */
    public static String UsbCommunicationGroup;
	/** Maximum concurrent request in a driver. */
	public static String maxPendingRequest;
    /** Description for usb communication properties. */
	public static String UsbCommunicationDescription;
    /** Description for max pending queue. */
	public static String maxPendingRequestDescription;
}
