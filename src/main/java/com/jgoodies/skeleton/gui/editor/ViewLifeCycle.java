package com.jgoodies.skeleton.gui.editor;

/**
 * Callbacks an editor view receives when it becomes, or stops being, the current editor.
 */
public interface ViewLifeCycle {

    /**
     * Tells the editor view, that it has been set as the current editor.
     */
    void onEditorShowing();

    /**
     * Tells the editor, that it will no longer be the current editor.
     */
    void onEditorHiding();

}
