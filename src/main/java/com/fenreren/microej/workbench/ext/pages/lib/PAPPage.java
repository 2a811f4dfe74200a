package com.fenreren.microej.workbench.ext.pages.lib;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.LibPage;
import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;

/**
 * Class for ESR PAPPage
 */
public class PAPPage extends Page2 {
	
    /** PAP Version */
    protected String version;
    
    /**
     * Constructor.
     * @param version
     */
    public PAPPage(String version) {
		super(LibPage.class);
        this.version = version;
	}

	@Override
	protected Group getCategoryPageGroup() {
		return buildPAPPropertiesGroup();
	}

	/**
     * @see com.fenreren.microej.workbench.ext.Page2#getCategoryPageName()
     */
    @Override
    protected String getCategoryPageName() {
        return ESRMessages.CategoryPAP;
    }
    
    /**
     * PAP properties group.
     * 
     * @return Global group of the category page.
     */
    public Group buildPAPPropertiesGroup()
    {    	
    	  	
    	// The label shows the value that will be written when the box is ticked: the same constant
    	// is passed to the hidden option below.
    	CheckBoxOption checkBoxUrl = new CheckBoxOption(new StringLabel(ESRMessages.LabelPropEjPapVendorURL
							    			+ " (" + EJ_VENDOR_URL + ")"), PROPERTY_PAP_EJPAPVENDORURL);
    	
    	CheckBoxOption checkBoxVendor = new CheckBoxOption(new StringLabel(ESRMessages.LabelPropEjPapVendor
								+ " (" + EJ_VENDOR + ")"), PROPERTY_PAP_EJPAPVENDOR);
    	
    	// The version passed to the constructor appears both in the label and in the stored value.
    	// A null version would appear as "null" in the label.
    	CheckBoxOption checkBoxVersion = new CheckBoxOption(new StringLabel(ESRMessages.LabelPropEjPapVersion
    			+ " (" + this.version + ")"), PROPERTY_PAP_EJPAPVERSION);
    	
    	// All three properties start enabled.
    	checkBoxUrl.setInitialValue(true);
    	checkBoxVendor.setInitialValue(true);
    	checkBoxVersion.setInitialValue(true);
    	
    	// Add the description to the checkbox
    	checkBoxUrl.setDescription(new XHTMLDescription(ESRMessages.DocumentDescriptionESRPAPPropertiesVendorURL));
    	checkBoxVendor.setDescription(new XHTMLDescription(ESRMessages.DocumentDescriptionESRPAPPropertiesVendor));
    	checkBoxVersion.setDescription(new XHTMLDescription(ESRMessages.DocumentDescriptionESRPAPPropertiesVersion));


    	// The values are in hidden options
    	HiddenOption hiddenUrl = Tools.buildCheckBoxExtendedOption(checkBoxUrl, EJ_VENDOR_URL);
    	// Each hidden option carries the fixed value linked to its checkbox through
    	// Tools.buildCheckBoxExtendedOption.
    	HiddenOption hiddenVendor = Tools.buildCheckBoxExtendedOption(checkBoxVendor, EJ_VENDOR);
    	HiddenOption hiddenVersion = Tools.buildCheckBoxExtendedOption(checkBoxVersion, this.version);

    	// Hidden options are placed after the visible checkboxes in the one-column group.
    	return new LabelGroup(ESRMessages.LabelPapProperties, 
    			new PageContent[] {checkBoxUrl, checkBoxVendor, checkBoxVersion, hiddenUrl, hiddenVendor, hiddenVersion}, 1);
     	
    }

}
