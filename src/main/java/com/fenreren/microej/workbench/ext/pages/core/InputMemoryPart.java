package com.fenreren.microej.workbench.ext.pages.core;

import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.ext.widget.HiddenOptionForSize;
import com.fenreren.microej.workbench.std.launch.ext.Description;
import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.OptionValidator;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;
import com.fenreren.microej.workbench.std.launch.ext.expr.Expression;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Defines a memory option represented by an input option.
 */
public class InputMemoryPart extends MemoryPart {

	/** input text field to define the size. */
	protected TextFieldOption inputTextField;

	/** hidden option holding final value. */
	protected HiddenOptionForSize realSize;

	/** minimum value. */
	protected long minValue;

	/**
	 * Creates a memory part with a fixed given minimum value.
	 *
	 * @param label
	 *            the label displayed.
	 * @param propertyName
	 *            the property name (there will also be a field).
	 * @param defaultSize
	 *            the size in bytes.
	 * @param minValue
	 *            the fixed minimum size in bytes.
	 * @param description
	 *            the description of the option.
	 */
	public InputMemoryPart(String label, String propertyName, long defaultSize, long minValue,
			Description description) {
		// Passes null as the check box property, so the part has no check box.
		this(label, propertyName, defaultSize, minValue, null, description);
	}

	/**
	 * Creates a memory part with a given minimum value and an optional
	 * check box enabling it.
	 *
	 * @param label
	 *            the label displayed.
	 * @param propertyName
	 *            the property name (there will also be a field).
	 * @param defaultSize
	 *            the size in bytes.
	 * @param minValue
	 *            the fixed minimum size in bytes.
	 * @param checkBoxPropertyName
	 *            the property of the check box enabling this part, or <code>null</code>.
	 * @param description
	 *            the description of the option.
	 */
	public InputMemoryPart(String label, String propertyName, long defaultSize, long minValue,
			String checkBoxPropertyName, Description description) {
		super(label, defaultSize, checkBoxPropertyName);

		this.minValue = minValue;

		// The visible text field uses the ".text" suffix, while the bare property name is kept for
		// the hidden option holding the parsed size.
		inputTextField = new TextFieldOption(this.label, propertyName + ".text");
		// defaultValue is set by the superclass constructor and is shown in human readable form
		// instead of raw bytes.
		inputTextField.setInitialValue(Tools.getHumanReadableMemorySize(defaultValue));
		inputTextField.setDescription(description);

		// The hidden option reads the text field and applies minValue, so it acts as both the
		// stored value and the validator.
		realSize = new HiddenOptionForSize(propertyName, inputTextField, minValue);
	}

	@Override
	protected void setInputOptionEnableCondition(Expression enableExpression) {
		inputTextField.setEnableCondition(enableExpression);
	}

	@Override
	public InputOption getMemoryValueOption() {
		return inputTextField;
	}

	@Override
	public long getMemoryValue(){
		// Reads the value parsed from the text field, not the defaultSize given to the
		// constructor.
		return realSize.getValue();
	}

	@Override
	public OptionValidator getMemoryOptionValidator() {
		return realSize;
	}

	@Override
	public Collection getHiddenOptions() {
		Collection hiddenOptions = new LinkedList();
		hiddenOptions.add(realSize);
		return hiddenOptions;
	}
	
}
