/*
 * Wraps a Bitmap with an int array of its pixels, rearranged so red sits in the low byte and blue
 * in bits 16–23 with full alpha. The getters read channels from that array, and setPixelColor
 * writes into it and copies the whole array back into the bitmap.
 */
package com.sylelin.android.util;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

public class SylelinImage {
	private int width;
	private int height;
	/**
	 * One int per pixel, row-major, index y * width + x.
	 */
	protected int[] colorArray;
	public Bitmap image;

	public SylelinImage(Bitmap img) {
		image = img;
		width = img.getWidth();
		height = img.getHeight();
		updateColorArray();
	}

	@Override
	public SylelinImage clone() {
		// Wraps the same Bitmap object and reads its pixels again into a new array.
		return new SylelinImage(image);
	}
	
	private void updateColorArray() {
		colorArray = new int[width * height];
		image.getPixels(colorArray, 0, width, 0, 0, width, height);

		// swap the red and blue channels, forcing full alpha
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pos = y * width + x; // calc offset
				int r = (colorArray[pos] >> 16) & 0xff;
				int g = (colorArray[pos] >> 8) & 0xff;
				int b = (colorArray[pos]) & 0xff;
				// Moves red and blue into each other's places, the layout the getters and
				// setPixelColor expect.
				colorArray[pos] = 0xff000000 | (b << 16) | (g << 8) | r;
			}
		}
	}

	
	public void setPixelColor(int x, int y, int r, int g, int b) {
		int rgbcolor = 0xff000000 + (b << 16) + (g << 8) + (r);
		int pos = (y * image.getWidth()) + x;
		colorArray[pos] = rgbcolor;
		IntBuffer buffer = IntBuffer.wrap(colorArray);
		// Copies the entire array into the bitmap on every call, so each single-pixel write also
		// carries every earlier change.
		image.copyPixelsFromBuffer(buffer);
		buffer.clear();
	}

	/**
	 * Red is the low byte because updateColorArray swapped it there.
	 */
	public int getRComponent(int x, int y) {
		return getColorArray()[y * width + x] & 0x0000ff;
	}

	public int getGComponent(int x, int y) {
		return (getColorArray()[y * width + x] & 0x00ff00) >>> 8;
	}

	public int getBComponent(int x, int y) {
		return (getColorArray()[y * width + x] & 0xff0000) >>> 16;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int[] getColorArray() {
		return colorArray;
	}

}
