/*
 * Stand-in for the workbench (the host program that loads this extension), not part of the project:
 * a plain replacement for its launch-tab API with only what the pages call.
 */
package com.fenreren.microej.workbench.std.launch.ext;

/**
 * Help text written in XHTML, which may link to other nodes of the tab.
 */
public class XHTMLDescription extends Description {

	final String text;

	public XHTMLDescription(String text) {
		this.text = text;
	}

	public XHTMLDescription(String text, JPFExtensionTabNode[] links) {
		this(text);
	}
}
