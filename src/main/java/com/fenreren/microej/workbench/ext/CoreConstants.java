/*
 * Holds compile-time constants for the launch configuration pages: VM edition names, launch and
 * script names, default port values, property keys, and default and minimum memory sizes. Every
 * field is implicitly public, static and final because it is declared in an interface. Any class
 * that implements the interface, as Page2 does, can use the names without qualification. Keys
 * ending in _DEFAULT_VALUE are not keys themselves but default values for the key declared just
 * before them. The MEMORY_GET ids are plain int request codes and are separate from the sizes they
 * are named after.
 */
package com.fenreren.microej.workbench.ext;

/**
 * This interface contains the different constants used on IDE tab.
 */
public interface CoreConstants 
{
	// VM names
	public static final String JPF_NAME_EDITION_PRO = "MICROEJ-JPF-PRO";
	public static final String JPF_NAME_EDITION_STD = "MICROEJ-JPF-STD";
	public static final String JPF_NAME_EDITION_EVAL = "MICROEJ-JPF-EVAL";
	public static final String JPF_NAME_EDITION_SIM = "MICROEJ-JPF-SIM";
	/**
	 * S3 stands alone as a VM name and is not built from the prefix and suffix pieces below.
	 */
	public static final String VM_NAME_S3 = "S3";
	/**
	 * The pieces are shaped to be joined: the prefix ends in a dash and each suffix starts with
	 * one. For example, the prefix, a middle part X and VM_NAME_VM_SUFFIX_DBG concatenate to
	 * MJVM-X-DBG with no separator added.
	 */
	public static final String VM_NAME_VM_PREFIX = "MJVM-";
	public static final String VM_NAME_VM_SUFFIX_CSL = "-CSL";
	public static final String VM_NAME_VM_SUFFIX_STD = "-STD";	
	public static final String VM_NAME_VM_SUFFIX_DBG = "-DBG";
	
	// vendor stuff
	public static final String EJ_VENDOR_URL                        = "www.microej.com";
	public static final String EJ_VENDOR                            = "MicroEJ";
	
	// Run from IDE
	public static final String SCRIPT_PROXYONLY_NAME                = "Run MicroJvm Proxy";
	public static final String SCRIPT_IMAGEMAPPING_NAME             = "Display Memory Mapping";
	public static final String SOAR_FOR_SNI_LAUNCH_NAME             = "SOAR for SNI";
	public static final String SCRIPT_CC_NAME                       = "Code coverage report generation";
	public static final String BUILD_ONLY_LAUNCH_NAME               = "Build only";
	
	// script
	public static final String SCRIPT_DEFAULT                       = "Build & Deploy";
	public static final String SCRIPT_POST_BUILD                    = "Deploy";
	public static final String SCRIPT_MEM_SIM                       = "Memory Simulation";
	
	// com port
	public static final String DEFAULT_COM_PORT_LINUX               = "/dev/ttyS0";
	public static final String DEFAULT_COM_PORT_WINDOWS             = "COM0";
	/**
	 * The socket port default is a String like the other default values here, not an int.
	 */
	public static final String DEFAULT_PCBOARDCONNECTION_SOCKET_PORT = "5555";	
	
	// output stream
	public static final String PROP_OUTPUTSTREAM_DISABLE_UART		= "core.outputstream.disable.uart";
	public static final String PROP_OUTPUTSTREAM_CLASS             	= "core.outputstream.class";	
	public static final String PC_BOARD_COM_USART_ID                = "pcboardconnection.usart.id";
	public static final String PC_BOARD_COM_USART_PIN_RX            = "pcboardconnection.usart.pin.rx";
	public static final String PC_BOARD_COM_USART_PIN_TX            = "pcboardconnection.usart.pin.tx";
	public static final String PC_BOARD_COM_USART_BAUDRATE          = "pcboardconnection.usart.baudrate";
	public static final String PC_BOARD_COM_USART_PC_PORT           = "pcboardconnection.usart.pc.port";	
	public static final String PC_BOARD_COM_USART_PC_BAUDRATE       = "pcboardconnection.usart.pc.baudrate";		
	public static final String PC_BOARD_COM_SOCKET_PORT             = "pcboardconnection.socket.port";
	public static final String PC_BOARD_COM_SOCKET_ADDRESS          = "pcboardconnection.socket.address";	
		
