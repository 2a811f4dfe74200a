package com.fenreren.microej.workbench.ext.pages.emb.memory;

import org.eclipse.osgi.util.NLS;

/**
 * Holds localized texts for the groups and chunks of the runtime memory page. Each field is filled
 * by name from the bundle named after this class.
 */
public class MemoryMessages {
	public static String DescMemoriesCombo;

	public static String ApplicationLabel;
	public static String ApplicationLabelSOARStatics;
	public static String ApplicationDescElementSOARStatics;

	public static String CSLLabelConsole;
	public static String CSLLabelLogsBuffer;
	public static String CSLLabelClassesBuffer;
	public static String CSLLabelSystem;
	public static String CSLDescLogsBuffer;
	public static String CSLDescClassesBuffer;
	public static String CSLDescSystem;

	public static String ECOMLabelECOM;
	public static String ECOMLabelNumberOfCommConnection;
	public static String ECOMLabelNumberOfSocketConnection;
	public static String ECOMLabelNumberOfServerSocketConnection;
	public static String ECOMDescComm;

	public static String HeapLabelHeaps;
	/** Bound with the heap index, or "" when there is a single heap. */
	public static String HeapLabelJavaHeap;
	/** Bound with the heap index, or "" when there is a single heap. */
	public static String HeapDescHeap;
	public static String HeapLabelImmortalHeap;
	public static String HeapDescImmortal;

	public static String ICEOSLabelIceOS;
	public static String ICEOSLabelNumberOfThreads;
	public static String ICEOSLabelNumberOfAlarms;
	public static String ICEOSLabelNumberOfMonitors;
	public static String ICEOSDescThreads;
	public static String ICEOSDescAlarms;
	public static String ICEOSDescMonitors;

	public static String MUILabelMicroUI;
	public static String MUILabelNumberOfImages;
	public static String MUILabelNumberOfFlyingImages;
	public static String MUILabelNumberOfFonts;
	public static String MUILabelNumberOfEvents;
	public static String MUILabelPNGBufferSize;
	public static String MUILabelLCDBufferSize;
	public static String MicroUIDescImages;
	public static String MicroUIDescFImages;
	public static String MicroUIDescFonts;
	public static String MicroUIDescEvents;
	public static String MicroUIDescPNGBuffer;
	public static String MicroUIDescLCDBuffer;

	/** Bound with the label of the memory. */
	public static String MemoryErrorFull;

	public static String NetworkLabel;
	public static String NetworkLabelTcpipBuffers;
	public static String NetworkLabelEthernetBuffers;
	public static String NetworkLabelThreads;

	public static String SystemLabel;
	/** Bound with the label of the system memory. */
	public static String SystemLabelMemory;
	public static String SystemDescMemory;

	public static String ThreadLabelThreads;
	public static String ThreadLabelNumberOfThreads;
	public static String ThreadLabelJavaStackSize;
	public static String ThreadLabelBlockStackSize;
	public static String ThreadLabelMaxStackSize;
	/** Bound with "" or with the block size, as in "of 512 bytes ". */
	public static String ThreadLabelStackPoolSize;
	public static String ThreadDescGroup;
	public static String ThreadDescThreads;
	public static String ThreadDescBlock;
	public static String ThreadDescMaxStack;
	public static String ThreadDescPool;
	public static String ThreadErrorTooSmallPoolSize;

	static {
		// Fields are filled from bundle keys of the same name. Fields marked "Bound with" take an
		// argument from NLS.bind, so their texts must keep the placeholder.
		NLS.initializeMessages(MemoryMessages.class.getName(), MemoryMessages.class);
	}
}
