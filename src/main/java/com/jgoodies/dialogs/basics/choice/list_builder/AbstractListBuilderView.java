package com.jgoodies.dialogs.basics.choice.list_builder;

import com.jgoodies.application.Application;
import com.jgoodies.application.ResourceMap;
import com.jgoodies.application.handler.BasicHandlers;
import com.jgoodies.application.handler.BasicObjectHandler;
import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.swing.Listeners;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.dialogs.basics.BasicDialogResources;

import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListSelectionEvent;

/**
 * A view on a list builder model that shows two (bound) list selections that
 * have to be edited in sync. The list showing the possible values is on the
 * left and the list with the selected items on the right hand side. Between
 * them there's a column with buttons for enabling add and remove actions.
 * Below the left list there's an optional summary field. Optionally, the list
 * panel builder supports the move-up and move-down actions for the items in the
 * right hand list.
 * <p>
 * The view is composed of four subviews that can be set. The methods to set
 * them are specific to the type of subview so more specific docs are got from
 * the setter methods.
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
 * @param <E>   the type of the elements the list builders choose among
 * @param <LBM> the model type that is aligned with this view
 * @param <OV>  the type of the options view
 * @param <BLV> the type of the built list view
 */
public abstract class AbstractListBuilderView<E,
        LBM extends AbstractListBuilderModel<E>,
        OV extends JComponent,
        BLV extends JComponent>
        extends Bean {
    // Property Names ************************

    public static final String PROPERTY_ADD_ALL_REMOVE_ALL_VISIBLE        = "addAllRemoveAllVisible";
    public static final String PROPERTY_MOVE_UP_MOVE_DOWN_VISIBLE         = "moveUpMoveDownVisible";

    // Instance Fields ***********************

    private static final ResourceMap                                RESOURCES = Application.getResourceMap(BasicDialogResources.class
            );

    /**
     * Refers to the aligned model that is expected to coordinate the options
     * view and the built list view. The model is a nullable field.
     */
    protected final LBM                                                         model;
    /**
     * Holds the filter, summary, column and row settings until buildPanel() passes them to the
     * built panel.
     */
    private final ListBuilderPanelBuilder builder;

    private JGComponentFactory                                            factory;

    private JComponent                                                    optionsLabel;
    private OV                                                            optionsView;
    private JComponent                                                    builtListLabel;
    private BLV                                                           builtListView;

    private JButton addButton;
    private JButton removeButton;
    private JButton addAllButton;
    private JButton removeAllButton;
    private JButton moveUpButton;
    private JButton moveDownButton;

    /**
     * The "." separator is added by setName, so the default names look like
     * "ListBuilderView.addButton".
     */
    private String                                                        namePrefix     = "ListBuilderView";

    private MouseListener                                                 optionsDoubleClickListener;
    private MouseListener                                                 builtListDoubleClickListener;

    /**
     * Both flags are read only in buildPanel(). Changing them afterwards fires a property change
     * but does not alter an already built panel.
     */
    private boolean                                                       addAllRemoveAllVisible = false;
    private boolean                                                       moveUpMoveDownVisible  = false;


    /**
     * Constructs a list builder view for the specified list builder model.
     * Creates the action buttons and, if a model is given, binds them and
     * the double-click listeners to the model.
     *
     * @param model the list builder model to use (may be {@code null})
     */
    public AbstractListBuilderView(LBM model) {
        // The model is assigned before initComponents() runs, but nothing in this constructor
        // reads it before the null check below.
        this.model = model;
        this.builder = new ListBuilderPanelBuilder();
        // The buttons are created and named here, before any setter can run. So they always use
        // JGComponentFactory.getCurrent() and the default "ListBuilderView" prefix, and later
        // calls to setFactory or setNamePrefix do not affect them.
        initComponents();
        // With a null model the double-click listener fields stay null. AWT ignores null in
        // addMouseListener and removeMouseListener, so setOptionsView and setBuiltListView still
        // work; the buttons stay unbound to any action.
        if (model != null) {
            // The model is required by several components.
            this.optionsDoubleClickListener = Listeners.mouseDoubleClicked(model::onOptionsMouseDoubleClicked);
            this.builtListDoubleClickListener = Listeners.mouseDoubleClicked(model::onBuiltListMouseDoubleClicked);
            // This method is private, so a subclass method with the same name does not override
            // it; each constructor calls its own.
            this.initEventHandling();
        }
    }


    // Initialization ********************************************************

    /**
     * Creates the action buttons with the component factory and names them.
     */
    private void initComponents() {
        JGComponentFactory factory = this.getFactory();
        this.addButton = factory.createButton();
        this.removeButton = factory.createButton();
        this.addAllButton = factory.createButton();
        this.removeAllButton = factory.createButton();
        this.moveUpButton = factory.createButton();
        this.moveDownButton = factory.createButton();

        this.setName(this.addButton, "addButton");
        this.setName(this.removeButton, "removeButton");
        this.setName(this.addAllButton, "addAllButton");
        this.setName(this.removeAllButton, "removeAllButton");
        this.setName(this.moveUpButton, "moveUpButton");
        this.setName(this.moveDownButton, "moveDownButton");
    }

    /**
     * Binds the buttons to the model's actions and listens to changes
     * in the built list data and selection.
     */
    private void initEventHandling() {
        // Each button takes its action from the model. The model owns enablement and behavior; the
        // view only places the buttons.
        BasicObjectHandler<?> handler = BasicHandlers.handler();
        handler.action(this.model.getAddAction()).setTo(this.addButton);
        handler.action(this.model.getRemoveAction()).setTo(this.removeButton);
        handler.action(this.model.getAddAllAction()).setTo(this.addAllButton);
        handler.action(this.model.getRemoveAllAction()).setTo(this.removeAllButton);
        handler.action(this.model.getMoveDownAction()).setTo(this.moveDownButton);
        handler.action(this.model.getMoveUpAction()).setTo(this.moveUpButton);

        BasicObjectHandler<?> viewHandler = BasicHandlers.handler();
        // Routes built-list content and selection changes to the protected hooks, so subclasses
        // can update state without registering their own listeners.
        viewHandler.listDataListener(this::onBuiltListListDataChanged).addTo(this.model.getBuiltListDataModel());
        viewHandler.listSelectionListener(this::onBuiltListListSelectionChanged).addTo(this.model.getBuiltListSelectionModel());
    }


    // Configuration *********************************************************

    /**
     * Sets the {@code JGComponentFactory} to use for component creation.
     *
     * @param factory the component factory to use
     */
    public final void setFactory(JGComponentFactory factory) {
        // Affects only components created after this call. The buttons already exist, and labels
        // or views that were already created lazily are kept.
        this.factory = factory;
    }

    /**
     * Sets the prefix to be used for component name.
     *
     * @param prefix for use when generating component names
     */
    public final void setNamePrefix(String prefix) {
        // Renames nothing that already exists. The buttons are named in the constructor, and later
        // components are renamed only if their own name is blank.
        this.namePrefix = prefix;
    }


    // Options Sub-View ******************************************************

    /**
     * Returns the options label which is placed above the options view.
     *
     * @return the options label
     */
    public final JComponent getOptionsLabel() {
        // Lazy default: the first call fixes the label. To use a different label, call
        // setOptionsLabel or setOptionsLabelText before the first get, which buildPanel() also
        // triggers.
        if (this.optionsLabel == null) {
            this.setOptionsLabel(this.createDefaultOptionsLabel());
        }
        return this.optionsLabel;
    }

    /**
     * Sets the options label which is placed above the options view.
     *
     * @param optionsLabel the options label to set
     * @throws NullPointerException if the optionsLabel is {@code null}
     */
    public final void setOptionsLabel(JComponent optionsLabel) {
        this.optionsLabel = Preconditions.checkNotNull(
                optionsLabel, "The %s must not be null.", "options label");
        // A name the caller already set on the label is kept; only a null or blank name is
        // replaced with "<prefix>.optionsLabel".
        this.overrideNameIfBlank(optionsLabel, "optionsLabel");
    }

    /**
     * Sets the options label text which is placed above the options view.
     * Creates (forces) a default options label with factory generated
     * component name.
     * If this method is invoked, this default value will not be used or set.
     *
     * @param markedText the text marked for internationalization
     * @param args       optional arguments for the text formatter
     */
    public final void setOptionsLabelText(String markedText, Object... args) {
        // Builds the label with the current factory and marks it as the options label, so
        // getOptionsLabel() never creates the resource-based default.
        this.setOptionsLabel(this.getFactory().createLabel(Strings.get(markedText, args)));
    }

    /**
     * Sets the view of the filter for the options list.
     *
     * @param view the options filter view to set
     */
    public final void setOptionsFilterView(JComponent view) {
        this.builder.optionsFilterView(view);
    }

    /**
     * Returns the options view that pertains to the first list.
     * A default is created if necessary.
     *
     * @return the options view of the model
     */
    public final OV getOptionsView() {
        if (this.optionsView == null) {
            this.setOptionsView(this.createDefaultOptionsView());
        }
        return this.optionsView;
    }

    /**
     * Sets the options view which pertains to the options list.
     *
     * @param newOptionsView the options view to set
     * @throws NullPointerException if the view is {@code null}
     * @see #setBuiltListView(JComponent)
     * @see #getOptionsView()
     */
    public void setOptionsView(OV newOptionsView) {
        // The return value is discarded; the call only serves to throw before any state changes.
        Preconditions.checkNotNull(newOptionsView, "The %s must not be null.", "options view");
        this.overrideNameIfBlank(newOptionsView, "optionsView");
        // The double-click listener is moved from the old view to the new one. Otherwise a
        // replaced view would keep triggering the model's options double-click action. On the
        // first call there is no old view.
        if (this.optionsView != null) {
            this.optionsView.removeMouseListener(this.optionsDoubleClickListener);
        }

        this.optionsView = newOptionsView;
        this.optionsView.addMouseListener(this.optionsDoubleClickListener);
    }

    /**
     * Sets the view of the summary for the options list.
     *
     * @param view the options summary view to set
     */
    public final void setOptionsSummaryView(JComponent view) {
        this.builder.optionsSummaryView(view);
    }


    // Built List Sub-View ***************************************************

    /**
     * Returns the label which is placed above the built list view.
     *
     * @return the built list label
     */
    public final JComponent getBuiltListLabel() {
        if (this.builtListLabel == null) {
            this.setBuiltListLabel(this.createDefaultBuiltListLabel());
        }
        return this.builtListLabel;
    }

    /**
     * Sets the label which is placed above the built list view.
     *
     * @param builtListLabel the label of the built list view
     * @throws NullPointerException if the specified label is {@code null}
     * @see #setOptionsLabel(JComponent)
     */
    public final void setBuiltListLabel(JComponent builtListLabel) {
        this.builtListLabel = Preconditions.checkNotNull(
                builtListLabel, "The %s must not be null.", "built list label");
        this.overrideNameIfBlank(builtListLabel, "builtListLabel");
    }

    /**
     * Sets the label text which is placed above the built list view.
     * Creates (forces) the default label with factory generated component name.
     * If this method is invoked, the default label will not be used or set.
     *
     * @param markedText the text marked for internationalization
     * @param args       optional arguments for the text formatter
     * @see #setOptionsLabelText(String, Object...)
     */
    public final void setBuiltListLabelText(String markedText, Object... args) {
        this.setBuiltListLabel(this.getFactory().createLabel(Strings.get(markedText, args)));
    }

    /**
     * Sets the view of the filter for the built list.
     *
     * @param view the built list filter view to set
     */
    public final void setBuiltListFilterView(JComponent view) {
        this.builder.builtListFilterView(view);
    }

    /**
     * Returns the built list view which pertains to the selected items.
     * Lazily creates the default view if necessary.
     *
     * @return the built list component of this view
     */
    public final BLV getBuiltListView() {
        // Lazy default: the subclass factory method runs at most once, unless a view is set
        // explicitly first.
        if (this.builtListView == null) {
            this.setBuiltListView(this.createDefaultBuiltListView());
        }
        return this.builtListView;
    }

    /**
     * Sets the built list view which pertains to the selected items.
     *
     * @param newBuiltListView the built list view to set
     * @throws NullPointerException if the built list view is {@code null}
     * @see #setOptionsView(JComponent)
     */
    public void setBuiltListView(BLV newBuiltListView) {
        Preconditions.checkNotNull(newBuiltListView, "The %s must not be null.", "built list view");
        this.overrideNameIfBlank(newBuiltListView, "builtListView");
        // Same listener hand-over as in setOptionsView, here for the built-list double-click
        // action.
        if (this.builtListView != null) {
            this.builtListView.removeMouseListener(this.builtListDoubleClickListener);
        }

        this.builtListView = newBuiltListView;
        this.builtListView.addMouseListener(this.builtListDoubleClickListener);
    }

    /**
     * Sets the view of the summary for the built items.
     *
     * @param view the built list summary view to set
     */
    public final void setBuiltListSummaryView(JComponent view) {
        this.builder.builtListSummaryView(view);
    }


    // Column and Row Defaults ***********************************************

    /**
     * Sets the default column specification for the list views.
     *
     * @param columnSpecification the column specification to use
     */
    public final void setListViewColumn(String columnSpecification) {
        this.builder.listViewColumn(columnSpecification);
    }

    /**
     * Sets the default row specification for the list views.
     *
     * @param rowSpecification the row specification to use
     */
    public final void setListViewRow(String rowSpecification) {
        this.builder.listViewRow(rowSpecification);
    }


    // Optional Buttons ******************************************************

    public final boolean isAddAllRemoveAllVisible() {
        return this.addAllRemoveAllVisible;
    }

    /**
     * Sets the visibility of the "Add All" and "Remove All" buttons.
     *
     * @param newValue should be show the "all..." buttons?
     * @see #PROPERTY_ADD_ALL_REMOVE_ALL_VISIBLE
     */
    public final void setAddAllRemoveAllVisible(boolean newValue) {
        boolean oldValue = this.addAllRemoveAllVisible;
        this.addAllRemoveAllVisible = newValue;
        this.firePropertyChange(PROPERTY_ADD_ALL_REMOVE_ALL_VISIBLE,
                oldValue, newValue);
    }

    public final boolean isMoveUpMoveDownVisible() {
        return this.moveUpMoveDownVisible;
    }

    /**
     * Sets the visibility of the "Move Up" and "Move Down" buttons.
     *
     * @param newValue should be show the "move..." buttons?
     * @see #PROPERTY_MOVE_UP_MOVE_DOWN_VISIBLE
     */
    public final void setMoveUpMoveDownVisible(boolean newValue) {
        boolean oldValue = this.moveUpMoveDownVisible;
        this.moveUpMoveDownVisible = newValue;
        this.firePropertyChange(PROPERTY_MOVE_UP_MOVE_DOWN_VISIBLE,
                oldValue, newValue);
    }


    // Panel Building ********************************************************

    /**
     * Builds and returns the list item panel which contains the two columns
     * with a list header and summary view in each column, both lists, and next
     * to the built list, optional buttons.
     * <p>
     * Altering the built list button state has to be implemented by subclasses.
     *
     * @return a list built list item panel view
     * @see #handleBuiltListDataChanged()
     * @see #handleBuiltListSelectionChanged()
     */
    public JComponent buildPanel() {
        List<JButton> buttons = new ArrayList<>();
        buttons.add(this.addButton);
        buttons.add(this.removeButton);
        // Each optional group is preceded by a null entry, which delimits the three button groups
        // described in the class comment. With both flags set, the array has 8 entries: add,
        // remove, null, addAll, removeAll, null, moveUp, moveDown.
        if (this.addAllRemoveAllVisible) {
            buttons.add(null);
            buttons.add(this.addAllButton);
            buttons.add(this.removeAllButton);
        }
        if (this.moveUpMoveDownVisible) {
            buttons.add(null);
            buttons.add(this.moveUpButton);
            buttons.add(this.moveDownButton);
        }
        // These getters create any missing default labels and views here. The same builder and
        // components are used on every call, so building twice places the same Swing components
        // into a second panel.
        return this.builder
                .optionsLabel(this.getOptionsLabel())
                .optionsView(this.getOptionsView())
                .builtListLabel(this.getBuiltListLabel())
                .builtListView(this.getBuiltListView())
                .buttons(buttons.toArray(new JButton[buttons.size()]))
                .build();
    }


    // List Data and Selection Handling **************************************

    private void onBuiltListListDataChanged(ListDataEvent  evt) {
        // The event is ignored; only the hook is called.
        this.handleBuiltListDataChanged();
    }

    private void onBuiltListListSelectionChanged(ListSelectionEvent  evt) {
        this.handleBuiltListSelectionChanged();
    }

    /**
     * Is invoked when the built list data has changed.
     * <p>
     * Does nothing by default.
     */
    protected void handleBuiltListDataChanged() {

    }

    /**
     * Is invoked when the built list selection has changed.
     * <p>
     * Does nothing by default.
     */
    protected void handleBuiltListSelectionChanged() {

    }


    // View Building *********************************************************

    /**
     * Creates and returns the view that is used to show and
     * interact with the options of the model.
     * <p>
     * This is a factory method hook-in that should be overridden by subclasses
     * to create an appropriate options view, for example a table of a list.
     *
     * @return the default view used to show the options items
     */
    protected abstract OV createDefaultOptionsView();

    /**
     * Creates and returns the view that is used to show and
     * interact with the {@code builtListDataModel} of the model.
     * <p>
     * This is a factory method hook-in that should be overridden by subclasses
     * to create an appropriate view, for example a table of a list.
     *
     * @return the default view used to show the built list items
     */
    protected abstract BLV createDefaultBuiltListView();

    /**
     * Creates and returns the optional label used to describe the
     * options and made visible above the options view.
     * Users should not invoke this method directly, but use
     * {@link #getOptionsLabel()} instead to access the label.
     *
     * @return the default options label used to describe the options
     */
    protected JComponent createDefaultOptionsLabel() {
        return this.getFactory().createLabel(RESOURCES.getString("ListBuilder.defaultOptionsLabel.text"));
    }

    /**
     * Creates and returns the optional label used to describe the
     * built list items and made visible above the built list view.
     * Users should not invoke this method directly, but use
     * {@link #getBuiltListLabel()} instead to access the label.
     *
     * @return the default label used to describe the built list items
     */
    protected JComponent createDefaultBuiltListLabel() {
        return this.getFactory().createLabel(RESOURCES.getString("ListBuilder.defaultBuiltListLabel.text"));
    }

    /**
     * Creates and returns a default built list {@code JList}
     * that uses the model's built list data and selection models.
     *
     * @return the default built list component
     */
    protected final JList<E> createDefaultBuiltListList() {
        // The empty array only satisfies the factory method; both the data model and the selection
        // model are replaced by the model's shared ones. This keeps the list and the model in
        // sync, and it requires a non-null model.
        JList<E> list = this.getFactory().createList(new Object[] {});
        list.setModel(this.model.getBuiltListDataModel());
        list.setSelectionModel(this.model.getBuiltListSelectionModel());
        return list;
    }


    // Helper Code **********************************************************

    protected final JGComponentFactory getFactory() {
        // Falls back to the current factory on first use. Because the constructor calls this
        // method, the field is set before any subclass or caller can call setFactory.
        if (this.factory == null) {
            this.factory = JGComponentFactory.getCurrent();
        }
        return this.factory;
    }

    /**
     * Sets the generated component name if not given meaning {@code null} or
     * a {@code String} that contains but white space.
     * Subclasses should invoke this method in their {@code set...} methods.
     *
     * @param component the component to override name on
     * @param suffix    suffix part for generated name
     */
    protected void overrideNameIfBlank(JComponent component, String suffix) {
        // Null components are ignored, and non-blank names are never overwritten.
        if (component != null && Strings.isBlank(component.getName())) {
            this.setName(component, suffix);
        }
    }

    /**
     * Sets the generated component name.
     *
     * @param component the component to override name on
     * @param suffix    suffix part for generated name
     */
    private void setName(JComponent component, String suffix) {
        // For example, the prefix "ListBuilderView" and the suffix "moveUpButton" give the name
        // "ListBuilderView.moveUpButton".
        component.setName(this.namePrefix + '.' + suffix);
    }
}
