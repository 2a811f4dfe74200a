/*
 * Builds the CLDC library category page as a single column of two groups: an output-stream group,
 * whose class field is enabled only while the disable-UART box is checked, and a runtime-options
 * group holding a UTF-8 encoding box. The static getDisableUART reaches the disable-UART box of
 * the registered page from other code.
 */
package com.fenreren.microej.workbench.ext.pages.lib;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.LibPage;
import com.fenreren.microej.workbench.ext.tools.JPFList;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;

public class CLDCPage extends Page2 {

	/**
	 * The no-argument form starts with the UTF-8 box unchecked and also forces an empty group on
	 * the registered LibPage.
	 */
	public CLDCPage() {
		this(false);
		Page2.Table.get(LibPage.class).forceEmptyGroup();
	}

	public CLDCPage(boolean checkUTF8AtInit) {
		super(LibPage.class);
		this.checkUTF8AtInit = checkUTF8AtInit;
	}
	
	/**
	 * Returns null when no CLDCPage is registered; the box itself is also null until
	 * buildCoreOutputStreamGroup has run.
	 */
	public static CheckBoxOption getDisableUART() {
		Page2 page = Page2.Table.get(CLDCPage.class);
		return page != null ? ((CLDCPage) page).disableUart : null;
	}

	@Override
	protected Group getCategoryPageGroup() {
		JPFList groups = new JPFList();
		// OUTPUT
		groups.add(buildCoreOutputStreamGroup());
		groups.add(newCLDCUTF8Group());
		
		return new Group(groups.toArray(new Group[0]), 1);
	}

	@Override
	protected String getCategoryPageName() {
		return JSREMessages.CategoryCLDC;
	}

	//
	// CLDC
	//
	public boolean checkUTF8AtInit;

	public Group newCLDCUTF8Group() {
		CheckBoxOption encUTF8 = new CheckBoxOption( //
				new StringLabel(JSREMessages.LabelEncodingUTF8), PROPERTY_CLDC_ADD_ENC_UTF8);
		encUTF8.setDescription(new XHTMLDescription(JSREMessages.DocumentDescriptionCLDC_EncodingUFT8));
		// checkUTF8AtInit is read only when the group is built, so changing it later does not
		// affect an existing box.
		encUTF8.setInitialValue(this.checkUTF8AtInit);

		Group grp = new LabelGroup(JSREMessages.LabelRuntimeOptionsGroup, //
				new PageContent[] { encUTF8 }, 1);
		grp.setDescription(new XHTMLDescription(JSREMessages.DocumentDescriptionRuntimeOptions));

		return grp;
	}
	

	/**
	 * Assigned only by buildCoreOutputStreamGroup, and replaced each time that method runs.
	 */
	public CheckBoxOption disableUart;
	public Group buildCoreOutputStreamGroup() {
		TextFieldOption outputStreamClass = new TextFieldOption(new StringLabel(JSREMessages.LabelOutputStreamClass),
				PROP_OUTPUTSTREAM_CLASS);
		disableUart = new CheckBoxOption(new StringLabel(JSREMessages.LabelOutputStreamDisableUart),
				PROP_OUTPUTSTREAM_DISABLE_UART);

		outputStreamClass.setEnableCondition(new CheckBoxSelected(disableUart));
		outputStreamClass.setDescription(new XHTMLDescription(JSREMessages.DocumentDescriptionOutputStreamClass));

		// Starting unchecked means the output-stream class field starts disabled.
		disableUart.setInitialValue(false);
		disableUart.setDescription(new XHTMLDescription(JSREMessages.DocumentDescriptionOutputStreamDisableUart));

		return new LabelGroup(JSREMessages.GroupOutputStream, new PageContent[] { disableUart, outputStreamClass }, 1);
	}
}
