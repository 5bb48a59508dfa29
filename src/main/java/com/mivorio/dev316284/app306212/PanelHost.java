package com.mivorio.dev316284.app306212;

/**
 * What a SlideInPanel is shown for; SlideInPanel keeps it in its host field.
 */
public interface PanelHost {
}