	// VM
	public static final String PROPERTY_BoardUseStartupDelay        = "mjvm.startup.delay.use";
	public static final String PROPERTY_BoardStartupDelay           = "mjvm.startup.delay";  	
	public static final String PROPERTY_BoardEnableAotCompiler      = "soar.aot.compiler"; 
	public static final String BOARD_STARTUP_DELAY_DEFAULT_VALUE    = "1000";	
	
	/**
	 * Dynamic SOAR address and size
	 */
	public static final String PROP_DYNAMIC_SOAR_ADDRESS            = "soar.dyn.address";
	public static final String PROP_DYNAMIC_SOAR_SIZE_TEXT          = "soar.dyn.size.text";
	public static final String PROP_DYNAMIC_SOAR_SIZE               = "soar.dyn.size";	
	
	                                    
	/**
	 * The full size is split into three areas (heap, immortal and stacks), which is why the three
	 * DEFAULT sizes below are equal shares.
	 */
	public static final int MEMORY_NB_PARAMS                        = 3;
	/**
	 * 4294967295 is 2 to the 32nd minus 1, the largest unsigned 32-bit value, with the same bits
	 * as -1 in a signed 32-bit int. It must be a long because it exceeds Integer.MAX_VALUE.
	 */
	public final static long MEMORY_DEFAULT_FULL_SIZE               = 4294967295L; // -1, max in C
	/**
	 * Worked: 4294967295 / 3 = 1431655765 exactly, so the three defaults add back up to
	 * MEMORY_DEFAULT_FULL_SIZE. They are literals, so editing MEMORY_NB_PARAMS or the full size
	 * does not update them.
	 */
	public final static long DEFAULT_HEAP_SIZE                      = 1431655765L; // (MEMORY_FULL / MEMORY_NB_PARAMS)
	public final static long DEFAULT_IMMORTAL_SIZE                  = 1431655765L; // (MEMORY_FULL / MEMORY_NB_PARAMS)
	public final static long DEFAULT_STACKS_SIZE                    = 1431655765L; // (MEMORY_FULL / MEMORY_NB_PARAMS)
	public final static int DEFAULT_THREAD_JAVA_SIZE                = 1024;
	public final static int DEFAULT_THREAD_NATIVE_SIZE              = 1024;
	public final static int DEFAULT_THREAD_NUMBER                   = 10;
	/**
	 * These are lower bounds. The heap must be at least 5120, while MIN_IMMORTAL_SIZE of 0 allows
	 * an empty immortal area.
	 */
	public final static long MIN_HEAP_SIZE                          = 5120L;
	public final static long MIN_IMMORTAL_SIZE                      = 0L;
	public final static long MIN_THREAD_JAVA_SIZE                   = 50L;
	public final static long NB_HEAPS                               = 1L;
	
