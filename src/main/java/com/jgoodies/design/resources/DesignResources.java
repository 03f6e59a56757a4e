package com.jgoodies.design.resources;

import com.jgoodies.common.base.Preconditions;

/**
 * Grants access to the current resources for the JGoodies Design library.
 *
 */
public final class DesignResources {

  private DesignResources() {
    // Suppress default constructor visibility.
  }



  /**
   * Returns the <code>IDesignResources</code> instance.
   *
   */
  public static IDesignResources getInstance() {
    // There is no default: every call fails with an illegal-state error until setInstance has been
    // called.
    Preconditions.checkState(instance != null,
        "The resources for the JGoodies Design library must be specified before they are requested.");
    return instance;
  }



  /**
   * Sets the resources.
   *
   * @param newResources  the resources for the JGoodies Design library.
   */
  public static void setInstance(IDesignResources newResources) {
    // Null is rejected, so once set, the instance can be replaced but never cleared.
    instance = Preconditions.checkNotNull(newResources, "The %s must not be null.", "resources");
  }



  private static IDesignResources instance;

}
