package com.fenreren.microej.workbench.ext.pages;

import com.fenreren.microej.workbench.ext.CommonMessages;
import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.sim.SimMessages;
import com.fenreren.microej.workbench.ext.validator.IntIntervalOptionValidator;
import com.fenreren.microej.workbench.ext.validator.IntOptionValidator;
import com.fenreren.microej.workbench.ext.validator.TextFieldOptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.BooleanConstant;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import java.io.InputStream;
import java.util.Properties;

/**
 * This class defines the S3 Options' page.
 */
public class S3Page extends Page2 {

	/**
	 * Resource path is absolute, so it is resolved from the classpath root rather than relative to
	 * this class's package.
	 */
	private static final String S3_PROPERTIES_FILE = "/s3.properties";

	/** Group of the page **/
	public Group options; 
	/**
	 * Set as a side effect of getCategoryPageGroup, so it stays null until the page group has been
	 * built.
	 */
	public Group hil;
	/**
	 * Stays null when the options group is built without the board compliant checkbox, and also
	 * before the group is built.
	 */
	public CheckBoxOption boardCompliant;
	/**
	 * Assigned in buildS3HILGroup; it is null until that method has run.
	 */
	public TextFieldOption hilConnectionPort;


	public S3Page() {
		super(null);
	}
	
	/**
	 * Returns null when no S3Page is registered in Table, or when the registered page has not
	 * built the checkbox.
	 */
	public static CheckBoxOption getBoardCompliant() {
		Page2 s3PageObject = Table.get(S3Page.class);
		CheckBoxOption ret = null;
		if (s3PageObject != null) {
			ret = ((S3Page)s3PageObject).boardCompliant;
		}
		return ret;
	}

	@Override
	protected Group getCategoryPageGroup() {
		// Field assignment happens inside the array initializer, so the options and hil fields are
		// filled only when this method runs.
		return new Group(new Group[] {
				options = buildS3OptionsGroup(), 
				hil = buildS3HILGroup()
				}, 
				1);
	}

	/**
	 * @see com.fenreren.microej.workbench.ext.Page2#getCategoryPageName()
	 */
	@Override
	protected String getCategoryPageName() {
		return CommonMessages.CategoryS3;
	}

	/**
	 * @see com.fenreren.microej.workbench.ext.Page2#getCategoryPageVisibilityExpression()
	 */
	@Override
	protected Expression getCategoryPageVisibilityExpression() {
		return onS3;
	}

