/*
 * Keeps one primary window model and an ordered list of secondary window models, and opens, closes
 * and persists them. A new secondary is made by asking the subclass for a model, naming it after
 * its list index and appending it. Removing one clears its stored preferences and renumbers the
 * remaining names. storeState writes each window's bounds and state under a preferences node named
 * after the window, plus the secondary count; restoreState reads that count back and recreates
 * that many secondaries. setPrimary must be called before forEach, storeState or restoreState,
 * because those use the primary directly.
 */
package com.jgoodies.app.gui.application.windows;

import com.jgoodies.application.Application;
import com.jgoodies.common.swing.internal.AncestorSupport;
import com.jgoodies.components.JGComponentFactory;
import com.jgoodies.dialogs.basics.BasicVerification;
import com.jgoodies.dialogs.core.CommandValue;
import com.jgoodies.dialogs.core.PreferredWidth;
import com.jgoodies.dialogs.core.Verification;
import com.jgoodies.dialogs.core.pane.task.TaskPaneBuilder;
import com.jgoodies.framework.util.ScreenUtils;
import com.jgoodies.framework.util.WindowUtils;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;

public abstract class AbstractWindowManager<WM extends AbstractWindowModel> {
	// Constants ***********************************************************************************************************
	
	private static final String SECONDARY_WINDOW_COUNT_KEY = "secondaryWindowCount";
	
	/**
	 * Remembered "don't show again" choice; once it is selected, closing any secondary closes all
	 * windows without asking.
	 */
	private static final Verification ALWAYS_CLOSE_ALL_WINDOWS =
		BasicVerification.create("dialogs.dontShowAgain.text", "always_close_all_windows", false);
	
	// Instance Fields *****************************************************************************************************
	
	private final Preferences rootPrefs;


	/**
	 * Set only through setPrimary, which also hooks the closing listener.
	 */
	private WM primary;
	/**
	 * List order defines window names: the element at index i is named by windowNameFor(i).
	 */
	private final List<WM> secondaries = new ArrayList<>();
	
	
	// Instance Creation ***************************************************************************************************
	
	public AbstractWindowManager(Preferences rootPrefs) {
		this.rootPrefs = rootPrefs;
	}

	
	// Abstract Methods ****************************************************************************************************
	protected abstract WM createSecondaryWindowModel(int secondaryWindowCount);
	
	
	// Template Methods ****************************************************************************************************
	
	protected String windowNameFor(int index) {
		// The name is also the preferences node name used by windowPrefsFor, so changing this
		// scheme leaves previously stored state unread.
		return "secondary" + index;
	}
	
	protected void closeAllWindows(EventObject evt) {
		// Ends the whole application, passing on the triggering event.
		Application.getInstance().exit(evt);
	}

	protected void onPrimaryWindowClosing(WindowEvent evt) {
		// Closing the primary always closes everything; subclasses may override.
		closeAllWindows(evt);
	}
	
	protected void onSecondaryWindowClosing(WindowEvent evt) {
		// With the choice remembered, skip the dialog entirely.
		if (ALWAYS_CLOSE_ALL_WINDOWS.isSelected()) {
			closeAllWindows(evt);
			return;
		}
		
		// Not yet decided if all windows should be closed in each case -
		// so ask and remember the user's decision.
		JCheckBox alwaysCloseAllBox = JGComponentFactory.getCurrent().createCheckBox("_Immer alle schließen");
		
		// Plain strings act as command values and the result is compared by identity below, so
		// these exact instances must be the ones passed to commitCommands.
		Object closeAll = "_Alle schließen";
		Object closeThis = "_Dieses Fenster schließen";
		
		Object result = new TaskPaneBuilder()
				.owner(evt)
				.title(Application.getResourceMap(null).getString("application.title"))
				.mainInstructionText("Möchten Sie alle Fenster schließen?")
				.content(alwaysCloseAllBox)
				.commitCommands(closeAll, closeThis, CommandValue.CANCEL)
				.preferredWidth(PreferredWidth.MEDIUM)
				.showDialogReturnCommitValue();
		
		// Returning before the checkbox is read means a cancelled dialog never changes the
		// remembered choice.
		if (result == CommandValue.CANCEL) return;
		
		ALWAYS_CLOSE_ALL_WINDOWS.setSelected(alwaysCloseAllBox.isSelected());
		
		if (result ==closeAll) {
			closeAllWindows(evt);
		} else if (result == closeThis) {
			// Closes only the window the event came from.
			onRemoveWindowPerformed(evt);
		}
	}

	
	// Command Implementations *********************************************************************************************
	
