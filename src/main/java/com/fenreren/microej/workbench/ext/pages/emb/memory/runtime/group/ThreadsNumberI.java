package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

/**
 * Implemented by the memory groups which define the number of threads.
 */
public interface ThreadsNumberI {

	/**
	 * Returns the number of threads currently set
	 * @return the number of threads, 0 if it cannot be read
	 */
	long getNbThreads();
}
