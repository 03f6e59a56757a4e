// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.application;

/**
 * Is told when the application exits, before the process ends.
 */
public interface ExitListener {

    void applicationExited();

}