	public final void onNewWindowPerformed(EventObject evt) {
		WM model = createAndAddSecondaryWindow();
		model.initState();
		model.showRelativeTo(AncestorSupport.getWindowFor(evt));
	}
	
	public final void onRemoveWindowPerformed(EventObject evt) {
		// get() throws NoSuchElementException when the event's window is not a secondary, for
		// example the primary.
		WM model = windowModelFor(evt).get();
		model.close();
		removeSecondaryWindow(model);
	}

	
	// Window Management ***************************************************************************************************
	
	public final void closeSecondaryWindows() {
		// Stored before closing, so the saved count and bounds describe the windows that were open
		// and the next restoreState reopens them.
		storeState();
		for (WM secondary : secondaries) {
			secondary.close();
		}
		secondaries.clear();
	}

	public final WM getPrimary() {
		return primary;
	}
	
	public final void setPrimary(WM primaryWindowModel) {
		this.primary = primaryWindowModel;
		// A null argument fails here with a NullPointerException.
		primary.addWindowClosingListener(this::onPrimaryWindowClosing);
	}
	
	public final  void forEach(Consumer<? super WM> consumer) {
		// Primary first, then secondaries in list order.
		consumer.accept(primary);
		secondaries.forEach(consumer);
	}

	public final void storeState() {
		forEach(this::storeState0);
		// Written after the per-window state; restoreState uses it to decide how many secondaries
		// to recreate.
		applicationPrefs().putInt(SECONDARY_WINDOW_COUNT_KEY, secondaries.size());
	}
	
	private void storeState0(WM windowModel) {
		WindowUtils.storeBounds(rootPrefs, windowModel.getWindow());
		windowModel.storeState(windowPrefsFor(windowModel));
	}
	
	public final void restoreState() {
		primary.restoreState(windowPrefsFor(primary));
		
		int count = applicationPrefs().getInt(SECONDARY_WINDOW_COUNT_KEY, 0);
		for (int i = 0 ; i < count;i++) {
			// Each new window is named after the current list size, so a stored count of 2
			// recreates "secondary0" and "secondary1", matching the nodes written by storeState.
			WM secondary = createAndAddSecondaryWindow();
			secondary.restoreState(windowPrefsFor(secondary));
			secondary.show();
		}
	}

	private void clearState(WM model) {
		WindowUtils.clearBounds(rootPrefs, model.getWindow());
		WindowUtils.clearState(rootPrefs, model.getWindow());
		try {
			// A BackingStoreException is only printed; the caller still goes on to remove the
			// model.
			windowPrefsFor(model).removeNode();
		} catch (BackingStoreException ex) {
			ex.printStackTrace();
		}
	}
	
	// Secondary Windows Management ****************************************************************************************
	
	private WM createAndAddSecondaryWindow() {
		// The new index equals the current size: with two secondaries the new one gets index 2 and
		// name "secondary2".
		int secondaryWindowIndex = getSecondariesSize();
		WM windowModel = createSecondaryWindowModel(secondaryWindowIndex);
		windowModel.setName(windowNameFor(secondaryWindowIndex));
		// Content is initialized before the model joins the list, so forEach never sees an
		// uninitialized secondary.
		windowModel.initContent();
		addSecondaryWindow(windowModel);
		return windowModel;
	}
	
	protected final int getSecondariesSize() {
		return secondaries.size();
	}
	
	protected final void addSecondaryWindow(WM windowModel) {
		secondaries.add(windowModel);
	}
	
	protected final void removeSecondaryWindow(WM windowModel) {
		// Cleared while the window still has its old name, since the preferences node is looked up
		// by that name.
		clearState(windowModel);
		secondaries.remove(windowModel);
		
		// Renumber so names stay 0..n-1: removing "secondary0" of three leaves "secondary0" and
		// "secondary1".
		int index = 0;
		for (WM secondary : secondaries) {
			secondary.setName(windowNameFor(index++));
		}
	}
	
	// Helper Methods ******************************************************************************************************
	
	private Preferences windowPrefsFor(WM model) {
		// Child of the screen-configuration node named after the window, so the window must have
		// its name set before state is stored or read.
		return applicationPrefs().node(model.getWindow().getName());
	}
	
	private Preferences applicationPrefs() {
		// State is kept under a node chosen for the current screen configuration rather than
		// directly under rootPrefs.
		return ScreenUtils.screenConfigurationNode(rootPrefs);
	}

	private Optional<WM> windowModelFor(EventObject evt) {
		Window window = AncestorSupport.getWindowFor(evt);
		// Empty when the event's window belongs to no secondary, including the primary.
		return secondaries.stream().filter(model -> model.isWindow(window)).findFirst();
	}
}
