/*
 * Builds the ECOM memory group from up to three optional chunks read from the MemPage under key 3:
 * comm connections, sockets and server sockets. Each chunk is added only when its count reads
 * other than -1, and getGroup returns null when none is present. The two socket chunks are
 * ResourcesPoolWithStackGroup instances that also receive the thread-number source and the system
 * memory chunk passed in by the caller.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.Chunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.ResourcesPoolWithStackGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

import java.util.ArrayList;
import java.util.List;

public class ECOM implements MemoryGroupConstants {
	/**
	 * These are positions passed as the second argument to MemPage lookups. Each resource kind has
	 * a count, per-element sizes, invariant sizes and a memory index.
	 */
	public static final int NB_COMM = 0;
	public static final int NB_COMM_MAX = 1;
	public static final int COMM_SIZE = 2;
	public static final int COMM_INV_SIZE = 3;
	public static final int COMM_MEMORY = 4;
	public static final int NB_SOCKET = 5;
	public static final int SOCKET_STACK_SIZE = 6;
	public static final int SOCKET_INTERNAL_SIZE = 7;
	public static final int SOCKET_MEMORY = 8;
	public static final int SOCKET_INV_STACK_SIZE = 9;
	public static final int SOCKET_INV_INTERNAL_SIZE = 10;

	public static final int NB_SERVER_SOCKET = 11;
	public static final int SERVER_SOCKET_STACK_SIZE = 12;
	public static final int SERVER_SOCKET_INTERNAL_SIZE = 13;
	public static final int SERVER_SOCKET_MEMORY = 14;
	public static final int SERVER_SOCKET_INV_STACK_SIZE = 15;
	public static final int SERVER_SOCKET_INV_INTERNAL_SIZE = 16;
	public static final String NBCOMM_PROPERTY_HEADER = "ecom.comm.number"; //$NON-NLS-1$
	public static final String NBSOCKET_PROPERTY_HEADER = "ecom.socket.number"; //$NON-NLS-1$
	public static final String NBSERVERSOCKET_PROPERTY_HEADER = "ecom.serversocket.number"; //$NON-NLS-1$

	/**
	 * The list keeps the order comm, socket, server socket and skips absent ones; for example,
	 * with only sockets present the group holds one chunk.
	 */
	public static RuntimeChunksGroup getGroup(MemPage mem, ThreadsNumberI threadsGroup, Chunk systemMemoryChunk) {
		List<RuntimeChunk> chunks = new ArrayList<>();

		//////// COMM
		int nbComm = (int) mem.getMemoryValue(3, NB_COMM);
		if (nbComm != -1) {
			RuntimeMemory[] mems = mem.getMemories(3, COMM_MEMORY, 0);
			int index = (int) mem.getMemoryValue(3, COMM_MEMORY, 0);
			long size = mem.getMemoryValue(3, COMM_SIZE, 0);
			long inv = mem.getMemoryValue(3, COMM_INV_SIZE, 0);
			int max = (int) mem.getMemoryValue(3, NB_COMM_MAX, 0);
			RuntimeChunk chunk = new RuntimeChunk(MemoryMessages.ECOMLabelNumberOfCommConnection, mems, index, nbComm, NBCOMM_PROPERTY_HEADER);
			// The per-connection size goes to setElementSize and the fixed part to
			// setInvariantIncrement. The count is bounded below by 0 and above by the value read
			// for NB_COMM_MAX.
			chunk.setElementSize(size);
			chunk.setInvariantIncrement(inv);
			chunk.setDescription(MemoryMessages.ECOMDescComm);
			chunk.setMinSize(0);
			chunk.setMaxSize(max);
			chunks.add(chunk);
		}

		//////// SOCKET
		long nbSocket = mem.getMemoryValue(3, NB_SOCKET);
		// nbSocket stays a long here, while nbComm above is cast to int before its -1 test.
		if (nbSocket != -1) {
			RuntimeMemory[] mems = mem.getMemories(3, SOCKET_MEMORY, 0);
			int index = (int) mem.getMemoryValue(3, SOCKET_MEMORY, 0);
			long stackSize = mem.getMemoryValue(3, SOCKET_STACK_SIZE, 0);
			long internalSize = mem.getMemoryValue(3, SOCKET_INTERNAL_SIZE, 0);
			long stackSizeInvariant = mem.getMemoryValue(3, SOCKET_INV_STACK_SIZE, 0);
			long internalSizeInvariant = mem.getMemoryValue(3, SOCKET_INV_INTERNAL_SIZE, 0);
			// The internal size and its invariant go to the constructor, while the stack size and
			// its invariant are set afterwards as the element size and invariant increment. Unlike
			// comm, no maximum is set.
			RuntimeChunk chunk = new ResourcesPoolWithStackGroup(MemoryMessages.ECOMLabelNumberOfSocketConnection, mems, index, nbSocket, internalSize,
					internalSizeInvariant,
					NBSOCKET_PROPERTY_HEADER, threadsGroup, systemMemoryChunk);
			chunk.setElementSize(stackSize);
			chunk.setInvariantIncrement(stackSizeInvariant);
			chunk.setMinSize(0);
			chunks.add(chunk);
		}

		//////// SERVER SOCKET
		long nbServerSocket = mem.getMemoryValue(3, NB_SERVER_SOCKET);
		if (nbServerSocket != -1) {
			RuntimeMemory[] mems = mem.getMemories(3, SERVER_SOCKET_MEMORY, 0);
			int index = (int) mem.getMemoryValue(3, SERVER_SOCKET_MEMORY, 0);
			long stackSize = mem.getMemoryValue(3, SERVER_SOCKET_STACK_SIZE, 0);
			long internalSize = mem.getMemoryValue(3, SERVER_SOCKET_INTERNAL_SIZE, 0);
			long stackSizeInvariant = mem.getMemoryValue(3, SERVER_SOCKET_INV_STACK_SIZE, 0);
			long internalSizeInvariant = mem.getMemoryValue(3, SERVER_SOCKET_INV_INTERNAL_SIZE, 0);

			// This mirrors the socket block, using the server-socket positions and property
			// header.
			RuntimeChunk chunk = new ResourcesPoolWithStackGroup(MemoryMessages.ECOMLabelNumberOfServerSocketConnection, mems, index, nbServerSocket,
					internalSize,
					internalSizeInvariant, NBSERVERSOCKET_PROPERTY_HEADER, threadsGroup, systemMemoryChunk);
			chunk.setElementSize(stackSize);
			chunk.setInvariantIncrement(stackSizeInvariant);
			chunk.setMinSize(0);
			chunks.add(chunk);
		}

		// As with the other group factories in this package, null here means the whole group is
		// absent.
		if (chunks.isEmpty()) {
			return null;
		}

		return new RuntimeChunksGroup(MemoryMessages.ECOMLabelECOM, chunks.toArray(new RuntimeChunk[0]));
	}
}
