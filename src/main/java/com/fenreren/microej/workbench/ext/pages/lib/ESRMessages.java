package com.fenreren.microej.workbench.ext.pages.lib;

import org.eclipse.osgi.util.NLS;

/**
 * ESR Message Resources Bundle.
 */
public class ESRMessages {
	
	/*
	 * Initialize static variable according to resource bundle.
	 */
	static {
		// NLS.initializeMessages loads the properties bundle whose base name equals this class's
		// fully qualified name and assigns each entry to the public static String field with the
		// same key. A field without a matching key is not left usable as a normal label, and a key
		// without a matching field is ignored. Renaming a field therefore means renaming its key
		// in every localized properties file too. This block must stay the first static
		// initializer so that every field is assigned before any page reads a label. The fields
		// must also stay public, static and non-final, because NLS writes them by reflection when
		// the class loads.
		NLS.initializeMessages(ESRMessages.class.getName(), ESRMessages.class);
	}

	/** Name of the ESR BON Category. */
	public static String CategoryBON;
	/** Name of the PAP Category. */
	public static String CategoryPAP;
	/** Name of the ESR OSGi/ME Category. */
	public static String CategoryOSGIME;
	/** Name of the ESR SNI Category. */
	public static String CategorySNI;
	/** Name of the Persistence Category. */
	public static String CategoryPersistence;
	
	/** Label of the BON Properties group. */
	public static String LabelBonProperties;
	/** Label of the Option to enable 'Pre-allocation of immortals'. */
	public static String LabelPropEjBonImmortalAfterInit;
	
 	/** Label of Immutable Blocks group. */
	public static String GroupImmutableBlocks;
 	/** Label of Sectors field. */
	public static String LabelImmutableBlocksSectors;
	/** Label of Number of Immutable Blocks field. */
	public static String LabelImmutableBlocksNumber;
	/** Label of Free Memory field. */
	public static String LabelImmutableBlocksFreeMemory;
	/** Label of Max Memory field. */
	public static String LabelImmutableBlocksMaxMemory;
	/** Error message for the Immutable Blocks fields. */
	public static String ErrorImmutableBlocks;
	
	/** Name of Sensors Category. */
	public static String CategorySensors;
	
	/** Name of LUNs Category. */
	public static String CategoryLUNS;
	
	/** Label of PAP Properties group.*/
	public static String LabelPapProperties;
	/** Label of the Option to enable 'PAP Vendor Url'. */
	public static String LabelPropEjPapVendorURL;
	/** Label of the Option to enable 'PAPVendor'. */
	public static String LabelPropEjPapVendor;
	/** Label of the Option to enable 'PAP Version'.*/
	public static String LabelPropEjPapVersion;
	
	/** Label of Memory Files Group. */
	public static String GroupLUNsMemoriesFiles;
	/** Label of Memory File chooser. */
	public static String LabelLUNsMemChooseFile;
	/** Label of Browse button. */
    public static String LabelLUNsMemFileBrowse;
    /** Label of the Validator checkbox. */
    public static String LabelLUNsMemFileValidator;
	/** Label of Memory Folder chooser. */
	public static String LabelLUNsMemChooseDir;
    /** Label of the Validator checkbox. */
    public static String LabelLUNsMemFolderValidator;
	/** Label of Memory Files Group. */
	public static String GroupLUNsMemories;
	
	/** Label of Network configuration Group. */
	public static String CategoryNetworkConfiguration;
	/** Label of Interface name. */
	public static String LabelNetwork;
	/** Label of Interface Number. */
	public static String LabelNetworkMacId;
	/** Label of MAC Address. */
	public static String LabelNetworkMacAddress;
	/** Label of IP Address. */
	public static String LabelNetworkIp;
	/** Label of Netmask. */
	public static String LabelNetworkMask;
	/** Label of System DNS Address. */
	public static String LabelNetworkDns;
	/** Label of Gateway Address. */
	public static String LabelNetworkGateway;
	/** Label fot DHCP */
	public static String LabelNetworkDHCP;
	
	
	/** Label to indicate the use of natives. */
    public static String LabelUseSNINatives;
	/** Description for the use of natives. */
    public static String DescriptionSniUseNatives;

