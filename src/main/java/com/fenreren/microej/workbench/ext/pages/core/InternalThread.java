/*
 * Models an internal thread whose stack size is shown on a memory page, either as an editable text
 * field or as a read-only label. Subclasses supply the name, the Java size and their own input
 * option factory. setInputOption fills inputOption and, in the editable case, sizeOption, so call
 * it before getSelection and getErrorMessage. Without sizeOption, the selection falls back to
 * getJavaSize and validation reports no error.
 */
package com.fenreren.microej.workbench.ext.pages.core;

import com.fenreren.microej.workbench.ext.CoreConstants;
import com.fenreren.microej.workbench.ext.tools.Tools;
import com.fenreren.microej.workbench.ext.widget.HiddenOptionForSize;
import com.fenreren.microej.workbench.std.launch.ext.Description;
import com.fenreren.microej.workbench.std.launch.ext.InputOption;
import com.fenreren.microej.workbench.std.launch.ext.LabelOption;
import com.fenreren.microej.workbench.std.launch.ext.PageContent;
import com.fenreren.microej.workbench.std.launch.ext.TextFieldOption;

public abstract class InternalThread {

		public InputOption inputOption;
		
		public HiddenOptionForSize sizeOption;
		
		
		
		public InternalThread() {
			super();
		}
		
		public abstract InputOption getInputOption(LabelOption label);

		public abstract String getName();
		
		public InputOption getInputOption(){
			return inputOption;
		}
		
		/**
		 * When editable, returns the size held by the hidden option; otherwise returns the fixed
		 * Java size from the subclass.
		 */
		public long getSelection(){
			if(sizeOption != null){
				return sizeOption.getValue();
			}else{
				return getJavaSize();
			}
		}
		
		protected InputOption setInputOption(LabelOption label, MemoryPage memoryPage, boolean editable, String optionPropertyName,
				Description description) {
			if(editable){
				TextFieldOption text = new TextFieldOption(label, optionPropertyName + ".text");
				text.setInitialValue(Integer.toString(getJavaSize()));
				text.setDescription(description);
				inputOption = text;
				// The hidden option uses the plain property name and is bound to the text field,
				// with the page's minimum stack size as its lower limit.
				sizeOption = new HiddenOptionForSize(optionPropertyName, text, memoryPage.getMemoryValue(CoreConstants.MEMORY_GET_MIN_STACK_SIZE));
			} else {
				// Read-only case: sizeOption is not set here, so getSelection returns getJavaSize.
				LabelOption l = new LabelOption(Tools.getHumanReadableMemorySize(getJavaSize()));
				l.setDescription(description);
				inputOption = l;
			}
			return inputOption;
		}

		public abstract int getJavaSize();
		
		/**
		 * The pageContent argument is ignored, and the check runs against inputOption.
		 */
		public String getErrorMessage(PageContent pageContent) {
			if(sizeOption != null){
				return sizeOption.getErrorMessage(inputOption);
			}else{
				return null;
			}
		}
	
}
