/*
 * Builds the MicroUI memory group from group 2 values, with up to six chunks: images, flying
 * images, fonts, input events, the external allocator and the LCD buffer. Each is added in that
 * order when its value is not -1. The array is sized from six page.useChunk calls and filled
 * through a running index, so skipped entries leave no gaps. Images, flying images, fonts and
 * events are counts with a per-element size and a minimum count. The allocator is a size with an
 * invariant increment added. The LCD buffer carries its size but is created disabled.
 */
package com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.group;

import com.fenreren.microej.workbench.ext.pages.emb.MemPage;
import com.fenreren.microej.workbench.ext.pages.emb.memory.MemoryMessages;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.MemoryGroupConstants;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunk;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeChunksGroup;
import com.fenreren.microej.workbench.ext.pages.emb.memory.runtime.RuntimeMemory;

public class MicroUI implements MemoryGroupConstants {
	
	// MEMORY
	public static final int NB_IMAGES = 0;
	public static final int NB_MINIMAGES = 1;
	public static final int IMAGE_SIZE = 2;
	public static final int IMAGE_MEMORY = 3;
	public static final int EXTERNAL_ALLOCATOR_SIZE = 4;
	public static final int EXTERNAL_ALLOCATOR_INVARIANT_SIZE = 5;
	public static final int EXTERNAL_ALLOCATOR_MEMORY = 6;
	public static final int LCD_BUFFER_SIZE = 7;
	public static final int LCD_BUFFER_MEMORY = 8;
	public static final int NB_FIMAGES = 9;
	public static final int NB_MINFIMAGES = 10;
	public static final int FIMAGE_SIZE = 11;
	public static final int FIMAGE_MEMORY = 12;
	public static final int NB_FONTS = 13;
	public static final int NB_MINFONTS = 14;
	public static final int FONT_SIZE = 15;
	public static final int FONT_MEMORY = 16;
	public static final int NB_EVENTS = 17;
	public static final int NB_MINEVENTS = 18;
	public static final int EVENT_SIZE = 19;
	public static final int EVENT_MEMORY = 20;
	
	// CONSTANTS
	public static final int DEFAULT_EXTERNAL_ALLOCATOR_INVARIANT_SIZE = 2580;
	public static final String NBIMAGES_PROPERTY_HEADER = "mui.images";
	public static final String NBFIMAGES_PROPERTY_HEADER = "mui.flying.images";
	public static final String NBFONTS_PROPERTY_HEADER = "mui.fonts";
	public static final String NBEVENTS_PROPERTY_HEADER = "mui.inputs.buffer";
	public static final String ALLOCATOR_PROPERTY_HEADER = "mui.external.allocator";
	public static final String LCDBUFFER_PROPERTY_HEADER = "core.memory.lcdbuffer";
	
