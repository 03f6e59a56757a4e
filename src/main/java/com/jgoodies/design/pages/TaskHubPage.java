package com.jgoodies.design.pages;

import com.jgoodies.common.swing.internal.IActionObject;
import com.jgoodies.components.JGHyperlink;
import com.jgoodies.design.content.misc.LinkGroupView;
import com.jgoodies.fluent.pages.DefaultPage;
import com.jgoodies.layout.factories.Paddings;

import java.util.List;
import java.util.stream.Stream;

import javax.swing.Action;

/**
 * A built-in page that shows a grid of (task) links grouped by their use cases.
 * Links can be aligned across groups via prototypes; the content area is padded.
 */
public class TaskHubPage extends DefaultPage {


    /**
     * One view holds every link group; its panel is this page's whole content.
     */
    private final LinkGroupView linkGroupView = new LinkGroupView();


    public TaskHubPage() {
        super();
        // Calling setPadding from the constructor is possible only because it is final, so no
        // subclass override can run on a half-built object.
        setPadding("42epx, 48epx, 16epx, 16epx");
        setContent(linkGroupView.getPanel());
    }

    // Custom Link Placement
    //----------------------------------------------------------------

    /**
     * Configures the padding that surrounds this task hub.
     *
     * @param padding the {@code Padding} to be set
     */
    public final void setPadding(Paddings.Padding padding) {
        linkGroupView.setPadding(padding);
    }


    /**
     * Configures the padding that surrounds this task hub.
     *
     * @param paddingSpec the description of the padding to be set
     * @param args        the optional placeholder arguments
     * @see Paddings#createPadding(String, Object...)
     */
    public final void setPadding(String paddingSpec, Object... args) {
        // The spec string and its placeholder args are turned into a Padding by
        // Paddings.createPadding, then applied to the link view.
        setPadding(Paddings.createPadding(paddingSpec, args));
    }


    /**
     * Adds a new group of task links using the {@code actionProvider} to get the link actions.
     *
     * @param actionProvider the provider of each task's action
     * @param actionNames    the names of the actions to invoke
     */
    public final void addLinkGroup(String title, IActionObject actionProvider, String... actionNames) {
        linkGroupView.addLinkGroup(title, actionProvider, actionNames);
    }


    /**
     * Adds a new group of task links using the given actions.
     *
     * @param actions the task actions
     */
    public final void addLinkGroup(String title, Action... actions) {
        linkGroupView.addLinkGroup(title, actions);
    }


    /**
     * Adds a new group of task links using the given actions.
     *
     * @param actions a stream with the task actions
     */
    public final void addLinkGroup(String title, Stream<Action> actions) {
        linkGroupView.addLinkGroup(title, actions);
    }


    /**
     * Adds a new group of task links.
     *
     * @param links the task links
     */
    public final void addLinkGroup(String title, JGHyperlink... links) {
        linkGroupView.addLinkGroup(title, links);
    }


    /**
     * Adds a new group of task links.
     *
     * @param links the task links
     */
    public final void addLinkGroup(String title, List<JGHyperlink> links) {
        linkGroupView.addLinkGroup(title, links);
    }


    /**
     * Adds a group prototype to make links line up at exactly the same x position.
     *
     * @param title     the title of the group for which to add the prototype
     * @param linkTexts the texts to be used for the prototype
     * @see LinkGroupView#addLinkGroupPrototype(String, String...)
     */
    public final void addLinkGroupPrototype(String title, String... linkTexts) {
        // The prototype is matched to a group by its title, so the title must equal the one passed
        // to addLinkGroup.
        linkGroupView.addLinkGroupPrototype(title, linkTexts);
    }


}
