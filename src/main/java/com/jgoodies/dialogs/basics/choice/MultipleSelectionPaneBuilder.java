package com.jgoodies.dialogs.basics.choice;

import com.jgoodies.application.handler.BasicHandlers;
import com.jgoodies.application.handler.BasicObjectHandler;
import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.jsdl.list.ListViewModel;
import com.jgoodies.components.JGCheckBoxList;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.components.renderer.JGDefaultListCellRenderer;
import com.jgoodies.dialogs.basics.internal.JSDLBasicsUtils;
import com.jgoodies.dialogs.core.AspectRatio;
import com.jgoodies.dialogs.core.CommandValue;
import com.jgoodies.dialogs.core.CoreDialogResources;
import com.jgoodies.dialogs.core.PreferredWidth;
import com.jgoodies.dialogs.core.Verification;
import com.jgoodies.dialogs.core.internal.AbstractPaneBuilder;
import com.jgoodies.dialogs.core.internal.JSDLCoreStyleChecker;
import com.jgoodies.dialogs.core.pane.task.TaskPane;
import com.jgoodies.dialogs.core.pane.task.TaskPaneBuilder;
import com.jgoodies.layout.builder.FormBuilder;
import com.jgoodies.layout.builder.ListViewBuilder;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

/**
 * A builder that creates task panes for choosing multiple items from a list, 
 * beyond basic JSDL's scope.
 *
 */
public final class MultipleSelectionPaneBuilder<V> extends AbstractPaneBuilder<TaskPane, MultipleSelectionPaneBuilder<V>> {

  public MultipleSelectionPaneBuilder() {
    // Applied at construction, so SMALL is in place before any caller sets a preferred width.
    builder.internalPreferredWidth(PreferredWidth.SMALL);
  }


  public MultipleSelectionPaneBuilder<V> mainInstructionText(String text, Object... args) {
    // Stored on the task pane builder unchecked; a null or blank text is rejected only when the
    // pane is built.
    builder.mainInstructionText(text, args);
    return this;
  }



  /**
   * Specifies a supplemental instruction text for this pane.
   *
   * <p>
   *     <strong>Style</strong>: It is strongly recommended that the text is
   * trimmed and does not end with a colon, period, ellipsis.
   *
   */
  public MultipleSelectionPaneBuilder<V> supplementalInstructionText(String text,
                                                                     Object... args) {
    // The formatted text is kept in this builder, not the task pane builder, because the content
    // view places it below the list. A null or blank result throws.
    supplementalInstructionText = Strings.get(text, args);
    Preconditions.checkNotBlank(supplementalInstructionText,
                                "The %s must not be null, empty, or whitespace.",
                                "supplemental instruction");
    return this;
  }
  
  
  
  public MultipleSelectionPaneBuilder<V> verificationText(String markedText,
                                                          Object... args) {
    // Verification settings go straight to the task pane builder.
    builder.verificationText(markedText, args);
    return this;
  }

  public MultipleSelectionPaneBuilder<V> verificationSelected(boolean b) {
    builder.verificationSelected(b);
    return this;
  }
  
  public MultipleSelectionPaneBuilder<V> verification(Verification verification) {
    builder.verification(verification);
    return this;
  }



////////////////////////////////////////////////////////////////////////////////
////////  P R E F E R R E D  W I D T H S  //////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////

  /**
   * Specifies the custom preferred width used to create the dialog.
   *
   * @param customValue   the custom preferred dialog width in pixels
   * @return dialog builder
   */
  public MultipleSelectionPaneBuilder<V> preferredWidth(int customValue) {
    builder.preferredWidth(customValue);
    return this;
  }

  /**
   * Specifies the standardized preferred width used to create the dialog.
   *
   * @param standardizedValue   the standardized preferred dialog width
   * @return MultipleSelectionPaneBuilder
   */
  public MultipleSelectionPaneBuilder<V> preferredWidth(PreferredWidth standardizedValue) {
    builder.preferredWidth(standardizedValue);
    return this;
  }

////////////////////////////////////////////////////////////////////////////////
////////  A S P E C T  /////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////////

