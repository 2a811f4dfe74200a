package com.fenreren.microej.workbench.ext.pages.core;

import com.fenreren.microej.workbench.ext.pages.emb.EmbMessages;
import com.fenreren.microej.workbench.ext.widget.ChangeCheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.CheckBoxOption;
import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionChangedListener;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.XHTMLDescription;
import com.fenreren.microej.workbench.std.launch.ext.expr.CheckBoxSelected;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import java.util.Collection;

/**
 * One entry of a memory space: a label, an optional enabling check box and a value option,
 * supplied by subclasses.
 */
public abstract class MemoryPart {

	protected LabelOption label;
	protected String checkBoxPropertyName;
	protected InputOption checkBox;
	protected boolean defaultCheckValue;
	protected long defaultValue;
	
	public MemoryPart(String name, long defaultValue) {
		this(name, defaultValue, null);
	}
	
	public MemoryPart(String name, long defaultValue, String propertyNameForCheck) {
		this.label = new LabelOption(name);
		this.defaultValue = defaultValue;
		this.checkBoxPropertyName = propertyNameForCheck;
		// A part whose default size is zero starts unchecked.
		this.defaultCheckValue = defaultValue != 0L;
	}

	protected abstract void setInputOptionEnableCondition(Expression expr);

	public abstract InputOption getMemoryValueOption();

	/**
	 * Overrides the initial check state; it has no effect once the check box has been created by
	 * getCheckBoxOption.
	 */
	public void setDefaultValue(boolean initialCheck) {
		this.defaultCheckValue = initialCheck;
	}
	
	/**
	 * Specifies whether this memory part can be enabled or disabled with a check box.
	 * @return true if it has a check box.
	 */
	public boolean isCheckable() {
		// Only parts given a check property name can be toggled; isValidMemory and the listeners
		// rely on this.
		if(checkBoxPropertyName != null) return true;
		return false;
	}
	
	/**
	 * Returns the check box if it exists or creates one, which becomes the enable condition of the
	 * memory value option. If this part is not checkable, an empty label is created instead.
	 * @return the check box, or an empty label
	 */
	public InputOption getCheckBoxOption() {
		if (checkBox==null) {
			// The created option is cached, so repeated calls return the same option and set the
			// enable condition only once.
			if (!isCheckable()) {
				// empty label as placeholder for the check box
				checkBox = new LabelOption("");
			} else {
				CheckBoxOption check = new ChangeCheckBoxOption(label, checkBoxPropertyName);
				check.setInitialValue(defaultCheckValue);
				check.setDescription(new XHTMLDescription(EmbMessages.DocumentDescriptionHeapCheck));
				setInputOptionEnableCondition(new CheckBoxSelected(check));
				checkBox = check;
			}
		}
		return checkBox;
	}

	public InputOption getSignOption(String signToUse) {
		return new LabelOption(signToUse);
	}
	
	public InputOption getLabelName() {
		return label;
	}
	
	public boolean isValidMemory() {
		if (!isCheckable()) return true;
		// The cast is valid only after getCheckBoxOption has created the check box; before that
		// the field is null.
		return ((CheckBoxOption) this.checkBox).getSelection();
	}
	
	public abstract long getMemoryValue();

	public abstract OptionValidator getMemoryOptionValidator();

	public void addOptionChangedListener(OptionChangedListener listener) {
		getMemoryValueOption().addOptionChangedListener(listener);
	}


	public void setMemoryValidator(OptionValidator optionValidator) {
		// This replaces any validator already set on the value option.
		getMemoryValueOption().setOptionValidator(optionValidator);
	}

	public abstract Collection getHiddenOptions();	
}
