/*
 * Lists the two vertical directions, up and down, used for a panel's slide.
 */
package com.mivorio.dev316284.app306212;

/**
 * The way a SlideInPanel leaves the screen.
 */
public enum SlideDirection {
	UP,
	DOWN
}