  /**
   * Specifies the custom aspect ratio used to create the dialog.
   *
   * @param customValue   the custom aspect ratio for the dialog,
   *    the quotient { dialog width / dialog height }
   * @return dialog builder
   */
  public MultipleSelectionPaneBuilder<V> aspectRatio(double customValue) {
    builder.aspectRatio(customValue);
    return this;
  }

  /**
   * Specifies the standardized aspect ratio used to create the dialog.
   *
   * @param standardizedValue   the standardized aspect ratio for the dialog,
   *    the quotient { dialog width / dialog height }
   * @return dialog builder
   */
  public MultipleSelectionPaneBuilder<V> aspectRatio(AspectRatio standardizedValue) {
    builder.aspectRatio(standardizedValue);
    return this;
  }

////////////////////////////////////////////////////////////////////////////////
////////  S I Z E   A N D   R E S I Z I N G  ///////////////////////////////////
////////////////////////////////////////////////////////////////////////////////

  /**
   * Describes if this dialog can be resized by the user.
   *
   * @param resizable true if the dialog is, or should be, resizable
   * @return this builder
   */
  @Override
  public MultipleSelectionPaneBuilder<V> resizable(boolean resizable) {
    return super.resizable(resizable);
  }

  /**
   * Specifies the minimum size to allow for resizing calculations.
   *
   * @param minimumSize   the custom minimum size for the dialog
   * @return dialog builder
   */
  @Override
  public MultipleSelectionPaneBuilder<V> minimumSize(Dimension minimumSize) {
    return super.minimumSize(minimumSize);
  }

  /**
   * Specifies the custom minimum size to allow for resizing calculations.
   *
   * @param minimumWidth        the custom minimum width for the dialog
   * @param minimumHeight       the custom minimum height for the dialog
   * @return dialog builder
   */
  @Override
  public MultipleSelectionPaneBuilder<V> minimumSize(int minimumWidth, int minimumHeight) {
    return super.minimumSize(minimumWidth, minimumHeight);
  }
  
  /**
   * Specifies the maximum size to allow for dialog resizing.
   *
   * @param minimumSize   the custom maximum size for the dialog
   * @return dialog builder
   */
  @Override
  public MultipleSelectionPaneBuilder<V> maximumSize(Dimension minimumSize) {
    return super.maximumSize(minimumSize);
  }

  /**
   * Specifies the maximum size of the dialog to allow for dialog resizing.
   *
   * @param maximumWidth        the custom maximum width for the dialog
   * @param maximumHeight       the custom maximum height for the dialog
   * @return dialog builder
   */
  @Override
  public MultipleSelectionPaneBuilder<V> maximumSize(int maximumWidth, int maximumHeight) {
    return super.maximumSize(maximumWidth, maximumHeight);
  }

  
  








  /**
   * Supplies a list of items to pick from.
   */
  public MultipleSelectionPaneBuilder<V> items(List<V> items) {
    model.setItems(items);
    return this;
  }


  /**
   * Supplies a list of items to pick from.
   */
  public MultipleSelectionPaneBuilder<V> items(V... items) {
    model.setItems(items);
    return this;
  }


  /**
   * Defines which items should be initially selected
   * (when the dialog is opened and prior to any user interaction).
   *
   *
   * @param initialSelection items that shall be pre-selected.
   */
  public MultipleSelectionPaneBuilder<V> selectedItems(List<V> initialSelection) {
    // These items become the model's inclusions, the checked boxes. The list's selection model is
    // left unchanged.
    model.setIncludedItems(initialSelection);
    return this;
  }


  /**
   * Defines which items should be initially selected
   * (when the dialog is opened and prior to any user interaction).
   *
   * @param initialSelection items that shall be pre-selected.
   */
  public MultipleSelectionPaneBuilder<V> selectedItems(V... initialSelection) {
    model.setIncludedItems(initialSelection);
    return this;
  }