	/** Label of the browse menu. */
	public static String BrowseSNI;
    /** Label for the drop list of native libraries. */
    public static String LabelComboNativeFile;
	/** Label for the folder for native libraries. */
	public static String LabelSNINativeFile;
	/** Label for the SNI scripts folder. */
	public static String LabelSNIScriptFile;
    /** Description for the drop list of native libraries. */
	public static String DescriptionSNIComboNativeFile;
	/** Browsing message the dialog to select folder for native libraries. */
	public static String BrowseSNINativeFileMessage;
    /** Description for the browser dialog for native libraries. */
	public static String DescriptionSNIBrowseNativeFile;
	/** Browsing message the dialog to select the SNI script file. */
	public static String BrowseSNIScriptFileMessage;
	/** Label of the Option to enable Source SNI Script File. */
    public static String LabelSNISourceScriptFile;
    /** Description for the Source SNI Script File. */
    public static String DescriptionSNIBrowseSourceScriptFile;
	/** Label of the Option to enable Backend SNI Script File. */
    public static String LabelSNIBackendScriptFile;
    /** Description for the Backend SNI Script File.*/
    public static String DescriptionSNIBrowseBackendScriptFile;
    /** Label of the Option to enable Final Native File. */
    public static String LabelSNIFinalNativeFile;
    /** Browsing message for the dialog to select the final native file. */
    public static String BrowseSNIFinalNativeFileMessage;
    /** Description for the Final Native File. */
    public static String DescriptionSNIBrowseFinalNativeFile;
	/** Label of the Option to enable Stackgroups File. */
    public static String LabelSNIStackGroupFile;
	/** Browsing message for the dialog to select stackgroup file. */
	public static String BrowseSNIStackGroupFileMessage;
    /** Description for the Stackgroup Files. */
    public static String DescriptionSNIStackGroupFile;
    /** Label of the Option to enable Link File. */
    public static String LabelSNILinkFile;
	/** Label of the Link File browsing.*/
	public static String LabelSNILinkFileBrowse;	
    /** Description for the Link File. */
    public static String DescriptionSNILinkFile;
	/** Label of SNI Group. */
	public static String GroupSni;
	
	/** Label of Additional Files. */
	public static String LabelAdditionalFiles;
	/** Label of the browsing button for Additional Files. */
	public static String BroweAdditionalFile;
    /** Description for the Additional Files. */
	public static String DescriptionAdditonalFiles;
	/** Label of Native Files. */
	public static String LabelNativeFiles;
	/** Label of the browsing button for Native Files. */
	public static String BroweNativeFile;
    /** Description for the Native Files. */
	public static String DescriptionNativeFiles;

	/** Description for the immutable and reassignable properties. */
	public static String DocumentDescriptionESRBONPropertiesImmortals;
	/** Description for the immutable blocks group. */
	public static String DocumentDescriptionESRBONPersistenceGroupImmutablesBlocks;
	/** Description for the immutable blocks size. */
	public static String DocumentDescriptionESRBONPersistenceBlocksSize;
	/** Description for the immutable blocks number. */
	public static String DocumentDescriptionESRBONPersistenceBlocksNumber;
	/** Description for the PAP Property Vendor URL. */
	public static String DocumentDescriptionESRPAPPropertiesVendorURL;
	/** Description for the PAP Property Vendor. */
	public static String DocumentDescriptionESRPAPPropertiesVendor;
	/** Description for the PAP Property Version. */
	public static String DocumentDescriptionESRPAPPropertiesVersion;

	/** Description for the LUNs Memory File group.*/
	public static String DocumentDescriptionESRPAPLUNsMemoryFileGroup;
	/** Description for the LUNs Memory File.*/
	public static String DocumentDescriptionESRPAPLUNsMemoryFileLUN;
	/** Description for the LUNs Memory Folder.*/
	public static String DocumentDescriptionESRPAPLUNsMemoryFolderLUN;

	/** Description for the Network device. */
	public static String DocumentDescriptionESRECOMNetworkMacPortId;
	/** Description for the Network device. */
	public static String DocumentDescriptionESRECOMNetworkMacAddress;
	/** Description for the Network device. */
	public static String DocumentDescriptionESRECOMNetworkIpAddress;
	/** Description for the Network device. */
	public static String DocumentDescriptionESRECOMNetworkNetmask;
	/** Description for the Network device. */
	public static String DocumentDescriptionESRECOMNetworkGateway;
	/** Description for the Network device. */
	public static String DocumentDescriptionESRECOMNetworkDns;
	/** Description for the Network device. */
	public static String DocumentDescriptionESRECOMNetworkDhcp;
	
	
}