	/**
	 * Builds the group for the S3 options.
	 * <br>This group is composed of the following subparts :<ul>
	 * <li>Board compliant option (when built or forced).</li>
	 * <li>Slowing factor.</li>
	 * </ul>
	 * Subclasses may override this group's content as needed. The original group can be retrieved with <code>super.buildS3OptionsGroup()</code>.
	 * @return the group that will hold all S3 options
	 */
	public Group buildS3OptionsGroup() {
		PageContent[] pageContents; 

		// Slowing factor
		TextFieldOption slowingFactor = new TextFieldOption(
				new StringLabel(SimMessages.LabelS3Slow), S3_SLOW);
		slowingFactor.setOptionValidator(new IntOptionValidator(SimMessages.LabelS3Slow));
		slowingFactor.setInitialValue(S3_SLOW_DEFAULT_VALUE);
		slowingFactor.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3SlowingFactor));


		// Both force flags reread s3.properties on each call, so they are evaluated once here and
		// reused below and inside the validator.
		boolean forceBoardCompliance = forceBoardCompliance();
		boolean forceNoBoardCompliance = forceNoBoardCompliance();
		
		
		// The checkbox is still built when buildBoardCompliant returns false, as long as either
		// force flag is set.
		if (buildBoardCompliant() || forceBoardCompliance || forceNoBoardCompliance) {
			boardCompliant = new CheckBoxOption(
					new StringLabel(SimMessages.LabelS3BoardCompliant), S3_BOARD_COMPLIANT);
			
			// The checkbox starts unselected unless compliance is forced on.
			if (forceBoardCompliance) {
				boardCompliant.setInitialValue(true);
			} else if (forceNoBoardCompliance) {
				boardCompliant.setInitialValue(false);
			} else {
				boardCompliant.setInitialValue(false);
			}

			// The hidden option exists only to carry the validator below; it is added to the page
			// even when no validator is attached.
			HiddenOption forceOption = new HiddenOption("", S3_BOARD_COMPLIANT_FORCE, "");

			// When forced, the checkbox is disabled and the validator reports an error if the
			// stored selection differs from the forced value.
			if (forceBoardCompliance || forceNoBoardCompliance) {
				boardCompliant.setEnableCondition(BooleanConstant.FALSE);
				forceOption.setOptionValidator(new OptionValidator() {
					@Override
					public String getErrorMessage(PageContent pageContent) {
						// Captures the local flag, which is effectively final, so the check uses
						// the value computed when the group was built.
						if (boardCompliant.getSelection() != forceBoardCompliance) {
							// The message chosen depends on which direction is forced: available
							// when forced true, unavailable when forced false.
							return forceBoardCompliance ? SimMessages.LabelS3BoardCompliantForceAvailable : SimMessages.LabelS3BoardCompliantForceUnavailable;
						} else {
							return null;
						}
					}
				});
			}
			
			boardCompliant.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3BoardCompliant));
			pageContents = new PageContent[]{boardCompliant, slowingFactor, forceOption};
		} else {
			// Only the slowing factor option
		    pageContents = new PageContent[]{slowingFactor};
		}
		
		// Create group
		LabelGroup grp = new LabelGroup(SimMessages.GroupS3Options, pageContents, 1);
		grp.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3Group));
		return grp;
	}

	/**
	 * Builds the group of S3 HIL connection.
	 * <br>This group is composed of the following subparts :<ul>
	 *   <li>Connect to S3 using HIL ports.</li>
	 *   <li>HIL connection port.</li>
	 *   <li>HIL connection timeout.</li>
	 * </ul>
	 * Subclasses may override this group's content as needed. The original group can be retrieved with <code>super.buildS3HILGroup()</code>.
	 * @return the group that will hold all HIL port information
	 */
	public Group buildS3HILGroup() {
		
		// Instantiate main options: HIL Enable option
		CheckBoxOption useS3HILPort = new CheckBoxOption(
				new StringLabel(SimMessages.LabelS3UseHILPort), S3_HIL_CONNECTION_PORT_USE);
		useS3HILPort.setInitialValue(false);
		useS3HILPort.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3UseHILPort));
		
		// HIL port option
		hilConnectionPort = new TextFieldOption(
				new StringLabel(SimMessages.LabelS3HilConnectionPort), S3_HIL_CONNECTION_PORT);
		// Port must be an integer from 1024 to 65535; the default 8001 falls inside that range.
		hilConnectionPort.setOptionValidator(new IntIntervalOptionValidator(SimMessages.LabelS3HilConnectionPort, 1024, 65535));
		hilConnectionPort.setInitialValue(S3_HIL_CONNECTION_PORT_DEFAULT_VALUE);
		// The port is editable only while the HIL checkbox is selected, but the timeout field
		// stays enabled regardless.
		hilConnectionPort.setEnableCondition(new CheckBoxSelected(useS3HILPort));
		
		// HIL timeout option
		TextFieldOption hilConnectionTimeout = new TextFieldOption(
				new StringLabel(SimMessages.LabelS3HilConnectionTimeout), S3_HIL_CONNECTION_TIMEOUT);
		hilConnectionTimeout.setOptionValidator(new IntOptionValidator(SimMessages.LabelS3HilConnectionTimeout));
		hilConnectionTimeout.setInitialValue(S3_HIL_CONNECTION_TIMEOUT_DEFAULT_VALUE);

		Group hilConnectionSubGroup = new Group(
				new PageContent[] {useS3HILPort, hilConnectionPort, hilConnectionTimeout}, 1);
		
		// Set documentation
		LabelGroup hilConnectionGroup = new LabelGroup(SimMessages.GroupS3HILConnection, new PageContent[]{hilConnectionSubGroup}, 1);
		hilConnectionPort.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3HILPort));
		hilConnectionTimeout.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3HILTimeout));
		hilConnectionGroup.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3HILGroup));
		
		return hilConnectionGroup;
	}

	/**
	 * Tells whether the "board compliant" option must be built.
	 *  
	 * @return true when the "board compliant" option must be built
	 */
	protected boolean buildBoardCompliant() {
		return true;
	}

	/**
	 * Forces board compliance checkbox to be selected.
	 * 
	 * @return true when this option must be forced as belonging to board compliance
	 */
	protected boolean forceBoardCompliance() {
		// Only the exact lowercase string "true" forces compliance; a missing key gives "unset",
		// which matches neither force flag.
		return getProperty(S3_BOARD_COMPLIANT_FORCE, "unset").equals("true");
	}

	/**
	 * Forces board compliance checkbox to be unselected.
	 * 
	 * @return true when this option must be forced as not belonging to board compliance
	 */
	private boolean forceNoBoardCompliance() {
		// Only the exact string "false" forces non-compliance, so any other value leaves the
		// checkbox free.
		return getProperty(S3_BOARD_COMPLIANT_FORCE, "unset").equals("false");
	}
	
	

	/**
	 * Returns the content of the key in the s3.properties resource.
	 * If the resource does not exist the default value is returned.
	 * 
	 * @param key the name of the key
	 * @param defaultValue the default value of the key
	 * @return a String value of the key/the default value if the key does not exists or the properties file does not exist.
	 */
	private String getProperty(String key, String defaultValue) {
		Properties p = getInternProperties();
		// Properties.get returns null for a missing key, and that case is replaced by
		// defaultValue.
		String res = (String) p.get(key);
		if (res == null) {
			res = defaultValue;
		}
		return res;
	}
	
	/**
	 * Returns the main properties stored in the s3.properties resource.
	 * This method never returns <code>null</code>, but returns an empty <code>Properties</code> object 
	 * if <code>s3.properties</code> file cannot be found or loaded as expected.
	 * 
	 * @return the main properties, never <code>null</code>
	 */
	private Properties getInternProperties() {
		Properties res = new Properties();
		// The file is loaded again on every call, with no caching, and the stream is closed once
		// loaded.
		InputStream s3Properties = getClass().getResourceAsStream(S3_PROPERTIES_FILE);
		if (s3Properties != null) {
			try (s3Properties) {
			    res.load(s3Properties);
			} catch (Throwable th) {}
		}
		return res;
	}
	

	/**
	 * Prefix used to define the memory properties for Java
	 */
	public static final String PREFIX_JAVA_MEMORY = "S3.JavaMemory.";

	/**
	 * This parameter is used to set the default application character size in the case of Java Memory displayed in case of a simulator execution
	 */
	public static final int DEFAULT_APPLICATION_CHARS_SIZE = 4096;

	/**
	 * This parameter is used to set the default method size in the case of Java Memory displayed in case of a simulator execution
	 */
	public static final int DEFAULT_METHODS_SIZE = 10000;

	/**
	 * This parameter is used to set the methods size value in the case of Java Memory displayed in case of a simulator execution
	 */
	public static final String METHODS_SIZE_KEY = PREFIX_JAVA_MEMORY + "MethodsSize";
	
	/**
	 * This parameter is used to set the application chars size value in the case of Java Memory displayed in case of a simulator execution
	 */
	public static final String APPLICATION_CHARS_SIZE_KEY = PREFIX_JAVA_MEMORY + "ApplicationCharsSize";

	/**
	 * Builds the group allowing the user to set the application chars and methods sizes.
	 * @return the group holding the Java memory sizes options
	 */
	protected Group buildJavaMemorySizesGroup() {
		TextFieldOption appCharsSize = new TextFieldOption( new StringLabel(SimMessages.LabelS3ApplicationCharsSize),
				APPLICATION_CHARS_SIZE_KEY);
		appCharsSize.setOptionValidator(new TextFieldOptionValidator(SimMessages.LabelS3ApplicationCharsSize));
		appCharsSize.setInitialValue(String.valueOf(DEFAULT_APPLICATION_CHARS_SIZE));
		appCharsSize.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3PropertyApplicationCharsSize));
		// This replaces the text validator set above, so only the integer check applies.
		appCharsSize.setOptionValidator(new IntOptionValidator(SimMessages.LabelS3ApplicationCharsSize, false));

		TextFieldOption methodSize = new TextFieldOption( new StringLabel(SimMessages.LabelS3MethodsSize),
				METHODS_SIZE_KEY);
		methodSize.setOptionValidator(new TextFieldOptionValidator(SimMessages.LabelS3MethodsSize));
		methodSize.setInitialValue(String.valueOf(DEFAULT_METHODS_SIZE));
		methodSize.setDescription(new XHTMLDescription(SimMessages.DocumentDescriptionS3PropertyMethodsSize));
		// This likewise overrides the earlier text validator on methodSize.
		methodSize.setOptionValidator(new IntOptionValidator(SimMessages.LabelS3MethodsSize, false));
		
		PageContent[] pageContents= {appCharsSize, methodSize};
		return new LabelGroup(SimMessages.LabelS3JavaMemorySizes, pageContents, 1);
	}
	
}