  /**
   * Specifies a cell formatter function. The function must handle {@code null}
   * and return an appropriately formatted representation of {@code null}
   * which is usually {@code ""}.
   *
   * @param formatter generates an appropriately formatted string
   *                  representation of an object. MUST USE null-safe code,
   *                  i.e. ready to handle {@code null} items.
   */
  public MultipleSelectionPaneBuilder<V> cellFormatter(Function<? super V, String> formatter) {
    // Wraps the formatter in a renderer, so whichever of cellFormatter or cellRenderer is called
    // last wins.
    return cellRenderer(new JGDefaultListCellRenderer<>(formatter));
  }


  /**
   * Specifies the cell renderer used to display the list items.
   *
   * @param renderer renders the list items. MUST USE null-safe code,
   *                 i.e. ready to handle {@code null} items.
   */
  public MultipleSelectionPaneBuilder<V> cellRenderer(ListCellRenderer<? super V> renderer) {
    // Null keeps the check box list's own renderer.
    cellRenderer = renderer;
    return this;
  }


  /**
   * Builds and answers the task pane.
   */
  private TaskPane build() {
    // Checked before the view exists, so a missing main instruction fails before any components
    // are created.
    checkMainInstructionNotBlank(builder.build().getMainInstructionText());
    final var view = new CheckBoxListView<>(this);
    builder.mainInstructionLabelsContent(true);
    builder.marginContentTop(0);
    // The view must be created and bound before its content is built, since buildContent lays out
    // the already created components.
    builder.content(view.buildContent());
    builder.commitCommands(CommandValue.OK, CommandValue.CANCEL);
    checkStyle();
    return builder.build();
  }


  /**
   * Builds a modal dialog using the current parameters and shows this dialog.
   * Answers a return value with the selected items and indices.
   */
  public ListReturnValue<V> showDialog() {
    // The model is read after the dialog closes, even when cancelled. Callers use the cancelled
    // flag to decide whether the checked items count.
    boolean cancelled = showDialogReturnCancelled(build());
    return new ListReturnValue<>(cancelled, model.getIncludedItems(), model.getIncludedIndices());
  }


  @Override
  protected String getTitle() {
    // When no title was set, falls back to the application title and caches it in the field.
    if (title == null) {
      title = JSDLBasicsUtils.getApplicationTitle();
    }
    return title;
  }


  private void checkStyle() {
    // Runs after the content and commands are set, on a freshly built pane.
    checkMainInstructionNotBlank(builder.build().getMainInstructionText());
    checkSupplementalInstructionNullOrNotBlank(supplementalInstructionText);
  }


  private static void checkMainInstructionNotBlank(String mainInstruction) {
    Preconditions.checkNotBlank(
        mainInstruction,
        "The %s must not be null, empty, or whitespace.", "main instruction");
  }


  private static void checkSupplementalInstructionNullOrNotBlank(String supplementalInstruction) {
    // A null supplemental instruction is allowed; only empty or whitespace text fails.
    if (supplementalInstruction != null) {
      Preconditions.checkNotBlank(
          supplementalInstruction,
          "The supplemental instruction must not be empty, or whitespace.");
    }
    // Called even when the text is null.
    JSDLCoreStyleChecker.getInstance().checkSupplementalInstructionIsTrimmed(supplementalInstruction);
  }





  /**
   * A check box list with buttons to check or uncheck all items.
   * Below the list is an optional supplemental instruction message.
   * 
   *
   * @param <E>   the type of values in the list.
   */
  public final static class CheckBoxListView<E> {

    /**
     * The outer pane builder, not the TaskPaneBuilder of the same name. The view reads its model
     * and cell renderer directly.
     */
    private final MultipleSelectionPaneBuilder<E> builder;


    // Supporting
    private final JGComponentFactory factory;


    // UI Components
    private JComponent supplementalInstruction;
    private JGCheckBoxList<E> list;
    private JButton selectAllButton;
    private JButton clearAllButton;


