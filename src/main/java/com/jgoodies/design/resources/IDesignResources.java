package com.jgoodies.design.resources;

import com.jgoodies.design.content.form.rendering.FormResources;

/**
 * Describes those resources that are supported out of the box.
 *
 */
public interface IDesignResources extends FormResources,
    InitialPageResources, ListReportResources, ListViewResources,
    ObjectHeaderResources {

}
