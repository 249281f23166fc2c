/*
 * A callback interface with one no-argument method that returns nothing.
 */
package com.sollevik.delegate;

public interface FullScreenView {
	public void onFullScreen();
}