	/**
	 * Get group.
	 */
	public static RuntimeChunksGroup getGroup(MemPage page) {
		
		// NB CHUNKS (memory group 2: MicroUI)
		int nbChunks = 0
				+ page.useChunk(2, NB_IMAGES)
				+ page.useChunk(2, NB_FIMAGES)
				+ page.useChunk(2, NB_FONTS)
				+ page.useChunk(2, NB_EVENTS)
				+ page.useChunk(2, EXTERNAL_ALLOCATOR_SIZE)
				+ page.useChunk(2, LCD_BUFFER_SIZE);
		
		// SUPPORT
		if(nbChunks == 0) {
			// None of the six values is present, so the page has no MicroUI group.
			return null;
		}
		
		// CHUNKS
		final RuntimeChunk[] chunks = new RuntimeChunk[nbChunks];
		RuntimeMemory[] mems;
		int index;
		long size;
		RuntimeChunk images, fonts, flyingImages, events, lcd;
		int nbImages, nbFImages, nbFonts, nbEvents;
		
		// NB CHUNK COUNTER
		int chunkIndex = 0;
		
		// IMAGE & FLYING IMAGES
		nbImages = (int) page.getMemoryValue(2, NB_IMAGES);
		if (nbImages != -1) {
			mems = page.getMemories(2, IMAGE_MEMORY, 0);
			index = (int) page.getMemoryValue(2, IMAGE_MEMORY, 0);
			size = page.getMemoryValue(2, IMAGE_SIZE, 0);
			// The chunk value is the image count; IMAGE_SIZE gives the size of one image and
			// NB_MINIMAGES the minimum count.
			images = new RuntimeChunk(MemoryMessages.MUILabelNumberOfImages, mems, index, nbImages, NBIMAGES_PROPERTY_HEADER);
			images.setElementSize(size);
			images.setMinSize(page.getMemoryValue(2, NB_MINIMAGES));
			images.setDescription(MemoryMessages.MicroUIDescImages);
			chunks[chunkIndex++] = images;
		}

		nbFImages = (int) page.getMemoryValue(2, NB_FIMAGES);
		// Flying images repeat the image pattern with their own count, element size, minimum and
		// property name.
		if (nbFImages != -1) {
			mems = page.getMemories(2, FIMAGE_MEMORY, 0);
			index = (int) page.getMemoryValue(2, FIMAGE_MEMORY, 0);
			size = page.getMemoryValue(2, FIMAGE_SIZE, 0);
			flyingImages = new RuntimeChunk(MemoryMessages.MUILabelNumberOfFlyingImages, mems, index, nbFImages, NBFIMAGES_PROPERTY_HEADER);
			flyingImages.setElementSize(size);
			flyingImages.setMinSize(page.getMemoryValue(2, NB_MINFIMAGES));
			flyingImages.setDescription(MemoryMessages.MicroUIDescFImages);
			chunks[chunkIndex++] = flyingImages;
		}

		// FONTS
		nbFonts = (int) page.getMemoryValue(2, NB_FONTS);
		// Fonts repeat the same count-plus-element-size pattern.
		if (nbFonts != -1) {
			mems = page.getMemories(2, FONT_MEMORY, 0);
			index = (int) page.getMemoryValue(2, FONT_MEMORY, 0);
			size = page.getMemoryValue(2, FONT_SIZE, 0);
			fonts = new RuntimeChunk(MemoryMessages.MUILabelNumberOfFonts, mems, index, nbFonts, NBFONTS_PROPERTY_HEADER);
			fonts.setElementSize(size);
			fonts.setMinSize(page.getMemoryValue(2, NB_MINFONTS));
			fonts.setDescription(MemoryMessages.MicroUIDescFonts);
			chunks[chunkIndex++] = fonts;
		}

		// EVENTS
		nbEvents = (int) page.getMemoryValue(2, NB_EVENTS);
		// Events count the entries of the input buffer and are stored under the
		// "mui.inputs.buffer" property.
		if (nbEvents != -1) {
			mems = page.getMemories(2, EVENT_MEMORY, 0);
			index = (int) page.getMemoryValue(2, EVENT_MEMORY, 0);
			size = page.getMemoryValue(2, EVENT_SIZE, 0);
			events = new RuntimeChunk(MemoryMessages.MUILabelNumberOfEvents, mems, index, nbEvents, NBEVENTS_PROPERTY_HEADER);
			events.setElementSize(size);
			events.setMinSize(page.getMemoryValue(2, NB_MINEVENTS));
			events.setDescription(MemoryMessages.MicroUIDescEvents);
			chunks[chunkIndex++] = events;
		}

		// PNG BUFFER AND PNG BUFFER INVARIANT SIZE
		long externalAllocatorSize = page.getMemoryValue(2, EXTERNAL_ALLOCATOR_SIZE);
		// Unlike the count chunks, this value is used directly as the chunk size, and the chunk
		// gets no element size or minimum.
		if (externalAllocatorSize != -1) {
			mems = page.getMemories(2, EXTERNAL_ALLOCATOR_MEMORY, 0);
			index = (int) page.getMemoryValue(2, EXTERNAL_ALLOCATOR_MEMORY, 0);
			size = page.getMemoryValue(2, EXTERNAL_ALLOCATOR_INVARIANT_SIZE, 0);
			RuntimeChunk allocator = new RuntimeChunk(MemoryMessages.MUILabelPNGBufferSize, mems, index, externalAllocatorSize, ALLOCATOR_PROPERTY_HEADER);
			// The invariant part is read from the page and added through addInvariantIncrement,
			// kept apart from the chunk's size value.
			allocator.addInvariantIncrement(size);
			allocator.setDescription(MemoryMessages.MicroUIDescPNGBuffer);
			chunks[chunkIndex++] = allocator;
		}
		
		// LCD BUFFER
		long lcdBufferSize = page.getMemoryValue(2, LCD_BUFFER_SIZE);
		// The LCD buffer size is taken straight from the page, with no element size or minimum.
		if (lcdBufferSize != -1) {
			mems = page.getMemories(2, LCD_BUFFER_MEMORY, 0);
			index = (int) page.getMemoryValue(2, LCD_BUFFER_MEMORY, 0);
			lcd = new RuntimeChunk(MemoryMessages.MUILabelLCDBufferSize, mems, index, lcdBufferSize, LCDBUFFER_PROPERTY_HEADER);
			lcd.setDescription(MemoryMessages.MicroUIDescLCDBuffer);
			// It is created disabled, unlike the other MicroUI chunks.
			lcd.enable(false);
			chunks[chunkIndex++] = lcd;
		}
		
		// GROUP
		return new RuntimeChunksGroup(MemoryMessages.MUILabelMicroUI, chunks);
	}

}
