/*
 * Adjusts brightness and then contrast of a SylelinImage in place, pixel by pixel, using the two
 * static factors. Each step is skipped when its factor gives no change, and the same image object
 * is returned.
 */
package com.sylelin.android.util;

public class BrightContrastFilter {

	public static float BrightnessFactor = -0.1f;
	public static float ContrastFactor = 0.0f;
	
	public static SylelinImage process(SylelinImage sylelinImageIn) {
		int width = sylelinImageIn.getWidth();
		int height = sylelinImageIn.getHeight();
		// Brightness as an offset in 0–255 channel units, truncated toward zero, so the default
		// -0.1 gives -25 and red 10 becomes 0 after clamping.
		int brightness = (int) (BrightnessFactor * 255);
		// contrast as a 15-bit fixed-point factor; 32769 means no change
		int contrast = (int) ((1f + ContrastFactor) * (1f + ContrastFactor) * 32768) + 1;

		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				int r = sylelinImageIn.getRComponent(x, y);
				int g = sylelinImageIn.getGComponent(x, y);
				int b = sylelinImageIn.getBComponent(x, y);

				if (brightness != 0) {
					int ri = r + brightness;
					int gi = g + brightness;
					int bi = b + brightness;
					r = ri > 255 ? 255 : ri < 0 ? 0 : ri;
					g = gi > 255 ? 255 : gi < 0 ? 0 : gi;
					b = bi > 255 ? 255 : bi < 0 ? 0 : bi;
				}
				
				// Scales each channel's distance from mid-grey 128 by contrast/32768 and clamps
				// it; e.g. factor 0.5 gives 73729, so red 200 becomes 72*73729>>15 = 162, plus 128
				// = 290, clamped to 255.
				if (contrast != 32769) {
					int ri = r - 128;
					int gi = g - 128;
					int bi = b - 128;
					
					ri = ri * contrast >> 15;
					gi = gi * contrast >> 15;
					bi = bi * contrast >> 15;
					
					ri += 128;
					gi += 128;
					bi += 128;
					r = ri > 255 ? 255 : ri < 0 ? 0 : ri;
					g = gi > 255 ? 255 : gi < 0 ? 0 : gi;
					b = bi > 255 ? 255 : bi < 0 ? 0 : bi;
				}
				
				sylelinImageIn.setPixelColor(x, y, r, g, b);
			}
		}

		return sylelinImageIn;
	}
}
