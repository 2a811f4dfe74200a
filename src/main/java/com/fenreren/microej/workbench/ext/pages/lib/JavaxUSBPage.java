/*
 * Builds the javax-usb category page of a launch configuration from three groups: topology, USB
 * filesystem and communication. The constructor first fills a table of default values keyed by
 * unprefixed property constants, and the group builders read their initial field values from it.
 * The filesystem group is a three-wide grid: a header row of empty, embedded and simulator labels,
 * then one row per setting holding a label, an embedded field and a simulator field. Only the
 * embedded fields get the main page's property header prepended to their property names.
 */
package com.fenreren.microej.workbench.ext.pages.lib;

import static com.fenreren.microej.workbench.ext.pages.lib.JSREConstants.*;
import static com.fenreren.microej.workbench.ext.pages.lib.JSREMessages.*;

import com.fenreren.microej.workbench.ext.Page;
import com.fenreren.microej.workbench.ext.validator.IntIntervalOptionValidator;
import com.fenreren.microej.workbench.ext.validator.IntOptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import java.util.AbstractList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Page that configuration of library javax-USB.
 */
public class JavaxUSBPage extends Page {
 	
 		/**
 		 * Taken from MainPage when the page is created and prepended only to the embedded-side
 		 * filesystem property names.
 		 */
 		protected String propertyHeader = MainPage.getPropertyHeader();

	    
		/**
		 * Maps unprefixed property constants to String defaults; readers cast each value back to
		 * String.
		 */
		protected Hashtable defaultValues = new Hashtable();
	    
	/**
	 * Constructor
	 * @param superPage embedder page 
	 */
	public JavaxUSBPage(Page superPage) {
		super(superPage);
		// Must run before any group is built, because the builders look up these keys and
		// Hashtable.get returns null for an absent key.
		initDefaultValues(defaultValues);
	}
	
	
	/**
	 * Initialise default values.
	 */
	protected void initDefaultValues(Hashtable defaultValues) {

		
		// The max pending request default is not stored here; newCommunicationGroup uses its
		// constant directly.
		defaultValues.put(PROPERTY_TOPOLOGY_PERIOD, TOPOLOGY_DEFAULT_PERIOD);
		
		// The embedded and simulator variants of each filesystem setting share the same default.
		defaultValues.put(PROPERTY_USB_FS_ROOT_SIM,  DEFAULT_USB_FS_ROOT);
        defaultValues.put(PROPERTY_USB_FS_ROOT_EMB, DEFAULT_USB_FS_ROOT);
		
		defaultValues.put(PROPERTY_USB_SERIAL_FILE_SIM, DEFAULT_USB_SERIAL_FILE);
		defaultValues.put(PROPERTY_USB_SERIAL_FILE_EMB, DEFAULT_USB_SERIAL_FILE);
		
		defaultValues.put(PROPERTY_USB_SERIAL_TTY_SIM, DEFAULT_USB_SERIAL_TTY);
		defaultValues.put(PROPERTY_USB_SERIAL_TTY_EMB, DEFAULT_USB_SERIAL_TTY);
	}
	
	
	@Override
	protected CategoryPage buildCategoryPage() {
		Group topology = newTopologyGroup();
		Group usbFS = newUsbFileSystemGroup();
		Group comm = newCommunicationGroup();
		// The groups are passed in order, so the page shows topology, then filesystem, then
		// communication.
		Group content = new Group(new PageContent[]{topology, usbFS, comm}, 1);
		return new CategoryPage(CategoryJavaxUsb, content);
	}
	
	@Override
	protected Expression getCategoryPageVisibilityExpression() {
		return null;
	}
	
	/**
	 * Build the topology group.
	 * @return the topology group
	 */
	protected Group newTopologyGroup() {
		
		//ACTIVATE
		CheckBoxOption activateTopology = new CheckBoxOption(new StringLabel(ActivateTopology), PROPERTY_ACTIVATE_TOPOLOGY);
		// Topology starts ticked, and the period field is enabled only while this box is selected.
		activateTopology.setInitialValue(true);
		activateTopology.setDescription(new XHTMLDescription(ActivateTopologyDescription));
		
		TextFieldOption period = new TextFieldOption(new StringLabel(TopologyPeriod), PROPERTY_TOPOLOGY_PERIOD);
		period.setInitialValue((String)defaultValues.get(PROPERTY_TOPOLOGY_PERIOD));
		// The period is checked as an integer under its property name.
		period.setOptionValidator(new IntOptionValidator(PROPERTY_TOPOLOGY_PERIOD, false));
		period.setEnableCondition(new CheckBoxSelected(activateTopology));
		period.setDescription(new XHTMLDescription(TopologyPeriodDescription));
		
		LabelGroup topology = new LabelGroup(LabelTopology, new PageContent[] {activateTopology, period}, 2);
		topology.setDescription(new XHTMLDescription(TopologyGroupDescription));
		return topology;
	}
	
	
	/**
	 * Build the group to configure how workbench accesses filesystem.
	 * @return the file system group
	 */
	protected Group newUsbFileSystemGroup() {
		
		LabelOption labelFS = new LabelOption("");
		LabelOption repositoryEmb = new LabelOption(Embedded);
		LabelOption repositorySim = new LabelOption(Simulator);
		
		// header row (empty, embedded, simulator) followed by the option rows
		PageContent[] array = usbFileSystemContents();
		// Three extra slots hold the header row; for example, nine option entries from
		// usbFileSystemContents give 12 entries, that is four rows of three.
		PageContent[] fsOpts = new PageContent[3 + array.length];
		fsOpts[0] = labelFS;
		fsOpts[1] = repositoryEmb;
		fsOpts[2] = repositorySim;
		// Copying at offset 3 keeps the header row first, so each later triple lines up under the
		// empty, embedded and simulator headers.
		System.arraycopy(array, 0, fsOpts, 3, array.length);
		Group fsGroup = new LabelGroup(LabelFileSystem, fsOpts, 3);
		fsGroup.setDescription(new XHTMLDescription(FileSystemGroupDescription));
		return fsGroup;
	}
	
	
	/**
	 * @return the contents of the file system group
	 */
	protected PageContent[] usbFileSystemContents() {
	    // Call order sets row order: the root row comes first, then the serial file row, then the
	    // tty row. Each row adds a label, then an embedded field, then a simulator field.
	    AbstractList addresses = new Vector();
	    addUsbRootFileSystem(addresses);
		addUsbSerialFileSystem(addresses);
		
	    // The typed empty array makes toArray return a PageContent[] rather than Object[].
	    return (PageContent[]) addresses.toArray(new PageContent[]{});
	}
	

