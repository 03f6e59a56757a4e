// Stand-in for the maker's library class of the same name, written from its callers in this project.
package com.jgoodies.common.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Objects {

    private Objects() {
    }

    /**
     * Returns a deep copy of the given object, made by serializing and deserializing it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T deepCopy(T original) {
        if (original == null)
            return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(original);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't copy " + original, e);
        }
    }

}
