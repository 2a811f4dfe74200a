/*
 * Builds the network memory group from group 9 values: TCP/IP buffers, Ethernet buffers and
 * threads. Unlike the other groups, it collects chunks in a list, returns null only when none was
 * added, and treats any value of 0 or less as absent rather than only -1. Every chunk it creates
 * is disabled and gets no description or minimum.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.Chunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

import java.util.ArrayList;
import java.util.List;

public class Network {
	
	// MEMORY
	public static final int TCPIP_BUFFERS = 0;
	public static final int TCPIP_BUFFERS_MEMORY = 1;
	public static final int ETHERNET_BUFFERS = 2;
	public static final int ETHERNET_BUFFERS_MEMORY = 3;
	public static final int THREADS_SIZE = 4;
	public static final int THREADS_MEMORY = 5;
	
	// CONSTANTS
	public static final String PROPERTY_TCPIP_BUFFERS = "ecom.network.tcpip.buffers";
	public static final String PROPERTY_ETHERNET_BUFFERS = "ecom.network.ethernet.buffers";
	public static final String PROPERTY_THREADS = "ecom.network.threads";
	
	/**
	 * Get group.
	 */
	public static RuntimeChunksGroup getGroup(MemPage page) {
		
		// SUPPORT
		List<Chunk> chunks = new ArrayList<>();
		
		// TCPIP BUFFERS (memory group 9: network)
		long tcpipBuffers = page.getMemoryValue(9, TCPIP_BUFFERS);
		// A value of 0 skips the chunk just as -1 does.
		if(tcpipBuffers > 0) {
			RuntimeMemory[] mems = page.getMemories(9, TCPIP_BUFFERS_MEMORY, 0);
			int index = (int) page.getMemoryValue(9, TCPIP_BUFFERS_MEMORY, 0);
			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.NetworkLabelTcpipBuffers, mems, index, tcpipBuffers, PROPERTY_TCPIP_BUFFERS);
			chunk.enable(false);
			chunks.add(chunk);
		}
		
		// ETHERNET BUFFERS
		long ethernetBuffers = page.getMemoryValue(9, ETHERNET_BUFFERS);
		if(ethernetBuffers > 0) {
			RuntimeMemory[] mems = page.getMemories(9, ETHERNET_BUFFERS_MEMORY, 0);
			int index = (int) page.getMemoryValue(9, ETHERNET_BUFFERS_MEMORY, 0);
			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.NetworkLabelEthernetBuffers, mems, index, ethernetBuffers, PROPERTY_ETHERNET_BUFFERS);
			chunk.enable(false);
			chunks.add(chunk);
		}
		
		// THREADS
		long threadsSize = page.getMemoryValue(9, THREADS_SIZE);
		// The threads value is used directly as the chunk size.
		if (threadsSize > 0) {
			RuntimeMemory[] mems = page.getMemories(9, THREADS_MEMORY, 0);
			int index = (int) page.getMemoryValue(9, THREADS_MEMORY, 0);
			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.NetworkLabelThreads, mems, index, threadsSize, PROPERTY_THREADS);
			chunk.enable(false);
			chunks.add(chunk);
		}
		
		// GROUP
		if (chunks.isEmpty()) {
			return null;
		}
		// The list is copied into a RuntimeChunk array in insertion order: TCP/IP buffers,
		// Ethernet buffers, threads.
		return new RuntimeChunksGroup(MemoryMessages.NetworkLabel, chunks.toArray(new RuntimeChunk[0]));
	}
	
}