	/**
	 * @param addresses list the usb root options are added to
	 */
	protected void addUsbRootFileSystem(AbstractList addresses) {
		//root
		addresses.add(new LabelOption(UsbFSRoot));
		
		// The property name is prefixed with propertyHeader, but the default is looked up by the
		// unprefixed key.
		TextFieldOption fileUsbRootEmb = new TextFieldOption(new StringLabel(""), propertyHeader + PROPERTY_USB_FS_ROOT_EMB);
		fileUsbRootEmb.setInitialValue((String)defaultValues.get(PROPERTY_USB_FS_ROOT_EMB));
		addresses.add(fileUsbRootEmb);
		
		// The simulator field uses the plain property name, with no header.
		TextFieldOption fileUsbRootSim = new TextFieldOption(new StringLabel(""), PROPERTY_USB_FS_ROOT_SIM);
		fileUsbRootSim.setInitialValue((String)defaultValues.get(PROPERTY_USB_FS_ROOT_SIM));
		addresses.add(fileUsbRootSim);
	}
	
	/**
	 * @param addresses list the usb serial options are added to
	 */
	protected void addUsbSerialFileSystem(AbstractList addresses) {
		
		//serial file
		addresses.add(new LabelOption(UsbSerialFile));
		
		// Same pattern as the root row: prefixed embedded property, unprefixed default key.
		TextFieldOption fileSerialEmbOption = new TextFieldOption(new StringLabel(""), propertyHeader + PROPERTY_USB_SERIAL_FILE_EMB);
		fileSerialEmbOption.setInitialValue((String)defaultValues.get(PROPERTY_USB_SERIAL_FILE_EMB));
		addresses.add(fileSerialEmbOption);
		
	    TextFieldOption fileSerialSimOption = new TextFieldOption(new StringLabel(""), PROPERTY_USB_SERIAL_FILE_SIM);
		fileSerialSimOption.setInitialValue((String)defaultValues.get(PROPERTY_USB_SERIAL_FILE_SIM));
		addresses.add(fileSerialSimOption);
		
		//serial tty path
		addresses.add(new LabelOption(UsbSerialTTY));
		
		// The tty row also uses a prefixed embedded property and an unprefixed simulator property.
		TextFieldOption ttySerialEmbOption = new TextFieldOption(new StringLabel(""), propertyHeader + PROPERTY_USB_SERIAL_TTY_EMB);
		ttySerialEmbOption.setInitialValue((String)defaultValues.get(PROPERTY_USB_SERIAL_TTY_EMB));
		addresses.add(ttySerialEmbOption);
		
	    TextFieldOption ttySerialSimOption = new TextFieldOption(new StringLabel(""), PROPERTY_USB_SERIAL_TTY_SIM);
		ttySerialSimOption.setInitialValue((String)defaultValues.get(PROPERTY_USB_SERIAL_TTY_SIM));
		addresses.add(ttySerialSimOption);
		
	}
	
	
	/**
	 * @return the group to configure the usb communication
	 */
	protected Group newCommunicationGroup() {
	    // The message is qualified with JSREMessages because this local variable shadows the
	    // statically imported field of the same name.
	    TextFieldOption maxPendingRequest = new TextFieldOption(new StringLabel(JSREMessages.maxPendingRequest), PROPERTY_MAX_PENDING_REQUEST);
	    maxPendingRequest.setInitialValue(DEFAULT_MAX_PENDING_REQUEST);
		// The validator is named by the label text and takes 0 as its interval lower bound.
		maxPendingRequest.setOptionValidator(new IntIntervalOptionValidator(JSREMessages.maxPendingRequest, 0, true));
	    maxPendingRequest.setDescription(new XHTMLDescription(maxPendingRequestDescription));
	    
		// A group holding only the max pending request field.
		LabelGroup communication = new LabelGroup(UsbCommunicationGroup, new PageContent[] {maxPendingRequest}, 1);
		communication.setDescription(new XHTMLDescription(UsbCommunicationDescription));
		return communication;
	}
}
