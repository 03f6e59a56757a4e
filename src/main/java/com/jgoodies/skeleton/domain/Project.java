package com.jgoodies.skeleton.domain;

import com.jgoodies.common.bean.Bean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provides a root for all data that belongs to a project.
 * <p>
 * Therefore, this class is one element in the Presentation Model of
 * the computations. Other views that need data about the project
 * should have a reference to this model
 * and observe project changes by registering property change listeners.
 */
public final class Project extends Bean {


    // Instance Fields ************************************************

    private final Description description;

    private final List<Shaft> shafts;

    private File file;


    // Instance Creation **********************************************

    /**
     * Constructs a Project with the given name.
     * Adds a {@link Description} with the same name.
     * <p>
     * To add content to this Project add {@link Shaft}s and their
     * associated {@link Segment}s and {@link com.jgoodies.skeleton.domain.Flange}s.
     *
     * @param name the project's name
     */
    public Project(String name) {
        this.description = new Description(name);
        this.shafts = new ArrayList<>();
    }


    // Accessing Properties *******************************************

    /**
     * Returns the project's name.
     */
    public String getName() {
        return getDescription().getName();
    }

    public Description getDescription() {
        return description;
    }

    public List<Shaft> getShafts() {
        // Returns a read-only view backed by the list, so it shows later additions. Changes must
        // go through addShaft and removeShaft.
        return Collections.unmodifiableList(shafts);
    }

    public void addShaft(Shaft newShaft) {
        // Duplicates and null are accepted, and no property change event is fired.
        shafts.add(newShaft);
    }

    public void removeShaft(Shaft shaft) {
        // Removes only the first equal occurrence. A shaft that is not present is ignored.
        shafts.remove(shaft);
    }


    // Persistence ****************************************************

    /**
     * Returns a sample project that is associated with the given File.
     */
    public static Project readFrom(File f) {
        // The file's contents are not read. Every call builds a fresh sample project.
        Project model = ProjectFactory.createSample();
        model.setFile(f);
        return model;
    }

    public void save() {
        if (!hasFile())
            throw new IllegalStateException("Can't save project without file.");
        // Needs a file, so a new project must go through saveAs first.
        saveAs(file);
    }

    public void saveAs(File aFile) {
        setFile(aFile);
    }

    public boolean hasFile() {
        return file != null;
    }

    public String getFileName() {
        // "Unsaved" stands in for the file name while no file is set.
        return hasFile() ? file.getName() : "Unsaved";
    }


    // Helper Code ****************************************************

    private void setFile(File aFile) {
        // Fires no property change event, so listeners are not told when the file changes.
        this.file = aFile;
    }


    // Overriding Object **********************************************

    @Override
    public String toString() {
        return super.toString() + ':' + getFileName();
    }

}
