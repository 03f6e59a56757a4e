package com.jgoodies.dialogs.basics.choice.list_builder;

import com.jgoodies.application.handler.BasicHandlers;
import com.jgoodies.application.handler.BasicObjectHandler;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListSelectionEvent;

/**
 * A {@code DefaultListListBuilderView} instance shows two (bound) list
 * selections that have to be edited in sync. The list showing the possible
 * values is on the left and the list with the selected items on the right hand
 * side. Between them there's a column with buttons for enabling add and remove
 * actions.
 * <p>
 * Also provides optional summary fields and buttons to add all options list
 * items to the built list, and to remove all items from the built list. Finally
 * optional "Move Up" / "Move Down" buttons can be added.
 * On the user interface these optional elements are in a single stack of
 * buttons visually grouped into 3 groups: (1) the add / remove  group; (2) the
 * add all / remove all group; and (3) the move up / move down group. In a
 * standard user interface only the first group is visible.
 * To show other groups, set the two boolean
 * properties {@code addAllRemoveAllVisible} and
 * {@code moveUpMoveDownVisible}.
 *
 *
 * @param <E> the type of the elements the list builders choose among
 *
 * @see DefaultListListBuilderModel
 */
public class DefaultListListBuilderView<E>
    extends AbstractListBuilderView<E,
                                    DefaultListListBuilderModel<E>,
                                    JList<E>,
                                    JList<E>> {

    // Constructors **********************************************************

    /**
     * Constructs a list builder view for the specified list builder model.
     *
     * @param model    the list builder model to use
     */
    public DefaultListListBuilderView(DefaultListListBuilderModel<E> model) {
        super(model);
        // Runs after the superclass constructor has assigned the model. This is this class's own
        // private method, separate from the superclass method of the same name.
        this.initEventHandling();
    }

    /**
     * Listens to changes in the options data and selection of the model.
     */
    private void initEventHandling() {
        BasicObjectHandler<?> viewHandler = BasicHandlers.handler();
        // Dereferences the model without a null check, so this class needs a non-null model.
        viewHandler.listDataListener(this::onOptionsListDataChanged).addTo(this.model.getOptionsDataModel());
        viewHandler.listSelectionListener(this::onOptionsListSelectionChanged).addTo(this.model.getOptionsSelectionModel());
    }


    // Configuration *********************************************************

    /**
     * Sets the cell renderer used to render the options and built list items.
     *
     * @param cellRenderer  the ListCellRenderer to use for repeated rendering
     * @see JList#getCellRenderer()
     */
    public void setCellRenderer(ListCellRenderer<? super E> cellRenderer) {
        // The getters create the default lists if none were set. A view set later with
        // setOptionsView or setBuiltListView does not receive this renderer.
        this.getOptionsView().setCellRenderer(cellRenderer);
        this.getBuiltListView().setCellRenderer(cellRenderer);
    }

    /**
     * Sets the prototype cell value used to calculate the cell bounds
     * for both the options and built list.
     *
     * @param value the value used to calculate the cell size
     * @see JList#getPrototypeCellValue()
     */
    public void setPrototypeCellValue(E value) {
        // Applies only to the current lists; a list set afterwards keeps its own prototype value.
        this.getOptionsView().setPrototypeCellValue(value);
        this.getBuiltListView().setPrototypeCellValue(value);
    }


    // Lazily Creation Of Subviews ******************************************

    @Override
    protected JList<E> createDefaultOptionsView() {
        // The empty array is replaced by the model's shared options data and selection models, so
        // the list reflects and drives the model's options directly.
        JList<E> optionsList = this.getFactory().createList(new Object[] {});
        optionsList.setModel(this.model.getOptionsDataModel());
        optionsList.setSelectionModel(this.model.getOptionsSelectionModel());
        return optionsList;
    }

    @Override
    protected JList<E> createDefaultBuiltListView() {
        return this.createDefaultBuiltListList();
    }


    // List Data and Selection Handling **************************************

    private void onOptionsListDataChanged(ListDataEvent  evt) {
        this.handleOptionsDataChanged();
    }

    private void onOptionsListSelectionChanged(ListSelectionEvent  evt) {
        this.handleOptionsSelectionChanged();
    }

    /**
     * Hook for subclasses; it does nothing by default, like the built-list hooks.
     */
    protected void handleOptionsDataChanged() {

    }

    protected void handleOptionsSelectionChanged() {

    }
}