	/**
	 * These ids are request codes, not sizes: each selects one value to return, as the trailing
	 * comments say. The shown ids run 1 to 14 and then 16, so 15 is taken by none of them.
	 * NEXT_MEMORY_GET_ID is 17, one past the highest.
	 */
	public final static int MEMORY_GET_FULL_SIZE                    = 1; // Return SOAR available
	public final static int MEMORY_GET_DEFAULT_HEAP_SIZE            = 2; // Return HEAP
	/**
	 * This id has the same value 2 as MEMORY_GET_DEFAULT_HEAP_SIZE, so code that switches on the
	 * value cannot tell the two names apart. Java also rejects both as case labels in one switch.
	 */
	public final static int MEMORY_GET_DEFAULT_HEAP0_SIZE           = 2;
	public final static int MEMORY_GET_DEFAULT_IMMORTAL_SIZE        = 3; // Return IMMORTAL
	public final static int MEMORY_GET_DEFAULT_STACKS_SIZE          = 4; // Return JAVA STACKS
	public final static int MEMORY_GET_DEFAULT_STACK_SIZE           = 5; // Return JAVA STACK
	public final static int MEMORY_GET_DEFAULT_NATIVE_SIZE          = 6; // Return NATIVE SIZE
	public final static int MEMORY_GET_DEFAULT_NUMBER_THREADS       = 7; // Return THREADS
	public final static int MEMORY_GET_MIN_HEAP_SIZE                = 8;  // Return MIN HEAP
	public final static int MEMORY_GET_MIN_IMMORTAL_SIZE            = 9;  // Return MIN IMMORTAL
	public final static int MEMORY_GET_MIN_STACK_SIZE               = 10; // Return MIN JAVA STACKS SIZE
	public final static int MEMORY_GET_NB_HEAPS                     = 11; // Return NB HEAPS
	/**
	 * The second heap's id is 12 while the first heap's is 2, so the heap ids are not consecutive.
	 */
	public final static int MEMORY_GET_DEFAULT_HEAP1_SIZE           = 12; // Return HEAP
	public final static int MEMORY_GET_INTERNAL_RAM_SIZE            = 13; // Return INTERNAL RAM SIZE
	public final static int MEMORY_GET_EXTERNAL_RAM_SIZE            = 14; // Return EXTERNAL RAM SIZE
	public final static int MEMORY_GET_PROXY_HEAP_OVERHEAD          = 16; // Return Proxy Heap Overhead
	public final static int NEXT_MEMORY_GET_ID = 17; // update when adding an element
	
	/* ----------------------------------------------------------------------------------------------------------- */
	/* memory                                                                                                      */
	/* ----------------------------------------------------------------------------------------------------------- */
	
	public static final String PROP_MEMORY_JAVAHEAP_SIZE            = "core.memory.javaheap.size"; //$NON-NLS-1$
	public static final String PROP_MEMORY_JAVAHEAP1_SIZE           = "core.memory.javaheap1.size"; //$NON-NLS-1$
	public static final String PROP_MEMORY_IMMORTAL_SIZE            = "core.memory.immortal.size"; //$NON-NLS-1$
	public static final String PROP_MEMORY_JAVASTACKS_SIZE          = "core.memory.javastacks.size"; //$NON-NLS-1$
	public static final String PROP_MEMORY_JAVASTACK_SIZE           = "core.memory.javastack.size"; //$NON-NLS-1$
	public static final String PROP_MEMORY_JAVAHEAP0_IN_USE         = "core.memory.javaheap0.inUse"; //$NON-NLS-1$
	public static final String PROP_MEMORY_JAVAHEAP1_IN_USE         = "core.memory.javaheap1.inUse"; //$NON-NLS-1$
	public static final String PROP_MEMORY_NB_THREADS               = "core.memory.threads"; //$NON-NLS-1$
	public static final String PROP_MEMORY_DISPLAYPUMP_SIZE         = "core.memory.displaypump.size"; //$NON-NLS-1$
	public static final String PROP_MEMORY_AUDIOPUMP_SIZE           = "core.memory.audiopump.size"; //$NON-NLS-1$
	public static final String PROP_MEMORY_INPUTPUMP_SIZE           = "core.memory.inputpump.size"; //$NON-NLS-1$
	public static final String PROP_ALLOCATION_POLICY_FILE          = "core.allocation.policy.file"; //$NON-NLS-1$
	public static final String PROP_MEMORY_JAVAHEAP_SUM             = "core.memory.javaheapsum.size"; //$NON-NLS-1$

	/**
	 * Unlike the memory keys above, this key has no core. prefix.
	 */
	public static final String PROP_PROXY_HEAP_OVERHEAD             = "proxy.heap.overhead"; //$NON-NLS-1$
	
