/*
 * Builds the SNI settings category of a launch configuration page. getCategoryPageGroup calls
 * buildSniGroup, which puts hidden, check box, file and path-list options into one labelled group.
 * finalizeCategoryPage later adds an enable condition to that same group. Subclasses shape the
 * layout through the abstract capability flags and the overridable createNativeFileOption(), while
 * the other create methods each return one option wired to an enable expression supplied by
 * buildSniGroup. The group field is shared by the two category callbacks, so getCategoryPageGroup
 * must run before finalizeCategoryPage.
 */
package com.fenreren.microej.workbench.ext.pages.lib;

import com.fenreren.microej.workbench.ext.Page2;
import com.fenreren.microej.workbench.ext.pages.LibPage;
import com.fenreren.microej.workbench.ext.pages.S3Page;
import com.fenreren.microej.workbench.ext.tools.JPFList;
import com.fenreren.microej.workbench.ext.validator.FileOptionValidator;
import com.fenreren.microej.workbench.ext.widget.ComboOption;
import com.fenreren.microej.workbench.std.launch.ext.BrowseOption;
import com.fenreren.microej.workbench.std.launch.ext.ButtonBrowse;
import com.fenreren.microej.workbench.std.launch.ext.ButtonRemove;
import com.fenreren.microej.workbench.std.launch.ext.CategoryPage;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.Group;
import com.fenreren.microej.workbench.std.launch.ext.HiddenOption;
import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelGroup;
import com.fenreren.microej.workbench.std.launch.ext.ListButton;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.PathListOption;
import com.fenreren.microej.workbench.std.launch.ext.StringLabel;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.BinaryExpression;
import com.fenreren.microej.workbench.std.launch.ext.expr.BooleanConstant;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.ComboMatchingIndexes;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import java.io.File;

public abstract class SNIPage extends Page2 {

	protected String version;
	/**
	 * Set by getCategoryPageGroup and read by finalizeCategoryPage; it is null until the first
	 * build, and each call to getCategoryPageGroup replaces it with a fresh group.
	 */
	private Group group = null;

	public SNIPage(String version) {
		super(LibPage.class);
		this.version = version;
	}

	@Override
	protected Group getCategoryPageGroup() {
		group = buildSniGroup();
		group.setDescription(new XHTMLDescription(ESRMessages.CategorySNI));

		return group;
	}

	@Override
	protected String getCategoryPageName() {
		return ESRMessages.CategorySNI;
	}

	@Override
	protected void finalizeCategoryPage(CategoryPage page) {
		// CategoryPage is visible according to widget enablement
		CheckBoxOption boardCompliant = S3Page.getBoardCompliant();
		// When S3Page returns no board-compliant check box, the group stays ungated, since
		// buildSniGroup sets no enable condition on the LabelGroup itself.
		if (boardCompliant != null) {
			// Combines onVM with the check box state through a BinaryExpression with first
			// argument 4, the same form used below for the native file group; this dereferences
			// group, so getCategoryPageGroup must already have run.
			group.setEnableCondition(new BinaryExpression(
					4, onVM, new CheckBoxSelected(
							boardCompliant)));
		}
	}

