package com.fenreren.microej.workbench.ext.pages.lib;

/**
 * List of properties used in the JSRE extensions.
 */
public interface JSREConstants {

/*
 * PROPERTIES
 */
	
	/** CLDC property for  S3EmbRMSImpl constructor refRepository argument the environment  */
	public static final String PROPERTY_RMS_S3_FOLDER = "s3.rms.folder"; //$NON-NLS-1$
	/** Property used by the library CLDC to include the tables to encode UTF8 at compile time (final constant)*/
	public static final String PROPERTY_CLDC_ADD_ENC_UTF8 = "cldc.encoding.utf8.included"; //$NON-NLS-1$

	/** Property used by the library EDC to enable SecurityManager to Simulator */
	public static final String PROPERTY_EDC_SECURITYMANAGER = "com.microej.library.edc.securitymanager.enabled"; //$NON-NLS-1$
	
	/** Property used by the library Javax-usb to activate Topology task in SI */
	public static final String PROPERTY_ACTIVATE_TOPOLOGY = "javax.usb.topology"; //$NON-NLS-1$
	/** Property used by the library Javax-usb to set topology task scheduling period. */
	public static final String PROPERTY_TOPOLOGY_PERIOD = "javax.usb.topology.period"; //$NON-NLS-1$
	/** Property used by the library Javax-usb to define the file system root for usb connections on embedded platform. */
	public static final String PROPERTY_USB_FS_ROOT_EMB = "javax.usb.fs.root.emb"; //$NON-NLS-1$
	/** Property used by the library Javax-usb to define the file system root for usb connections on simulator. */
	public static final String PROPERTY_USB_FS_ROOT_SIM = "javax.usb.fs.root.sim";
	/** Property used by the library Javax-usb to define the description file of a serial device on embedded platform. */
	public static final String PROPERTY_USB_SERIAL_FILE_EMB = "javax.usb.serial.file.emb"; //$NON-NLS-1$
	/** Property used by the library Javax-usb to define the description file of a serial device on simulator. */
	public static final String PROPERTY_USB_SERIAL_FILE_SIM = "javax.usb.serial.file.sim"; //$NON-NLS-1$
	/** Property used by the library Javax-usb to define the prefix to use to find serial device file on embedded platform. */
	public static final String PROPERTY_USB_SERIAL_TTY_EMB = "javax.usb.serial.tty.path.emb";
	/** Property used by the library Javax-usb to define the prefix to use to find serial device file on sim. */
	public static final String PROPERTY_USB_SERIAL_TTY_SIM = "javax.usb.serial.tty.path.sim"; //$NON-NLS-1$
	/** Property used by the library Javax-usb to define the maximum number of pending request submit by a driver. */
	public static final String PROPERTY_MAX_PENDING_REQUEST = "javax.usb.maxPendingRequest";

	
/*
 * Default Values
 */
    
	/** Default value for the topology task period. */
	public static final String TOPOLOGY_DEFAULT_PERIOD = "1000";
	/** Default value for the detection of usb root on platform. */
	public static final String DEFAULT_USB_FS_ROOT = "/dev/bus/usb";
	/** Default value for the detection of a serial device on platform. */
	public static final String DEFAULT_USB_SERIAL_FILE = "/proc/tty/driver/usbserial";
	/** Defaut device file prefix for serial usb device. */
	public static final String DEFAULT_USB_SERIAL_TTY = "/dev/ttyUSB";
	/** Default value for the maximum number of submit pending request. */
	public static final String DEFAULT_MAX_PENDING_REQUEST = "10";
	
}
