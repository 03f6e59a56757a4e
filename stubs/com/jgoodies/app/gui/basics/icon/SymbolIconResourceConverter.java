// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.app.gui.basics.icon;

/**
 * Would let resource maps turn symbol names into icons. No resource in this project names
 * a symbol icon, so registering has nothing to do here.
 */
public final class SymbolIconResourceConverter {

    private SymbolIconResourceConverter() {
    }

    /**
     * Does nothing: no resource of this project is read as a symbol icon.
     */
    public static void register() {
        // Nothing reads symbol icons from resources.
    }

}