	protected Group buildSniGroup() {

		// Collects the options in display order: hidden activation flag, then the three Java-to-C
		// options, then the native file group, then the additional files list.
		JPFList contents = new JPFList();
		PathListOption additionalFiles;
		InputOption linkFile;
		InputOption stackGroupFile;

		// Launch JVM from native using SNI
		HiddenOption forceUseOfSNI = new HiddenOption("", SNI_ACTIVATION_PROPERTY, //$NON-NLS-1$
				launchJVMFromC() ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
		// Added whatever the subclass flags say, so the activation property is always written as
		// the string true or false.
		contents.add(forceUseOfSNI);

		// Expressions used to enable native calls fields
		Expression useSNINativesSelected; // enables link file and additional files
		Expression callFromJavaExpression; // is "use SNI natives" selected?
		Expression callFromNativeExpression; // enables the native file group
		Expression launchJVMFromCExpression; // is JVM from C?

		// Seeded from isDynamicSoar(), then replaced below whenever createNativeFileOption() is
		// true.
		callFromNativeExpression = isDynamicSoar() ? BooleanConstant.TRUE
				: BooleanConstant.FALSE;
		// Turns launchJVMFromC() into a constant expression so it can be combined with the live
		// check box state in one BinaryExpression.
		launchJVMFromCExpression = launchJVMFromC() ? BooleanConstant.TRUE
				: BooleanConstant.FALSE;

		// Only subclasses reporting javaToC() get the natives check box, stack group file and link
		// file; otherwise both expressions below are set to FALSE.
		if (javaToC()) {
			// SNI Natives option
			CheckBoxOption useSNInatives = new CheckBoxOption(
					new StringLabel(ESRMessages.LabelUseSNINatives),
					SNI_USE_NATIVES_PROPERTY);
			useSNInatives
					.setDescription(new XHTMLDescription(
							ESRMessages.DescriptionSniUseNatives));
			// Starts unchecked, so the options gated on it start disabled.
			useSNInatives.setInitialValue(false);

			useSNINativesSelected = new CheckBoxSelected(useSNInatives);

			// Stack Group File option
			stackGroupFile = createStackGroupFileOption(useSNINativesSelected);
			callFromJavaExpression = useSNINativesSelected;
			// From here on useSNINativesSelected also involves onVM; the link file and the
			// additional files list both receive this combined form.
			useSNINativesSelected = new BinaryExpression(3,
					onVM, callFromJavaExpression);
			linkFile = createLinkFileOption(useSNINativesSelected);

			contents.add(useSNInatives);
			contents.add(stackGroupFile);
			contents.add(linkFile);
		}
		else {
			// With no check box, the additional files list gets a constant FALSE condition, and
			// the native file group combines launchJVMFromC() with FALSE.
			useSNINativesSelected = BooleanConstant.FALSE;
			callFromJavaExpression = BooleanConstant.FALSE;
		}

		// Native file option
		if (createNativeFileOption()) {
			// Pairs launchJVMFromC() with the check box selection, or with FALSE when javaToC() is
			// false.
			callFromNativeExpression = new BinaryExpression(4,
					launchJVMFromCExpression, callFromJavaExpression);

			Group nativeFile = createNativeFileOption(callFromNativeExpression);
			contents.add(nativeFile);
		}

		// Additional native files option
		ListButton[] buttons = new ListButton[] {
				new ButtonBrowse(
						1,
						createNativeFileOption() ? ESRMessages.BroweAdditionalFile : ESRMessages.BroweNativeFile,
						ESRConstants.SNI_NATIVE_FILE_EXTENSIONS),
				new ButtonRemove() };
		// Passes File.pathSeparator as the list separator, which is ; on Windows and : elsewhere.
		additionalFiles = new PathListOption(
				new StringLabel(createNativeFileOption() ? ESRMessages.LabelAdditionalFiles : ESRMessages.LabelNativeFiles),
				SNI_ADDITIONAL_FILES_PROPERTY, buttons, 4, File.pathSeparator);
		contents.add(additionalFiles);
		additionalFiles.setDescription(new XHTMLDescription(
				(createNativeFileOption() ? ESRMessages.DescriptionAdditonalFiles :ESRMessages.DescriptionNativeFiles)));
		additionalFiles.setEnableCondition(useSNINativesSelected);

		// The caller assigns the group field from the return value.
		return new LabelGroup(
				ESRMessages.GroupSni,
				contents.toArray(new PageContent[0]),
				1);
	}

	/**
	 * Read once per build: true adds the natives check box and its two file options to the group.
	 */
	protected abstract boolean javaToC();

	protected abstract boolean CToJava();

	protected abstract boolean CStructAccressFromJava();

	/**
	 * Read twice per build, once for the hidden property value and once for the constant used in
	 * the native file group's condition.
	 */
	protected abstract boolean launchJVMFromC();

	/**
	 * Read only to seed callFromNativeExpression at the start of buildSniGroup.
	 */
	protected abstract boolean isDynamicSoar();

	/**
	 * @return true if native file option must be displayed, false otherwise.
	 */
	protected boolean createNativeFileOption() {
		// Returning false leaves out the native file group and makes buildSniGroup label the path
		// list as the native files list; an override returning true adds the group and switches
		// the wording to additional files.
		return false;
	}

	/**
	 * Creates native file group option that is wrapped inside a calculated
	 * group
	 *
	 * @param enable
	 *            expression indicating when the group must be enabled
	 * @return the created {@link Group}
	 */
	protected Group createNativeFileOption(Expression enable) {
		// Pairs two labels with the values lib and ant; index 0, the initial choice, enables only
		// the native file browse, while index 1 enables the source, backend and final file
		// browses.
		ComboOption combo = new ComboOption(
				new StringLabel(ESRMessages.LabelComboNativeFile),
				SNI_NATIVE_TYPE_PROPERTY,
				new String[] {
						ESRMessages.LabelSNINativeFile,
						ESRMessages.LabelSNIScriptFile },
				new String[] { "lib", "ant" }); //$NON-NLS-1$ //$NON-NLS-2$
		combo.setInitialValue(0);
		combo.setDescription(new XHTMLDescription(
				ESRMessages.DescriptionSNIComboNativeFile));
		
		BrowseOption nativeFile = new BrowseOption(
				new StringLabel(ESRMessages.LabelSNINativeFile),
				SNI_NATIVE_FILE_PROPERTY,
				ESRMessages.BrowseSNI,
				ESRMessages.BrowseSNINativeFileMessage,
				ESRConstants.SNI_NATIVE_FILE_EXTENSIONS);
		nativeFile.setOptionValidator(new FileOptionValidator(
				ESRMessages.LabelSNINativeFile, true, false, true, false));
		nativeFile.setDescription(new XHTMLDescription(
				ESRMessages.DescriptionSNIBrowseNativeFile));
		nativeFile.setEnableCondition(new ComboMatchingIndexes(combo,
				new int[] { 0 }));

		BrowseOption sourceFile = new BrowseOption(
				new StringLabel(ESRMessages.LabelSNISourceScriptFile),
				SNI_SOURCE_FILE_PROPERTY,
				ESRMessages.BrowseSNI,
				ESRMessages.BrowseSNIScriptFileMessage,
				ESRConstants.SNI_SCRIPT_FILE_EXTENSIONS);
		sourceFile.setOptionValidator(new FileOptionValidator(
				ESRMessages.LabelSNISourceScriptFile,
				true, false, true, false));
		sourceFile.setDescription(new XHTMLDescription(
				ESRMessages.DescriptionSNIBrowseSourceScriptFile));
		sourceFile.setEnableCondition(new ComboMatchingIndexes(combo,
				new int[] { 1 }));

		BrowseOption backendFile = new BrowseOption(
				new StringLabel(ESRMessages.LabelSNIBackendScriptFile),
				SNI_BACKEND_FILE_PROPERTY,
				ESRMessages.BrowseSNI,
				ESRMessages.BrowseSNIScriptFileMessage,
				ESRConstants.SNI_SCRIPT_FILE_EXTENSIONS);
		backendFile.setOptionValidator(new FileOptionValidator(
				ESRMessages.LabelSNIBackendScriptFile, true, false, true, false, true));
		backendFile.setDescription(new XHTMLDescription(
				ESRMessages.DescriptionSNIBrowseBackendScriptFile));
		backendFile.setEnableCondition(new ComboMatchingIndexes(combo,
				new int[] { 1 }));

		// Uses the ext.widget BrowseOption variant because it offers fileMustExist(false), so the
		// chosen final file need not exist yet.
		com.fenreren.microej.workbench.ext.widget.BrowseOption finalNativeFile = new com.fenreren.microej.workbench.ext.widget.BrowseOption(
				new StringLabel(ESRMessages.LabelSNIFinalNativeFile),
				SNI_FINAL_FILE_PROPERTY,
				ESRMessages.BrowseSNI,
				ESRMessages.BrowseSNIFinalNativeFileMessage,
				ESRConstants.SNI_NATIVE_FILE_EXTENSIONS);
		finalNativeFile.fileMustExist(false);
		finalNativeFile.setOptionValidator(new FileOptionValidator(
				ESRMessages.LabelSNIFinalNativeFile, true, false, true, false, false));
		finalNativeFile.setDescription(new XHTMLDescription(
				ESRMessages.DescriptionSNIBrowseFinalNativeFile));
		finalNativeFile.setEnableCondition(new ComboMatchingIndexes(combo,
				new int[] { 1 }));

		// Child order is display order; the caller's condition is set on this wrapping group,
		// while each browse keeps its own combo-index condition.
		Group g = new Group(new PageContent[] { combo, nativeFile, sourceFile, backendFile, finalNativeFile },
				1);
		g.setEnableCondition(enable);
		return g;
	}

	/**
	 * Creates stack group file option
	 *
	 * @param enable
	 *            expression indicating when option must be enable
	 * @return the created {@link InputOption}
	 */
	protected InputOption createStackGroupFileOption(Expression enable) {
		BrowseOption stackGroupFile = new BrowseOption(
				new StringLabel(ESRMessages.LabelSNIStackGroupFile),
				SNI_STACKGROUP_FILE_PROPERTY,
				ESRMessages.BrowseSNI,
				ESRMessages.BrowseSNIStackGroupFileMessage,
				ESRConstants.SNI_STACKGROUP_FILE_EXTENSIONS);
		// buildSniGroup passes the bare check box condition here, unlike the link file, which gets
		// the form combined with onVM.
		stackGroupFile.setEnableCondition(enable);
		stackGroupFile.setOptionValidator(new FileOptionValidator(
				ESRMessages.LabelSNIStackGroupFile,
				true, false, true, false));
		stackGroupFile.setDescription(new XHTMLDescription(
				ESRMessages.DescriptionSNIStackGroupFile));
		return stackGroupFile;
	}

	/**
	 * Creates link file option
	 * 
	 * @param enable
	 *            expression indicating when option must be enable
	 * @return the created {@link InputOption}
	 */
	protected InputOption createLinkFileOption(Expression enable) {
		BrowseOption linkFile = new BrowseOption(
				new StringLabel(ESRMessages.LabelSNILinkFile),
				SNI_LINK_FILE_PROPERTY,
				ESRMessages.BrowseSNI,
				ESRMessages.LabelSNILinkFileBrowse,
				ESRConstants.SNI_LINK_FILE_EXTENSIONS);
		// buildSniGroup passes the check box selection combined with onVM here.
		linkFile.setEnableCondition(enable);
		linkFile.setOptionValidator(new FileOptionValidator(
				ESRMessages.LabelSNILinkFile,
				true, false, true, false));
		linkFile.setDescription(new XHTMLDescription(
				ESRMessages.DescriptionSNILinkFile));
		return linkFile;
	}
}
