package com.jgoodies.design.pages;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.promise.Promise;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.navigation.NavigationEventArgs;
import com.jgoodies.navigation.Page;
import com.jgoodies.navigation.PageFrame;

import javax.swing.JComponent;

/**
 * Composes two Pages horizontally, with a master page on the left side
 * and a details page on the right side; the details page is shown in a
 * {@link PageFrame}.
 *
 * @implSpec The {@code MasterDetailsPage} is not thread-safe.
 */
public class MasterDetailsPage extends Page.AbstractPage {

    /**
     * One frame per page; setDetails puts its page into this frame.
     */
    private final PageFrame detailsFrame = new PageFrame();

    private Page masterPage;
    private Page detailsPage;

    public MasterDetailsPage() {
        // The content is built lazily by buildContent, which dereferences masterPage. setMaster
        // must therefore be called before the content is built.
        setContent(this::buildContent);
    }

    /**
     * Sets the page that renders the master collection.
     *
     * @throws NullPointerException if the given {@code master} is {@code null}.
     */
    public final void setMaster(Page master) {
        masterPage = Preconditions.checkNotNull(master, "The %s must not be null.", "master page");
        // The display string is copied once. A later change to the master's display string is not
        // followed.
        this.setDisplayString(master.getDisplayString());
    }

    /**
     * Sets the page shown in the details frame on the right side.
     *
     * @param details the page for the right side
     *
     * @throws NullPointerException if {@code details} is {@code null}
     */
    public final void setDetails(Page details) {
        detailsPage = Preconditions.checkNotNull(details, "The %s must not be null.", "details page");
        // The details page becomes the initial page of the frame's page model.
        detailsFrame.getModel().initialPage(detailsPage);
    }

    /**
     * Called immediately after the page model has navigated to this page.
     * <p>
     * Forwards the event to both master and details pages.
     *
     * @param eventArgs a {@link NavigationEventArgs} object that contains the event
     *                  data
     */
    @Override
    public void onNavigatedTo(NavigationEventArgs eventArgs) {
        // Both master and details must be set before navigation, or this throws
        // NullPointerException. The master is notified first.
        masterPage.onNavigatedTo(eventArgs);
        detailsPage.onNavigatedTo(eventArgs);
    }

    /**
     * Called when a page is about to be navigated away from.
     * <p>
     * Forwards the event to the details page and returns the result
     * provided by it.
     *
     * @param eventArgs a {@link NavigationEventArgs} object that contains the event
     *                  data
     */
    @Override
    public Promise<Boolean> onNavigatingFrom(NavigationEventArgs eventArgs) {
        // Only the details page decides whether navigation away proceeds; the master page is not
        // asked.
        return detailsPage.onNavigatingFrom(eventArgs);
    }

    /**
     * Called immediately after the page model has navigated from this page.
     * <p>
     * Forwards the event to both master and details pages.
     *
     * @param eventArgs a {@link NavigationEventArgs} object that contains the event
     *                  data
     */
    @Override
    public void onNavigatedFrom(NavigationEventArgs eventArgs) {
        masterPage.onNavigatedFrom(eventArgs);
        detailsPage.onNavigatedFrom(eventArgs);
    }

    private JComponent buildContent() {
        // 2 columns, 1 row
        return new FormBuilder()
                .columns("fill:default, fill:default:grow")
                .rows("fill:0:grow")
                .add(masterPage.getPanel()).xy(1, 1)
                .add(detailsFrame).xy(2, 1)
                .build();
    }
}
