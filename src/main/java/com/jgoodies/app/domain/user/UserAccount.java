package com.jgoodies.app.domain.user;

import com.jgoodies.common.base.Preconditions;
import com.jgoodies.common.base.Strings;
import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.display.Displayable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Account bean that fires property changes for the name and the role list. First and last name are
 * fixed once the account is constructed.
 */
public final class UserAccount extends Bean implements Displayable {
	// Constants ************************************************************************************************/
	public static final String PROPERTY_NAME = "name";
	
	public static final String PROPERTY_ROLLEN = "rollen";
	
	
	// Instance Fields ******************************************************************************************/
	
	private String name;

	private final String firstName;
	
	private final String lastName;

	private final List<UserRole> rollen;
	
	// Instance Creation ****************************************************************************************

	/**
	 * Konstruiert einen neuen {@code Benutzerkonto} mit initial keinen weiteren Angaben.
	 * @param name Der Name, wie er sowohl für die Anmeldung dient als auch wie er innerhalb der Anwendung angezeigt wird.
	 * @param rollen Die Rollen, die der Benutzer besitzen soll.
	 */
	public UserAccount(String name, UserRole... rollen) {
		// With no first or last name, getRealName falls back to the login name.
		this(name, null, null, rollen);
	}
	
	
	/**
	 * Konstruiert einen neuen {@code Benutzerkonto} mit initial keinen weiteren
	 * Angaben.
	 * 
	 * @param name      Der Name, wie er sowohl für die Anmeldung dient als auch wie
	 *                  er innerhalb der Anwendung angezeigt wird.
	 * @param rollen    Die Rollen, die der Benutzer besitzen soll.
	 * @param firstName Vorname
	 * @param lastName  Nachname
	 */
	public UserAccount(String name, String firstName, String lastName, UserRole... rollen) {
		this.name = name;
		this.firstName = firstName;
		this.lastName = lastName;
		this.rollen = new ArrayList<UserRole>();
		// Copies the roles into a list owned by this account, so role changes happen only through
		// the methods below, which fire events. A null array fails here.
		this.rollen.addAll(Arrays.asList(rollen));
	}

	// Bean Properties ******************************************************************************************/
	public String getName() {
		return name;
	}
	
	public void setName(String newValue) {
		String name = this.name;
		this.name = newValue;
		firePropertyChange(PROPERTY_NAME, name, newValue);
	}
	
	public String getFirstName() {
		return firstName;
	}
	
	public String getLastName() {
		return lastName;
	}
	
	public String getRealName() {
		// A real name is built only when both parts are present, otherwise the login name is
		// returned.
		return firstName != null && lastName != null ? firstName + " " + lastName : name;		
	}
	
	public List<UserRole> getRollen() {
		return Collections.unmodifiableList(rollen);
	}
	
	public void setRollen(List<UserRole> newValue) {
		rollen.clear();
		rollen.addAll(newValue);
		// The old value is null so that the event fires even when the roles are unchanged.
		// Listeners receive a read-only view of the live list.
		firePropertyChange(PROPERTY_ROLLEN, null, getRollen());
	}
	
	public boolean hatRolle(UserRole rolle) {
		return rollen.contains(rolle);
	}

	public void addBenutzerrolle(UserRole rolle) {
		rollen.add(rolle);
		firePropertyChange(PROPERTY_ROLLEN, null, getRollen());
	}

	public void updateBenutzerrolle(UserRole oldValue, UserRole newValue) {
		int index = rollen.indexOf(oldValue);
		// Fails with IllegalArgumentException if the old role is absent. Only its first occurrence
		// is replaced.
		Preconditions.checkArgument(index != -1, "The Benutzerrolle %1$s does not exist in Benutzerkonto %2$s and so, it cannot be updated.", oldValue, this);
		rollen.set(index, newValue);
		firePropertyChange(PROPERTY_ROLLEN, null, getRollen());
	}

	public void removeRolle(UserRole daten) {
		// Removes only the first occurrence, and fires even if nothing was removed.
		rollen.remove(daten);
		firePropertyChange(PROPERTY_ROLLEN, null, getRollen());
	}

	public boolean matches(String name) {
		// The argument must not be null. It is matched case-insensitively against the login name
		// and the first name, never the last name.
		return name.equalsIgnoreCase(getName()) || name.equalsIgnoreCase(getFirstName());
	}

	@Override
	public String getDisplayString() {
		boolean hasName = Strings.isNotBlank(name);
		// A blank or null name shows a placeholder.
		return hasName ? name : "<Unbenannt>";
	}
}