    CheckBoxListView(MultipleSelectionPaneBuilder<E> builder ) {
      this.builder = builder;
      factory = JGComponentFactory.getCurrent();
      // Order matters: the bindings and listeners attach to the components created in
      // initComponents.
      initComponents();
      initBindings();
      initEventHandling();
    }


    /**
     * Creates the constituent views elements.
     */
    private void initComponents() {
      list = new JGCheckBoxList<>();
      // Without a custom renderer, the list's default renderer stays in place.
      if (builder.cellRenderer != null) {
        list.setCellRenderer(builder.cellRenderer);
      }
      selectAllButton = factory.createButton(CoreDialogResources.getString("common.select_all.boxes"));
      clearAllButton = factory.createButton(CoreDialogResources.getString("common.clear_all.boxes"));

      // Stays null for blank text; buildContent then collapses the gap row.
      if (Strings.isNotBlank(builder.supplementalInstructionText)) {
        supplementalInstruction = factory.createStaticText(builder.supplementalInstructionText);
      }
    }


    /**
     * Binds the main list to the model.
     */
    private void initBindings() {
      // The list shares the builder's data, selection and inclusion models, so button actions and
      // showDialog see the user's checks without copying.
      list.setModel(getModel().getDataModel());
      list.setSelectionModel(getModel().getSelectionModel());
      list.setInclusionModel(getModel().getInclusionModel());
    }


    /**
     * Adds the observers that handle UI events.
     */
    @SuppressWarnings("unchecked")
    private void initEventHandling() {
      // One handler instance serves both buttons.
      BasicObjectHandler<?> handler = BasicHandlers.handler();
      handler
          .actionListener(this::onSelectAllPerformed).addTo(selectAllButton);
      handler
          .actionListener(this::onClearAllPerformed).addTo(clearAllButton);
    }


    /**
     * Checks all items in the list.
     */
    private void onSelectAllPerformed(ActionEvent evt) {
      // Changes inclusions (check marks), not the list selection.
      getModel().includeAll();
    }


    /**
     * Unchecks all items in the list.
     */
    private void onClearAllPerformed(ActionEvent evt) {
      // Clears check marks only; the items and the list selection stay.
      getModel().clearInclusions();
    }


    /////////////////////////////////////////////////////////////////
    //////////  L A Y O U T /////////////////////////////////////////
    /////////////////////////////////////////////////////////////////

    /**
     * Builds the content component.
     */
    javax.swing.JComponent buildContent() {
      boolean hasSupplementalInstruction = supplementalInstruction != null;
      // Rows: the list grows in row 1; row 2 is a paragraph gap only when a supplemental
      // instruction exists, otherwise zero high; row 3 holds the instruction at preferred height.
      return new FormBuilder()
          .columns("fill:default:grow")
          .rows(
              "fill:default:grow, %s, p",
              hasSupplementalInstruction ? "$pg" : "0")
          .add(buildListView()).xy(1, 1)
          .add(supplementalInstruction).xy(1, 3)

          .build();

    }


    private javax.swing.JComponent buildListView() {
      // The select-all and clear-all buttons sit in the list bar attached to the list.
      return new ListViewBuilder()
          .listView(list).listBar(selectAllButton, clearAllButton)
          .build();
    }


    ////////  M O D E L  ///////////////////////////////////////////////

    private ListViewModel<E> getModel() {
      return builder.model;
    }
  }


  ////////  S U P P O R T I N G  /////////////////////////////////////////////

  private final ListViewModel<V> model = new ListViewModel<>();
  /**
   * Collects the main instruction, verification, sizes and commands; build reads it back several
   * times.
   */
  private final TaskPaneBuilder builder = new TaskPaneBuilder();
  /**
   * Null until supplementalInstructionText is called; then it is never blank.
   */
  private String supplementalInstructionText;
  /**
   * Null means the list's default renderer is used.
   */
  private ListCellRenderer<? super V> cellRenderer;
}
