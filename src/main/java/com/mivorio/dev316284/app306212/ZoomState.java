/*
 * Holds a bitmap and its matrix in final fields that the constructor sets once; the bitmap is read
 * directly and the matrix through its getter.
 */
package com.mivorio.dev316284.app306212;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A photo and the zoom and pan to show it with; a null transform shows it fitted.
 */
final class ZoomState {
	final Bitmap content;
	private final Matrix transform;

	ZoomState(Bitmap content, Matrix transform) {
		this.content = content;
		this.transform = transform;
	}

	Matrix getTransform() {
		return transform;
	}
}
