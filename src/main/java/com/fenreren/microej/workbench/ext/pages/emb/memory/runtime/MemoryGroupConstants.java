package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime;

/**
 * Interface implemented by the memory group builders.
 */
public interface MemoryGroupConstants {
}
