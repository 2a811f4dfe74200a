/*
 * Main launch page whose page set consists only of the CLDC library page.
 */
package com.fenreren.microej.workbench.std.ext;

import com.fenreren.microej.workbench.ext.MainPage;
import com.fenreren.microej.workbench.ext.pages.lib.CLDCPage;

public class JPFExtension extends MainPage {

	@Override
	public void addPages() {
		add(new CLDCPage());
	}
	
}