	/* ----------------------------------------------------------------------------------------------------------- */
	/* S3                                                                                                          */
	/* ----------------------------------------------------------------------------------------------------------- */
	
	public static final String S3_BOARD_COMPLIANT                   = "s3.board.compliant";
	/**
	 * This force key is separate from S3_BOARD_COMPLIANT. MainPage reaches the compliant option
	 * through S3Page.getBoardCompliant, not through these keys.
	 */
	public static final String S3_BOARD_COMPLIANT_FORCE             = "s3.board.compliant.force";	
	public static final String S3_SLOW                              = "s3.slow";
	public static final String S3_SLOW_DEFAULT_VALUE                = "0";
	public static final String S3_HIL_CONNECTION_PORT_USE           = "s3.hil.use.port";
	public static final String S3_HIL_CONNECTION_PORT               = "s3.hil.port";
	public static final String S3_HIL_CONNECTION_TIMEOUT            = "s3.hil.timeout";
	public static final String S3_HIL_CONNECTION_PORT_DEFAULT_VALUE = "8001";
	public static final String S3_HIL_CONNECTION_TIMEOUT_DEFAULT_VALUE = "10";
	public static final String S3_LOCALHOST_IP                      = "s3.localhost.ip";
	public static final String S3_LOCALHOST_IP_DEFAULT_VALUE        = "127.0.0.1";
	
	public static final String S3_HEAP_DUMP                         = "s3.inspect.heap";		
  
	/* ----------------------------------------------------------------------------------------------------------- */
	/* ZY1000                                                                                                      */
	/* ----------------------------------------------------------------------------------------------------------- */
	public static final String ZY1000_LAUNCH_NAME                   = "Program ZY1000";	
	public static final String ZY1000_ADDRESS_PROPERTY			    = "zy1000.address";
	public static final String ZY1000_PORT_PROPERTY					= "zy1000.port";
	
	/* ----------------------------------------------------------------------------------------------------------- */
	/* JTAGICE                                                                                                      */
	/* ----------------------------------------------------------------------------------------------------------- */
	public static final String JTAGICE_LAUNCH_NAME                   = "Program via avr32program (JTAGICE mkII)";
	/** .properties: JTAGICE serial number specified. */
	public static final String JTAGICE_SPECIFY_SERIAL_NUMBER_PROPERTY	= "jtagice.serial.number.specify";
	/** .properties: JTAGICE serial number. */
	public static final String JTAGICE_SERIAL_NUMBER_PROPERTY			= "jtagice.serial.number";

	/* ----------------------------------------------------------------------------------------------------------- */
	/* Upload actions                                                                                              */
	/* ----------------------------------------------------------------------------------------------------------- */
	/** .properties: VM upload activation. Select the file to be uploaded */
	public static final String UPLOAD_ENABLE_VM_PROPERTY				= "upload.enable.vm";
	/** .properties: SOAR upload activation. Select the file to be uploaded */
	public static final String UPLOAD_ENABLE_SOAR_PROPERTY				= "upload.enable.soar";
	/** .properties: VM upload directory. Upload vm to this directory. */
	public static final String UPLOAD_DIR_VM_PROPERTY					= "vm.install.dir";
	/** .properties: SOAR upload directory. Upload soar to this directory. */
	public static final String UPLOAD_DIR_SOAR_PROPERTY					= "soar.dir";


	/** .properties: execution enabled. */
	public static final String EXECUTION_ENABLED_PROPERTY        = "execution.enabled";

	/** .properties: Number of system threads */
	public static final String ICEOS_THREADS_NUMBER_PROPERTY 	  = "iceos.threads.number";
	/** .properties: Number of monitors */
	public static final String ICEOS_MONITORS_NUMBER_PROPERTY 	  = "iceos.monitors.number";
	/** .properties: Number of alarms */
	public static final String ICEOS_ALARMS_NUMBER_PROPERTY 	  = "iceos.alarms.number";
	
}
